/*
 * Builds and drives an in-game chat overlay from two view trees inflated into the host activity: a
 * compact bar, shown either as a two-line preview or collapsed to an arrow, and a detail window
 * with world and alliance tabs, a message list and an input field. The field mode records which of
 * these is showing. The show and hide methods switch on it, and transitions out of a visible state
 * wait until the running animation has ended. The two poll methods pull incoming chat from queues
 * in GameState.worldMap into per-channel lists capped at 80 entries, which feed a shared list
 * adapter and the preview. View rectangles come from ChatLayout design coordinates scaled to the
 * display by layoutView, and the suspend/resume and hide/restore pairs save and bring back the
 * visible mode around other windows.
 */
package com.syvalia.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.syvalia.android.ui.OverlayState;
import com.syvalia.chat.data.CastleInfoUtils;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.text.FontLoader;
import com.syvalia.i18n.title.TitleLocalizer;
import com.syvalia.protobuf.CastleMessage.CastleInfo;
import com.syvalia.protobuf.CastleMessage$Chat;
import com.syvalia.util.ChatLayout;
import com.syvalia.util.GameLogger;
import com.syvalia.war.MainActivity;
import com.syvalia.war.R;

import java.util.ArrayList;

/** Chat overlay (simple bar and detail window) whose views are added to the activity's content. */
public final class ChatPanel {
    Activity activity;
    private WindowMessageHandler      handler;
    /**
     * Read and cleared by initTabFromGuild, so only the first show of the chat chooses the
     * starting tab from the guild state.
     */
    private boolean                   firstLaunch         = true;
    /**
     * Built once in the constructor and applied to messageEditText, limiting typed chat input to
     * 80 characters.
     */
    private InputFilter[]             lengthFilters;
    long                              lastUpdateTime      = 0;
    /**
     * Per-channel message history, oldest first; the poll methods trim each list from the front to
     * at most 80 entries.
     */
    ArrayList<CastleMessage$Chat>                     worldMessages, allianceMessages;
    ChatListAdapter                   chatAdapter;
    /**
     * Current visible state, switched on by every show, hide and poll method; it is set to none at
     * the end of the constructor, before any switch on it can run.
     */
    ChatMode                          mode;
    /**
     * Mode saved by suspendChat for resumeChat; null means nothing is waiting to be restored.
     */
    ChatMode                          lastMode;
    /**
     * Longer and shorter display sides in pixels, independent of orientation; layoutView maps
     * design x and width onto the long side and y and height onto the short side.
     */
    private int                       screenLong, screenShort;
    float                 scaleX, scaleY, scale;
    /**
     * True when the world channel is selected and false for alliance; it decides which list the
     * adapter, the preview and bindMessage use.
     */
    boolean inWorldTab;
    /**
     * Mode saved by hideAndRememberMode, separate from lastMode so the two save-and-restore pairs
     * do not overwrite each other.
     */
    ChatMode previousMode = ChatMode.none;
    /**
     * One builder reused by every bindMessage call; it is cleared of text and spans before each
     * message is built.
     */
    private SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
    /**
     * ownNameSpan colours the sender prefix for senders in the player's own guild and on every
     * alliance line, otherNameSpan colours other world senders, and messageTextSpan covers the
     * text after the prefix.
     */
    private ForegroundColorSpan    ownNameSpan    = new ForegroundColorSpan(Color.rgb(75, 211, 101));
    private ForegroundColorSpan    otherNameSpan  = new ForegroundColorSpan(Color.rgb(127, 170, 255));
    private ForegroundColorSpan    messageTextSpan = new ForegroundColorSpan(Color.rgb(255, 250, 195));
    
    /**
     * The simple-text and detail show and hide animations carry listeners that get this panel, and
     * the arrow animations have none.
     */
    private Animation simpleTextsHideAnim, simpleTextsShowAnim, simpleTextsShow2Anim,
            arrowRotateAnim, arrowNoneToShowAnim, arrowBgShowAnim, detailChatShowAnim, detailBgShowAnim, detailBgHideAnim;
    Animation buttonTouchDownAnim, buttonTouchUpAnim, buttonTouchDownSecondAnim, buttonTouchUpSecondAnim;
    
    // detail
    private View  detailRoot;
    ImageView detailWindowBg;
    View detailChatView;
    private ImageView detailChatBg;
    Button            detailCloseButton;
    private ImageView detailBorderLeft, detailBorderRight;
    private View      worldTabArea;
    private TextView  worldTab;
    private View      allianceTabArea;
    private TextView  allianceTab;
    private ImageView detailNewMsgIcon, detailLine;
    ListView          messageListView;
    EditText          messageEditText;
    Button            sendButton;
    
    // simple
    private View      simpleRoot;
    View simpleChatView;
    private Button    simpleShowHideButton;
    private Button    simpleNewMsgButton;
    private ImageView simpleArrowBg;
    private ImageView simpleArrow;
    private ImageView simpleBg;
    private ImageView simpleBorderLeft, simpleBorderMiddle, simpleBorderRight;
    private ImageView simpleMsgIcon;
    private ImageView simpleNewMsgIcon;
    private TextView  simpleText1, simpleText2;
    
    /** Shows the chat again in the mode saved by {@link #suspendChat()}, unless another overlay is showing. */
    void resumeChat() {
        // Nothing happens while OverlayState or either map label layout is showing, and lastMode
        // is then kept for a later call.
        if (!OverlayState.isShowing(activity) && !MapLabelChooseLayout.isShowing() && !MapLabelShowLayout.isVisible()) {
            // Only a hidden chat is restored; if a mode is already visible, lastMode stays as it
            // is.
            switch (mode) {
                case none:
                    if (lastMode != null) {
                        switch (lastMode) {
                            // A saved detail window comes back as the simple preview bar, not as
                            // the detail window.
                            case detail_chat:
                                showSimpleChat();
                                break;
                            case simple_chat_arrow:
                                showSimpleArrow();
                                break;
                            case simple_chat_normal:
                                showSimpleChat();
                                break;
                            default:
                                break;
                        }
                        // Restored once: a chat hidden by set_none (the action game) stays hidden
                        // when a later window closes.
                        lastMode = null;
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    /** Remembers the visible mode for {@link #resumeChat()} and hides the chat. */
    void suspendChat() {
        // Only a visible mode is saved and hidden. When mode is already none, lastMode keeps
        // whatever an earlier suspend stored.
        switch (mode) {
            case detail_chat:
                lastMode = ChatMode.detail_chat;
                hideChat();
                break;
            case simple_chat_arrow:
                lastMode = ChatMode.simple_chat_arrow;
                hideChat();
                break;
            case simple_chat_normal:
                lastMode = ChatMode.simple_chat_normal;
                hideChat();
                break;
            default:
                break;
        }
    }
    
    /** Moves queued alliance messages into the list (keeping the last 80) and refreshes the views. */
    void pollAllianceMessages() {
        // Draining the whole queue before trimming means a burst larger than 80 still leaves only
        // the newest 80 messages.
        if (GameState.worldMap.allianceChatQueue.size() > 0) {
            while (GameState.worldMap.allianceChatQueue.size() > 0) {
                allianceMessages.add(GameState.worldMap.allianceChatQueue.poll());
            }
            // For example, 78 stored plus 5 queued gives 83, so the three oldest entries at index
            // 0 are removed one by one.
            while (allianceMessages.size() > 80) {
                allianceMessages.remove(0);
            }
            // The adapter is notified before the switch, so a detail list on the other channel is
            // redrawn even when this channel is not displayed.
            chatAdapter.notifyDataSetChanged();
            switch (mode) {
                case detail_chat:
                    // The alliance list is shown, scrolled to the end and marked read only while its
                    // tab is selected. The break skips the unread hint.
                    if (!inWorldTab) {
                        chatAdapter.setMessages(allianceMessages);
                        messageListView.setSelection(chatAdapter.getCount() - 1);
                        GameState.worldMap.markAllianceRead();
                        break;
                    }
                    // On the other tab, the new-message hint appears only if alliance messages are
                    // still unread.
                    if (GameState.worldMap.hasUnreadAlliance()) {
                        showNewMsgHint(true);
                    }
                    break;
                case simple_chat_arrow:
                case simple_chat_normal:
                    if (!inWorldTab) {
                        // The preview is rebuilt only when alliance is the selected channel,
                        // because refreshSimplePreview reads the selected list.
                        refreshSimplePreview();
                        break;
                    }
                    if (GameState.worldMap.hasUnreadAlliance()) {
                        showNewMsgHint(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    /** Moves queued world messages into the list (keeping the last 80) and refreshes the views. */
    void pollWorldMessages() {
        if (GameState.worldMap.worldChatQueue.size() > 0) {
            // Same drain, trim and refresh rules as pollAllianceMessages, applied to the world
            // channel.
            while (GameState.worldMap.worldChatQueue.size() > 0) {
                worldMessages.add(GameState.worldMap.worldChatQueue.poll());
            }
            while (worldMessages.size() > 80) {
                worldMessages.remove(0);
            }
            chatAdapter.notifyDataSetChanged();
            switch (mode) {
                case detail_chat:
                    // Mirrors the alliance case: the world list is displayed, scrolled to the end
                    // and marked read only while the world tab is selected.
                    if (inWorldTab) {
                        chatAdapter.setMessages(worldMessages);
                        messageListView.setSelection(chatAdapter.getCount() - 1);
                        GameState.worldMap.markWorldRead();
                        break;
                    }
                    if (GameState.worldMap.hasUnreadWorld()) {
                        showNewMsgHint(false);
                    }
                    break;
                case simple_chat_arrow:
                case simple_chat_normal:
                    if (inWorldTab) {
                        refreshSimplePreview();
                        break;
                    }
                    if (GameState.worldMap.hasUnreadWorld()) {
                        showNewMsgHint(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Selects the world channel from code and refreshes whichever view the current mode shows.
     * With mode none only the flag changes.
     */
    void selectWorldChannel() {
        // Does nothing if world is already selected. selectAllianceChannel has no such guard and
        // always refreshes.
        if (!inWorldTab) {
            inWorldTab = true;
            switch (mode) {
                case detail_chat:
                    hideNewMsgIcon();
                    showWorldTab();
                    break;
                case simple_chat_arrow:
                case simple_chat_normal:
                    refreshSimplePreview();
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Selects the alliance channel from code. In detail mode it also clears both new-message icons
     * before the tab is redrawn.
     */
    void selectAllianceChannel() {
        inWorldTab = false;
        switch (mode) {
            case detail_chat:
                hideNewMsgIcon();
                showAllianceTab();
                break;
            case simple_chat_arrow:
            case simple_chat_normal:
                refreshSimplePreview();
                break;
            default:
                break;
        }
    }
    
    /** Hides the chat, remembering the current mode for {@link #restoreRememberedMode()}. */
    void hideAndRememberMode() {
        // Only the mode is stored here; the channel selection and the message lists are left as
        // they are.
        previousMode = mode;
        hideChat();
    }
    
    /**
     * Dispatches on the mode saved by hideAndRememberMode, which starts as none, so a restore
     * without a prior save hides the chat.
     */
    void restoreRememberedMode() {
        switch (previousMode) {
            case none:
                hideChat();
                break;
            case detail_chat:
                showDetailChat();
                break;
            case simple_chat_arrow:
                showSimpleArrow();
                break;
            case simple_chat_normal:
                showSimpleChat();
                break;
            default:
                break;
        }
    }
    
    public ChatPanel(Activity activity) {
        this.activity = activity;
        // The handler and every listener below receive this panel, so they can reach its
        // package-visible fields and methods.
        handler = new WindowMessageHandler(this);
        worldMessages = new ArrayList<CastleMessage$Chat>();
        allianceMessages = new ArrayList<CastleMessage$Chat>();
        // One adapter serves both channels; showWorldTab and showAllianceTab swap the list it
        // displays.
        chatAdapter = new ChatListAdapter(this, activity, R.layout.detail_chat_listview_item);
        
        lengthFilters = new InputFilter[] {new InputFilter.LengthFilter(80)};
        
        //// get screen size
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Width and height are compared so that screenLong and screenShort do not depend on the
        // current orientation.
        int w = display.getWidth();
        int h = display.getHeight();
        if (w < h) {
            screenLong = h;
            screenShort = w;
        } else {
            screenLong = w;
            screenShort = h;
        }
        
        // The design rectangles in ChatLayout are mapped to pixels per axis. For example, a
        // 1280x720 display against an 800x480 design gives scaleX 1.6 and scaleY 1.5.
        scaleX = (float) screenLong / GameConfig.screenWidth;
        scaleY = (float) screenShort / GameConfig.screenHeight;
        // The smaller factor scales text sizes so text fits on both axes; for scaleX 1.6 and
        // scaleY 1.5, scale is 1.5 and the 18 design-pixel input text becomes 27 px.
        scale = scaleX > scaleY ? scaleY : scaleX;
        
        //// animations
        simpleTextsHideAnim = AnimationUtils.loadAnimation(this.activity, R.anim.simple_chat_texts_hide);
        // The hide, show and detail animations get listeners that receive this panel, while the
        // arrow rotation and arrow appear animations run without one.
        simpleTextsHideAnim.setAnimationListener(new HideAnimationListener(this));
        simpleTextsShowAnim = AnimationUtils.loadAnimation(this.activity, R.anim.simple_chat_texts_show);
        simpleTextsShowAnim.setAnimationListener(new ShowAnimationListener(this));
        simpleTextsShow2Anim = AnimationUtils.loadAnimation(this.activity, R.anim.simple_chat_texts_show_2);
        simpleTextsShow2Anim.setAnimationListener(new SimpleShowAnimationListener(this));
        arrowRotateAnim = AnimationUtils.loadAnimation(this.activity, R.anim.arrow_clockwise_rotate);
        arrowNoneToShowAnim = AnimationUtils.loadAnimation(this.activity, R.anim.arrow_none_to_show);
        arrowBgShowAnim = AnimationUtils.loadAnimation(this.activity, R.anim.arrow_bg_show);
        detailChatShowAnim = AnimationUtils.loadAnimation(this.activity, R.anim.detail_chat_show);
        detailChatShowAnim.setAnimationListener(new DetailShowAnimationListener(this));
        detailBgShowAnim = AnimationUtils.loadAnimation(this.activity, R.anim.detail_chat_window_bg_show);
        detailBgShowAnim.setAnimationListener(new DetailBgShowListener(this));
        detailBgHideAnim = AnimationUtils.loadAnimation(this.activity, R.anim.detail_chat_window_bg_hide);
        detailBgHideAnim.setAnimationListener(new DetailBgHideListener(this));
        
        // Each resource is loaded twice, giving two separate Animation instances for button
        // presses.
        buttonTouchDownAnim = AnimationUtils.loadAnimation(this.activity, R.anim.button_touch_down);
        buttonTouchUpAnim = AnimationUtils.loadAnimation(this.activity, R.anim.button_touch_up);
        buttonTouchDownSecondAnim = AnimationUtils.loadAnimation(this.activity, R.anim.button_touch_down);
        buttonTouchUpSecondAnim = AnimationUtils.loadAnimation(this.activity, R.anim.button_touch_up);
        
        //==============================
        // init views
        //==============================
        
        /////////////////////
        // detail
        /////////////////////
        detailRoot = View.inflate(activity, R.layout.detail_chat, null);
        // Both roots fill the activity content, and each is started invisible below, so neither
        // covers the game until a show method runs.
        activity.addContentView(detailRoot, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        
        detailWindowBg = (ImageView) detailRoot.findViewById(R.id.detail_chat_window_bg);
        detailWindowBg.setVisibility(View.INVISIBLE);
        // Taps on the dimmed window background outside the detail panel go to
        // WindowBgClickListener.
        detailWindowBg.setOnClickListener(new WindowBgClickListener(this));
        
        detailChatView = detailRoot.findViewById(R.id.detail_chat);
        // initially invisible
        detailChatView.setVisibility(View.INVISIBLE);
        detailChatBg = (ImageView) detailChatView.findViewById(R.id.detail_chat_bg);
        // The close and send buttons get both a touch listener and a click listener.
        detailChatBg.setOnTouchListener(new DetailBgTouchListener(this));
        detailCloseButton = (Button) detailChatView.findViewById(R.id.detail_chat_close_btn);
        detailCloseButton.setOnTouchListener(new CloseTouchListener(this));
        detailCloseButton.setOnClickListener(new DetailCloseClickListener(this));
        detailBorderLeft = (ImageView) detailChatView.findViewById(R.id.detail_chat_border_line_left);
        detailBorderRight = (ImageView) detailChatView.findViewById(R.id.detail_chat_border_line_right);
        worldTabArea = detailChatView.findViewById(R.id.detail_chat_world_tab_click_area);
        worldTabArea.setOnClickListener(new ShowWorldTabListener(this));
        worldTab = (TextView) detailChatView.findViewById(R.id.detail_chat_world);
        allianceTabArea = detailChatView.findViewById(R.id.detail_chat_alliance_tab_click_area);
        allianceTabArea.setOnClickListener(new ShowAllianceTabListener(this));
        allianceTab = (TextView) detailChatView.findViewById(R.id.detail_chat_alliance);
        detailNewMsgIcon = (ImageView) detailChatView.findViewById(R.id.detail_chat_new_msg_info_icon);
        detailNewMsgIcon.setVisibility(View.INVISIBLE);
        detailLine = (ImageView) detailChatView.findViewById(R.id.detail_chat_line);
        messageListView = (ListView) detailChatView.findViewById(R.id.detail_chat_listview);
        messageListView.setAdapter(chatAdapter);
        messageEditText = (EditText) detailChatView.findViewById(R.id.detail_chat_edit_text);
        // The 80-character limit applies only to this input field; received messages are not cut.
        messageEditText.setFilters(lengthFilters);
        sendButton = (Button) detailChatView.findViewById(R.id.detail_chat_send);
        sendButton.setOnTouchListener(new SendTouchListener(this));
        sendButton.setOnClickListener(new SendClickListener(this));
        
        /////////////////////
        // simple
        /////////////////////
        simpleRoot = View.inflate(activity, R.layout.simple_chat, null);
        // The simple root is added after the detail root, so it is placed later in the activity's
        // content.
        activity.addContentView(simpleRoot, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        
        simpleChatView = simpleRoot.findViewById(R.id.simple_chat);
        // initially invisible
        simpleChatView.setVisibility(View.INVISIBLE);
        simpleShowHideButton = (Button) simpleChatView.findViewById(R.id.simple_chat_show_hide_btn);
        simpleShowHideButton.setOnClickListener(new ShowHideClickListener(this));
        simpleNewMsgButton = (Button) simpleChatView.findViewById(R.id.simple_chat_new_msg_info_btn);
        simpleNewMsgButton.setOnClickListener(new NewMsgClickListener(this));
        simpleArrowBg = (ImageView) simpleChatView.findViewById(R.id.simple_chat_arrow_bg);
        simpleArrow = (ImageView) simpleChatView.findViewById(R.id.simple_chat_arrow);
        simpleBg = (ImageView) simpleChatView.findViewById(R.id.simple_chat_bg);
        simpleBorderLeft = (ImageView) simpleChatView.findViewById(R.id.simple_chat_border_line_left);
        simpleBorderMiddle = (ImageView) simpleChatView.findViewById(R.id.simple_chat_border_line_middle);
        simpleBorderRight = (ImageView) simpleChatView.findViewById(R.id.simple_chat_border_line_right);
        simpleMsgIcon = (ImageView) simpleChatView.findViewById(R.id.simple_chat_msg_icon);
        simpleNewMsgIcon = (ImageView) simpleChatView.findViewById(R.id.simple_chat_new_msg_info_icon);
        simpleNewMsgIcon.setVisibility(View.INVISIBLE);
        simpleText1 = (TextView) simpleChatView.findViewById(R.id.simple_chat_text_1);
        simpleText2 = (TextView) simpleChatView.findViewById(R.id.simple_chat_text_2);
        
        //==============================
        // layout views (set size and align)
        //==============================
        /////////////////////
        // detail
        /////////////////////
        layoutView(detailChatBg, ChatLayout.detailChatBg);
        layoutView(detailCloseButton, ChatLayout.detailCloseButton);
        layoutView(detailBorderLeft, ChatLayout.detailBorderLeft);
        layoutView(detailBorderRight, ChatLayout.detailBorderRight);
        layoutView(worldTabArea, ChatLayout.worldTabArea);
        layoutView(worldTab, ChatLayout.worldTab);
        layoutView(allianceTabArea, ChatLayout.allianceTabArea);
        layoutView(allianceTab, ChatLayout.allianceTab);
        layoutView(detailLine, ChatLayout.detailLine);
        // The divider is 8 design pixels on the vertical axis, so a scaleY of 1.5 gives 12 px.
        messageListView.setDividerHeight((int) (8f * scaleY));
        layoutView(messageListView, ChatLayout.messageListView);
        messageEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f * scale);
        layoutView(messageEditText, ChatLayout.messageEditText);
        // The bottom padding and text size are scaled the same way as the other detail measures: 4
        // and 20 design pixels become 6 px and 30 px at 1.5.
        sendButton.setPadding(0, 0, 0, (int) (4f * scaleY));
        sendButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f * scale);
        layoutView(sendButton, ChatLayout.sendButton);
        
        /////////////////////
        // simple
        /////////////////////
        layoutView(simpleShowHideButton, ChatLayout.simpleShowHideButton);
        layoutView(simpleNewMsgButton, ChatLayout.simpleNewMsgButton);
        layoutView(simpleArrowBg, ChatLayout.simpleArrowBg);
        layoutView(simpleArrow, ChatLayout.simpleArrow);
        layoutView(simpleBg, ChatLayout.simpleBg);
        layoutView(simpleBorderLeft, ChatLayout.simpleBorderLeft);
        layoutView(simpleBorderMiddle, ChatLayout.simpleBorderMiddle);
        layoutView(simpleBorderRight, ChatLayout.simpleBorderRight);
        layoutView(simpleMsgIcon, ChatLayout.simpleMsgIcon);
        layoutView(simpleNewMsgIcon, ChatLayout.simpleNewMsgIcon);
        // Both preview lines use 16 design pixels times the smaller scale factor, for example 24
        // px at scale 1.5.
        simpleText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale * 16f);
        layoutView(simpleText1, ChatLayout.simpleText1);
        simpleText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale * 16f);
        layoutView(simpleText2, ChatLayout.simpleText2);
        
        // init mode
        mode = ChatMode.none;
    }
    
    final void showWorldTab() {
        // Selecting the tab swaps the adapter's list, scrolls to the newest entry and marks the
        // world channel read in GameState.
        inWorldTab = true;
        chatAdapter.setMessages(worldMessages);
        messageListView.setSelection(chatAdapter.getCount() - 1);
        GameState.worldMap.markWorldRead();
        
        // Tab styling and placement use the ChatLayout rectangles and the two table drawables.
        // showAllianceTab applies the mirrored set.
        worldTab.setBackgroundResource(R.drawable.blue_table);
        worldTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f * scale);
        // The selected tab uses a separate rectangle and a larger text size (20 versus 18) than
        // the unselected one.
        layoutView(worldTab, ChatLayout.worldTabSelected);
        allianceTab.setBackgroundResource(R.drawable.grey_table);
        allianceTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f * scale);
        layoutView(allianceTab, ChatLayout.allianceTabSelected);
    }
    
    /**
     * Mirror of showWorldTab: it shows the alliance list, marks that channel read and swaps the
     * two tab drawables, sizes and rectangles.
     */
    final void showAllianceTab() {
        inWorldTab = false;
        chatAdapter.setMessages(allianceMessages);
        messageListView.setSelection(chatAdapter.getCount() - 1);
        GameState.worldMap.markAllianceRead();
        
        worldTab.setBackgroundResource(R.drawable.grey_table);
        worldTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f * scale);
        layoutView(worldTab, ChatLayout.worldTab);
        allianceTab.setBackgroundResource(R.drawable.blue_table);
        allianceTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f * scale);
        layoutView(allianceTab, ChatLayout.allianceTab);
    }
    
    /**
     * The simple bar icon always becomes visible. The detail icon is shown and placed with one of
     * two ChatLayout hint rectangles chosen by the flag.
     */
    private void showNewMsgHint(boolean fromAlliance) {
        simpleNewMsgIcon.setVisibility(View.VISIBLE);
        if (fromAlliance) {
            detailNewMsgIcon.setVisibility(View.VISIBLE);
            layoutView(detailNewMsgIcon, ChatLayout.worldNewMsgHint);
        } else {
            detailNewMsgIcon.setVisibility(View.VISIBLE);
            layoutView(detailNewMsgIcon, ChatLayout.allianceNewMsgHint);
        }
    }
    
    /**
     * Clears both icons at once, so reading either channel removes the hint from the bar and from
     * the window.
     */
    final void hideNewMsgIcon() {
        detailNewMsgIcon.setVisibility(View.INVISIBLE);
        simpleNewMsgIcon.setVisibility(View.INVISIBLE);
    }
    
    /**
     * Fills the two preview lines from the selected channel: the newest message goes on
     * simpleText2 and the one before on simpleText1. With five messages, indexes 4 and 3 are
     * shown.
     */
    final void refreshSimplePreview() {
        ArrayList<CastleMessage$Chat> messages = inWorldTab ? worldMessages : allianceMessages;
        int count = messages.size();
        if (count >= 2) {
            bindMessage(simpleText2, messages.get(count - 1));
            bindMessage(simpleText1, messages.get(count - 2));
        } else if (count > 0) {
            // A single message goes on the first line and the second line is emptied; an empty
            // list blanks both lines.
            bindMessage(simpleText1, messages.get(count - 1));
            simpleText2.setText("");
        } else if (count == 0) {
            simpleText1.setText("");
            simpleText2.setText("");
        }
    }
    
    /**
     * Formats one chat line into textView by colouring a sender prefix and the message body with
     * separate spans. The prefix length is counted from the parts passed to FontLoader.getString.
     */
    private void bindMessage(TextView textView, CastleMessage$Chat chat) {
        CastleInfo who = chat.getWho();
        String name, message;
        
        if (inWorldTab) {
            // sender with a guild
            if (CastleInfoUtils.hasGuild(who)) {
                name = who.getGuildName();
                CharSequence text = FontLoader.getString(1569, name, who.getName(), chat.getMsg());
                
                // clear() removes the previous text and clearSpans() removes its spans before the
                // new text is appended.
                messageBuilder.clear();
                messageBuilder.clearSpans();
                messageBuilder.append(text);
                // The prefix counts the guild name, two more characters and the sender name; guild
                // "Ash" and sender "Bo" give 3 + 2 + 2 = 7, so characters 0 to 7 get the name
                // colour.
                int guildLength = name.length() + 2;
                int nameLength = guildLength + who.getName().length();
                // The own-name colour is used only when the player is in a guild whose name equals
                // the sender's guild name.
                if (GameState.guild.isInGuild() && GameState.guild.getGuildName().equals(name)) {
                    messageBuilder.setSpan(ownNameSpan, 0, nameLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    messageBuilder.setSpan(otherNameSpan, 0, nameLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                messageBuilder.setSpan(messageTextSpan, nameLength, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(messageBuilder);
            }
            // sender without a guild
            else {
                message = chat.getMsg();
                name = who.getName();
                CharSequence text = FontLoader.getString(1568, name, message);
                messageBuilder.clear();
                messageBuilder.clearSpans();
                messageBuilder.append(text);
                // Without a guild the coloured prefix is the sender name alone, for example 0 to 5
                // for "Riven".
                int nameLength = name.length();
                messageBuilder.setSpan(otherNameSpan, 0, nameLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                messageBuilder.setSpan(messageTextSpan, nameLength, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(messageBuilder);
            }
        } else {
            // Alliance lines use the chat's localized title in place of a guild name, and every
            // alliance sender gets ownNameSpan.
            String title = (String) TitleLocalizer.localize(chat.getTitle());
            CharSequence text = FontLoader.getString(1569, title, who.getName(), chat.getMsg());
            messageBuilder.clear();
            messageBuilder.clearSpans();
            messageBuilder.append(text);
            // Same count as the guild case: title "Lord" and sender "Bo" give 4 + 2 + 2 = 8
            // characters in the name colour.
            int nameLength = title.length() + 2 + who.getName().length();
            messageBuilder.setSpan(ownNameSpan, 0, nameLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            messageBuilder.setSpan(messageTextSpan, nameLength, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(messageBuilder);
        }
    }
    
    /**
     * True when the view has no animation or its animation has finished. The show methods use it
     * so that taps during a transition are ignored instead of starting another one.
     */
    private static boolean isAnimationEnded(View view) {
        return view.getAnimation() == null || view.getAnimation().hasEnded();
    }
    
    // picks the starting tab from the guild state, only on the first show
    private void initTabFromGuild() {
            // Only the first show picks the tab: alliance if the player is in a guild, world
            // otherwise. Later shows keep the last selection.
            if (firstLaunch) {
                if (GameState.guild.isInGuild()) {
                    inWorldTab = false;
                } else {
                    inWorldTab = true;
                }
            }
            firstLaunch = false;
    }
    
    //==========================================================
    // UI operations
    //==========================================================
    
    public final void hideChat() {
        // Hiding is immediate and ends any running animation. lastMode and previousMode are not
        // touched, so saved modes survive it.
        mode = ChatMode.none;
        // The bar goes back to its normal rectangle, because showSimpleArrow moves it to
        // ChatLayout.simpleArrowShow.
        layoutView(simpleChatView, ChatLayout.simpleChatView);
        simpleChatView.clearAnimation();
        simpleChatView.setVisibility(View.INVISIBLE);
        
        // Clearing the arrow animations stops a running rotation or appear animation from carrying
        // into the next show.
        simpleArrow.clearAnimation();
        simpleArrowBg.clearAnimation();
        
        detailWindowBg.clearAnimation();
        detailWindowBg.setVisibility(View.INVISIBLE);
        // requestLayout and invalidate follow the visibility change so the view is measured and
        // redrawn at once.
        detailWindowBg.requestLayout();
        detailWindowBg.invalidate();
        
        detailChatView.clearAnimation();
        detailChatView.setVisibility(View.INVISIBLE);
        detailChatView.requestLayout();
        detailChatView.invalidate();
    }
    
    /**
     * Moves to the preview bar from any other mode, and the case it came from decides the
     * transition. When mode is already simple_chat_normal, nothing happens.
     */
    public final void showSimpleChat() {
        switch (mode) {
            case none:
                mode = ChatMode.simple_chat_normal;
                
                // The first show of the chat sets inWorldTab from the guild state before anything
                // reads it.
                initTabFromGuild();
                
                simpleChatView.setVisibility(View.VISIBLE);
                simpleChatView.requestLayout();
                simpleChatView.invalidate();
                
                simpleChatView.startAnimation(simpleTextsShow2Anim);
                break;
            
            // back to simple chat, not the simple arrow
            case detail_chat:
                // Both the detail panel and its background must be idle, otherwise the call does
                // nothing and the mode stays detail_chat.
                if (isAnimationEnded(detailChatView) && isAnimationEnded(detailWindowBg)) {
                    mode = ChatMode.simple_chat_normal;
                    //// hide detail
                    detailChatView.clearAnimation();
                    detailChatView.setVisibility(View.INVISIBLE);
                    // The panel disappears at once, and only the background plays
                    // detailBgHideAnim.
                    detailWindowBg.startAnimation(detailBgHideAnim);
                    //// show simple
                    simpleChatView.setVisibility(View.VISIBLE);
                    simpleChatView.startAnimation(simpleTextsShow2Anim);
                    //// refresh simple preview
                    refreshSimplePreview();
                }
                break;
            
            case simple_chat_arrow:
                // From the arrow, the texts slide back in with simpleTextsShowAnim and the arrow
                // animation is cleared.
                if (isAnimationEnded(simpleChatView)) {
                    mode = ChatMode.simple_chat_normal;
                    simpleChatView.startAnimation(simpleTextsShowAnim);
                    simpleArrow.clearAnimation();
                }
                break;
        }
    }
    
    /**
     * Collapses the bar to its arrow form; from detail_chat or simple_chat_arrow nothing happens.
     */
    public final void showSimpleArrow() {
        switch (mode) {
            case none:
                mode = ChatMode.simple_chat_arrow;
                
                initTabFromGuild();
                
                simpleChatView.setVisibility(View.VISIBLE);
                // From a hidden chat the bar is placed at the arrow rectangle, and only the arrow
                // and its background animate in.
                layoutView(simpleChatView, ChatLayout.simpleArrowShow);
                
                simpleArrow.startAnimation(arrowNoneToShowAnim);
                simpleArrowBg.startAnimation(arrowBgShowAnim);
                break;
            
            case simple_chat_normal:
                // From the preview the bar keeps its size while the texts play the hide animation
                // and the arrow rotates.
                if (isAnimationEnded(simpleChatView)) {
                    mode = ChatMode.simple_chat_arrow;
                    simpleChatView.startAnimation(simpleTextsHideAnim);
                    simpleArrow.startAnimation(arrowRotateAnim);
                }
                break;
        }
    }
    
    /**
     * Opens the detail window, but only from the preview bar and only once the bar's animation has
     * ended; any other mode is ignored.
     */
    public final void showDetailChat() {
        switch (mode) {
            case simple_chat_normal:
                if (isAnimationEnded(simpleChatView)) {
                    mode = ChatMode.detail_chat;
                    
                    // update string
                    worldTab.setText(FontLoader.getString(1570));
                    allianceTab.setText(FontLoader.getString(1414));
                    messageEditText.setHint(FontLoader.getString(1572));
                    sendButton.setText(FontLoader.getString(1571));
                    
                    // The bar is hidden without an animation while the background and panel play
                    // their show animations.
                    simpleChatView.setVisibility(View.INVISIBLE);
                    
                    //// show detail
                    detailWindowBg.setVisibility(View.VISIBLE);
                    detailWindowBg.requestLayout();
                    detailWindowBg.invalidate();
                    
                    detailWindowBg.startAnimation(detailBgShowAnim);
                    
                    detailChatView.setVisibility(View.VISIBLE);
                    detailChatView.requestLayout();
                    detailChatView.invalidate();
                    
                    detailChatView.startAnimation(detailChatShowAnim);
                    
                    // init
                    if (inWorldTab) {
                        showWorldTab();
                    } else {
                        showAllianceTab();
                    }
                }
                break;
        }
    }
    
    /**
     * Empties both channel lists and notifies the adapter. The queues in GameState.worldMap and
     * the preview texts are left unchanged.
     */
    public final void clearMessages() {
        worldMessages.clear();
        allianceMessages.clear();
        chatAdapter.notifyDataSetChanged();
    }
    
    /**
     * Converts a ChatLayout design rectangle to pixel margins and size for a view inside a
     * RelativeLayout. Null views are skipped.
     */
    void layoutView(View view, Rectangle rect) {
        if (view != null) {
            // Each value is rounded separately; with scaleX 1.6 and scaleY 1.5, rect (100, 50,
            // 200, 40) gives x 160, y 75, w 320 and h 60.
            int x = Math.round(scaleX * rect.x);
            int y = Math.round(scaleY * rect.y);
            int w = Math.round(scaleX * rect.width);
            int h = Math.round(scaleY * rect.height);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.leftMargin = x;
            params.topMargin = y;
            // The bottom margin fills the rest of the short side; on a 720 px short side the
            // example above gives 720 - 75 - 60 = 585.
            params.bottomMargin = screenShort - y - h;
            params.width = w;
            params.height = h;
            view.requestLayout();
            view.invalidate();
        }
    }
    
    /**
     * Forwards a window event to the running MainActivity's messenger handler as an empty message
     * whose what is the event ordinal, so reordering WindowEvent constants changes the number sent
     * for each event.
     */
    public static void sendChatEvent(WindowEvent event) {
        GameLogger.log("sendChatEvent == " + event.toString());
        // The event is always logged, but it is sent only when the libGDX application reports the
        // Android type, because only then is Gdx.app cast to MainActivity.
        if (Gdx.app.getType() == ApplicationType.Android) {
            ((MainActivity) Gdx.app).messenger.handler.sendEmptyMessage(event.ordinal());
        }
    }

    /**
     * Hides the soft keyboard using the window token of the chat input field.
     */
    public final void hideKeyboard() {
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
    }
    
    /**
     * Lets the caller consume a back action: an open detail window is asked to return to the
     * preview and true is returned. The result is true even if showSimpleChat leaves the mode
     * unchanged while an animation is still running.
     */
    public final boolean closeDetailIfOpen() {
        if (mode == ChatMode.detail_chat) {
            showSimpleChat();
            return true;
        }
        return false;
    }
}
