/*
 * Backs MailLayout's mail list with whichever tab list MailListUpdater hands to setMails. That
 * list object is shared with the layout, so removals made elsewhere show after
 * notifyDataSetChanged. Each row and each check box carries its position as a tag, and one onClick
 * serves both. A check box edits checkedMails. A row goes through open, which marks an unread mail
 * read locally and on the server, fills the read_one page fields and switches to that page.
 */
package com.syvalia.android;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvalia.api.GameNetwork;
import com.syvalia.protobuf.MailMessage.Mail;
import com.syvalia.war.R;

import java.util.ArrayList;
import java.util.Date;

/**
 * Rows of the shown tab's list (the layout's own list object). A tap on a row opens the mail; its
 * check box selects it, at most 20 at once, and shows the operation group while any is checked.
 */
final class MailListAdapter extends BaseAdapter implements View.OnClickListener {
    private MailLayout layout;
    private LayoutInflater inflater;
    /**
     * Starts empty so getCount is 0 until a tab is loaded; setMails replaces the reference rather
     * than copying.
     */
    private ArrayList<Mail> mails = new ArrayList<>();
    /**
     * Checked mails, kept across list changes until resetChecks; getView reads it to set each box,
     * and onClick caps it at 20.
     */
    private final ArrayList<Mail> checkedMails = new ArrayList<>();

    MailListAdapter(MailLayout layout, Context context) {
        this.layout = layout;
        inflater = LayoutInflater.from(context);
    }

    final void setMails(ArrayList<Mail> mails) {
        this.mails = mails;
    }

    final ArrayList<Mail> getMails() {
        return mails;
    }

    final ArrayList<Mail> getCheckedMails() {
        return checkedMails;
    }

    /**
     * Removes first so a mail is never listed twice, then re-adds it only when checked.
     */
    final void setChecked(int position, boolean checked) {
        Mail mail = mails.get(position);
        checkedMails.remove(mail);
        if (checked) {
            checkedMails.add(mail);
        }
    }

    final void resetChecks() {
        checkedMails.clear();
    }

    /** After the selection is consumed: the select-all button is back and the empty text follows the list. */
    final void refreshState() {
        layout.checkUncheckedButton.setVisibility(View.VISIBLE);
        layout.checkButton.setVisibility(View.GONE);
        layout.updateEmptyState();
    }

    @Override
    public final int getCount() {
        return mails.size();
    }

    @Override
    public final Object getItem(int position) {
        return mails.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so an id changes when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View row, ViewGroup parent) {
        // Only a freshly inflated row gets listeners; recycled rows keep theirs, and the tags
        // below are reset on every call so onClick reads the current position.
        if (row == null) {
            row = inflater.inflate(R.layout.mail_list_item, parent, false);
            row.setOnClickListener(this);
            row.findViewById(R.id.mail_item_check).setOnClickListener(this);
        }
        Mail mail = mails.get(position);
        CheckBox check = (CheckBox) row.findViewById(R.id.mail_item_check);
        check.setTag(position);
        check.setChecked(checkedMails.contains(mail));
        row.setTag(position);
        ((TextView) row.findViewById(R.id.mail_item_from)).setText(
                layout.currentPage == MailPage.sent ? mail.getMailToName() : mail.getMailFromName());
        TextView title = (TextView) row.findViewById(R.id.mail_item_title);
        // A starred mail's title is prefixed with "* ".
        title.setText((mail.getIsStarred() ? "* " : "") + MailLayout.getDisplayTitle(layout, mail));
        // Unread mails are white, read ones grey.
        title.setTextColor(mail.getIsRead() ? Color.GRAY : Color.WHITE);
        ((TextView) row.findViewById(R.id.mail_item_time)).setText(layout.dateFormat.format(new Date(mail.getTimeStamp())));
        return row;
    }

    @Override
    public final void onClick(View view) {
        // Rows and check boxes both carry the Integer position set in getView.
        int position = (Integer) view.getTag();
        if (view instanceof CheckBox) {
            CheckBox check = (CheckBox) view;
            // The box has already toggled when the click arrives, so isChecked is the new state.
            // With 20 checked, checking another is reverted and ignored, while unchecking one
            // still passes.
            if (check.isChecked() && checkedMails.size() >= 20) {
                check.setChecked(false);
                return;
            }
            setChecked(position, check.isChecked());
            // The operation group shows only while at least one mail is checked.
            layout.operationGroup.setVisibility(checkedMails.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            open(position);
        }
    }

    /** Shows one mail; an unread one is marked read here and on the server, which sends the new counts. */
    private void open(int position) {
        Mail mail = mails.get(position);
        if (!mail.getIsRead()) {
            // Protobuf messages are immutable, so a rebuilt copy with isRead set replaces the old
            // entry in the shared list.
            mail = Mail.newBuilder(mail).setIsRead(true).build();
            mails.set(position, mail);
            ArrayList<Mail> read = new ArrayList<>();
            read.add(mail);
            GameNetwork.mailService.markRead(read, new MarkReadCallback(new MarkReadClickListener(layout)));
        }
        layout.currentMail = mail;
        // mailIndex is 1-based: opening position 0 of 5 mails gives index 1 and total 5.
        layout.mailIndex = position + 1;
        layout.mailTotal = mails.size();
        layout.readOneTitle.setText(MailLayout.getDisplayTitle(layout, mail));
        layout.readOneContentText.setText(MailLayout.getDisplayContent(layout, mail));
        layout.readOneSenderName.setText(mail.getMailFromName());
        layout.readOneTime.setText(layout.dateFormat.format(new Date(mail.getTimeStamp())));
        layout.readOneStarBox.setChecked(mail.getIsStarred());
        // Read before switchPage, which changes currentPage to read_one.
        boolean fromInbox = layout.currentPage == MailPage.inbox;
        layout.switchPage(MailPage.read_one);
        // Players' mails in the inbox can be answered (switchPage shows reply) and their sender blocked.
        if (fromInbox && mail.getType() == Mail.MailType.normal) {
            layout.readOneBlockButton.setVisibility(View.VISIBLE);
        }
    }
}
