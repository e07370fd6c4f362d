/*
 * Binds chat messages to the rows of a ChatPanel's ListView. setMessages swaps in a new list and
 * tells the view to redraw. getView inflates a row only when no recycled view is offered, caches
 * its four views in a ChatViewHolder, and sizes them once from ChatLayout rectangles scaled by the
 * panel's scaleX, scaleY and scale. Every call then fills the row with the sender label, whose
 * text and color depend on the panel's inWorldTab flag, then the formatted send time and the
 * message text.
 */
package com.syvalia.android;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.math.Rectangle;
import com.syvalia.assets.DataTables;
import com.syvalia.assets.StringTable;
import com.syvalia.util.ChatLayout;
import com.syvalia.util.NumberFormatter;
import com.syvalia.chat.data.CastleInfoUtils;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.CastleMessage.CastleInfo;
import com.syvalia.protobuf.CastleMessage$Chat;
import com.syvalia.war.R;

import java.util.ArrayList;

final class ChatListAdapter extends BaseAdapter {

    /**
     * Holds the very list passed to setMessages, so later changes to that list appear once the
     * adapter is notified.
     */
    private ArrayList<CastleMessage$Chat> messages = new ArrayList<CastleMessage$Chat>();
    private LayoutInflater inflater;

    /**
     * Supplies the scale factors used for row layout and the inWorldTab flag that selects the
     * sender label.
     */
    private ChatPanel window;

    private int guildMemberColor;
    private int otherMemberColor;
    private int timeColor;
    private int messageColor;

    /**
     * Layout resource inflated for each new row.
     */
    private int itemLayout;

    public ChatListAdapter(ChatPanel window, Context context, int itemLayoutId) {
        this.window = window;
        inflater = LayoutInflater.from(context);

        itemLayout = R.layout.detail_chat_listview_item;

        guildMemberColor = Color.rgb(75, 211, 101);
        otherMemberColor = Color.rgb(127, 170, 255);

        timeColor = Color.rgb(128, 128, 128);
        messageColor = Color.rgb(255, 250, 195);
    }

    public final void setMessages(ArrayList<CastleMessage$Chat> messages) {
        this.messages = messages;
        // Without this call the ListView would keep showing the old rows and the old count.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.messages.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ChatViewHolder holder = null;
        // Sizing runs only for freshly inflated rows; a recycled row keeps the params it received
        // when it was created, so this block runs once per row view.
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayout, null);
            holder = new ChatViewHolder();

            holder.frame = convertView.findViewById(R.id.detail_chat_list_view_item_frame);
            holder.memberInfo = (TextView) convertView.findViewById(R.id.member_info);
            holder.sendTime = (TextView) convertView.findViewById(R.id.message_send_time);
            holder.messageText = (TextView) convertView.findViewById(R.id.chat_message);

            convertView.setTag(holder);

            final Rectangle FRAME_DATA = ChatLayout.chatItemFrame;

            // Design coordinates are scaled per axis and truncated to int: x = 10 with scaleX =
            // 1.5 gives a left margin of 15, and x = 7 gives 10, because 10.5 is cut down. Text
            // sizes are pixel values scaled by window.scale, so 18 at scale 2 becomes 36 px.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.frame
                    .getLayoutParams();
            param.leftMargin = (int) ((FRAME_DATA.x) * window.scaleX);
            param.topMargin = (int) ((FRAME_DATA.y) * window.scaleY);
            param.width = (int) (FRAME_DATA.width * window.scaleX);
            holder.frame.setLayoutParams(param);

            /* Setup member info field */
            holder.memberInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * window.scale);

            final Rectangle M_DATA = ChatLayout.chatMemberInfo;

            param = (RelativeLayout.LayoutParams) holder.memberInfo.getLayoutParams();
            param.leftMargin = (int) ((M_DATA.x) * window.scaleX);
            param.topMargin = (int) ((M_DATA.y) * window.scaleY);
            param.width = (int) (M_DATA.width * window.scaleX);
            holder.memberInfo.setLayoutParams(param);

            /* Setup send time field */
            holder.sendTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * window.scale);

            final Rectangle T_DATA = ChatLayout.chatSendTime;

            param = (RelativeLayout.LayoutParams) holder.sendTime.getLayoutParams();
            param.leftMargin = (int) ((T_DATA.x) * window.scaleX);
            param.topMargin = (int) ((T_DATA.y) * window.scaleY);
            param.width = (int) (T_DATA.width * window.scaleX);
            holder.sendTime.setLayoutParams(param);

            /* Setup message field */
            holder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * window.scale);

            final Rectangle MSG_DATA = ChatLayout.chatMessage;

            param = (RelativeLayout.LayoutParams) holder.messageText.getLayoutParams();
            param.leftMargin = (int) ((MSG_DATA.x) * window.scaleX);
            param.topMargin = (int) ((MSG_DATA.y) * window.scaleY);
            param.width = (int) (MSG_DATA.width * window.scaleX);
            holder.messageText.setLayoutParams(param);

        } else {
            // A recycled row already carries its holder in the tag set by the setTag call above.
            holder = (ChatViewHolder) convertView.getTag();
        }

        // Content is bound on every call, recycled or not, because a recycled view still shows
        // whatever message it last displayed.
        CastleMessage$Chat chat = this.messages.get(position);

        /* Set member info */
        CastleInfo memberInfo = chat.getWho();
        // In the world tab the row shows guild and name, green for the player's own guild, blue
        // otherwise. Senders with no guild show only their name in blue.
        if (window.inWorldTab) {
            // Format 1567 is filled with the guild name first, then the member name.
            if (CastleInfoUtils.hasGuild(memberInfo)) {
                String alli = memberInfo.getGuildName();
                holder.memberInfo.setText(StringTable.FontLoader.format(1567,
                        alli, memberInfo.getName()));
                // Green applies only when the player is in a guild whose name exactly equals the
                // sender's guild name; every other case is blue.
                if (GameState.guild.isInGuild() && GameState.guild.getGuildName().equals(alli)) {
                    holder.memberInfo.setTextColor(guildMemberColor);
                } else {
                    holder.memberInfo.setTextColor(otherMemberColor);
                }
            } else {
                holder.memberInfo.setText(memberInfo.getName());
                holder.memberInfo.setTextColor(otherMemberColor);
            }
        } else {
            // Outside the world tab, the sender's title is looked up through TitleLocalizer and
            // shown with the name in the same format, always in green.
            String titleStr = (String) DataTables.TitleLocalizer.lookup(chat.getTitle());
            holder.memberInfo.setText(StringTable.FontLoader.format(1567,
                    titleStr, memberInfo.getName()));
            holder.memberInfo.setTextColor(guildMemberColor);
        }

        /* Set send time */
        long time = chat.getTime();
        // The send time is shown through NumberFormatter.formatTime, in grey.
        holder.sendTime.setText(NumberFormatter.formatTime(time));
        holder.sendTime.setTextColor(timeColor);

        /* Set message */
        holder.messageText.setText(chat.getMsg());
        holder.messageText.setTextColor(messageColor);

        return convertView;
    }

}
