/*
 * Drives the mail panel of the game UI: four list tabs (inbox, reports, starred, sent), a compose
 * form and a single-mail read view, all children of this one layout. onFinishInflate looks up
 * every child view and wires its listener, so it must run before any other method that touches
 * those fields. onVisibilityChanged fills in localized labels, and switchPage flips view
 * visibility and binds the one shared list adapter to the per-tab list for the page chosen. Tab
 * loading is driven by pending flags in GameState.mailInfo: a pending tab shows the loading text
 * and posts its loader runnable to the libGDX thread, and otherwise the empty text is decided from
 * the adapter. Per-tab load stamps decide whether the load-more footer is shown, and the unread
 * counters in GameState.mailInfo feed the tab badges.
 */
package com.syvalia.android;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.syvalia.api.GameNetwork;
import com.syvalia.assets.StringTable;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.MailMessage.Mail;
import com.syvalia.protobuf.MailMessage.Mail.MailType;
import com.syvalia.protobuf.WarMessage.MailRequest.MailLoadType;
import com.syvalia.war.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Mail panel with four list tabs (inbox, reports, starred, sent) plus a compose view and a
 * single-mail read view. currentPage is the view on screen. previousPage is the one before the
 * last switchPage call.
 */
public class MailLayout extends RelativeLayout {
    /**
     * One adapter serves every tab; switchPage swaps the list it shows instead of creating a new
     * adapter.
     */
    MailListAdapter mailAdapter;
    View loadMoreFooter;
    private Button loadMoreButton;
    private TextView inboxCount;
    private TextView reportCount;
    private TextView inboxCountSelected;
    private TextView reportCountSelected;
    /**
     * Per-tab load stamps. switchPage hides the load-more footer while a tab's stamp is zero and
     * resets the stamp to zero whenever it starts a fresh load of that tab.
     */
    long inboxLoadStamp;
    long reportLoadStamp;
    long starredLoadStamp;
    long sentLoadStamp;
    RelativeLayout composeContent;
    private Button composeSendButton;
    EditText composeToEdit;
    EditText composeSubjectEdit;
    EditText composeContentEdit;
    RelativeLayout readOneContent;
    /**
     * Mail shown in the read view. startReply reads its sender and timestamp, and setStarred
     * replaces it with a rebuilt copy.
     */
    Mail currentMail;
    /**
     * mailIndex and mailTotal only feed the read view's title, shown as for example "3/12".
     */
    int mailIndex;
    int mailTotal;
    Button readOneDeleteButton;
    Button readOneBlockButton;
    private Button readOneReplyButton;
    TextView readOneTitle;
    TextView readOneTime;
    TextView readOneSenderName;
    TextView readOneContentText;
    CheckBox readOneStarBox;
    View readOneAvatar;
    private TextView beforeLoadingText;
    private TextView emptyText;
    TextView titleText;
    Button backButton;
    private Button closeButton;
    private TextView inboxSelectedTab;
    private TextView inboxUnselectedTab;
    private TextView reportSelectedTab;
    private TextView reportUnselectedTab;
    private TextView starredSelectedTab;
    private TextView starredUnselectedTab;
    private TextView sentSelectedTab;
    private TextView sentUnselectedTab;
    ImageButton writeButton;
    RelativeLayout normalContent;
    RelativeLayout operationGroup;
    Button checkUncheckedButton;
    Button checkButton;
    Button operationDeleteButton;
    Button operationMarkButton;
    private ImageButton operationCancelButton;
    ListView mailListView;
    /**
     * getTime yields a zone-free instant, so this UTC zone does not affect the reply header text;
     * dateFormat sets no zone of its own and so renders that instant in the default zone.
     */
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    /**
     * Locale.US keeps the digits ASCII whatever the device locale is.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
    /**
     * Starting on reports makes the first show of the panel open the reports tab, because
     * setVisibility re-runs switchPage(currentPage) while previousPage is still null.
     */
    MailPage currentPage = MailPage.reports;
    /**
     * Null until the first switchPage call; setVisibility treats null as "never shown".
     */
    MailPage previousPage = null;
    ArrayList<Mail> inboxMails = new ArrayList<>();
    ArrayList<Mail> reportMails = new ArrayList<>();
    ArrayList<Mail> starredMails = new ArrayList<>();
    ArrayList<Mail> sentMails = new ArrayList<>();
    public Animation showAnimation;
    public Animation hideAnimation;

    // System mails carry a key as title; it is replaced by the localized text.
    static String getDisplayTitle(MailLayout layout, Mail mail) {
        String title = mail.getTitle();
        return "System".equals(mail.getMailFromName()) && title.equals("actiongame_mail_title")
                ? StringTable.FontLoader.getText(457).toString() : title;
    }

    // System mails carry a reason key as content; it is replaced by the localized text.
    static String getDisplayContent(MailLayout layout, Mail mail) {
        String content = mail.getContent();
        // A System mail whose content matches none of the four keys is returned unchanged, as is
        // every mail from any other sender.
        if ("System".equals(mail.getMailFromName())) {
            if (content.equals("actiongame_mail_reason normal_login")) {
                content = StringTable.FontLoader.getText(458).toString();
            } else if (content.equals("actiongame_mail_reason army_operation")) {
                content = StringTable.FontLoader.getText(459).toString();
            } else if (content.equals("actiongame_mail_reason collection_over")) {
                content = StringTable.FontLoader.getText(462).toString();
            } else if (content.equals("actiongame_mail_reason scout_operation")) {
                content = StringTable.FontLoader.getText(460).toString();
            }
        }
        return content;
    }

    // Opens the compose view prefilled as a reply to the mail being read.
    static void startReply(MailLayout layout) {
        // Repeats the view changes of switchPage's compose case but prefills the fields instead of
        // clearing them. It does not go through switchPage, so previousPage and the adapter checks
        // are left as they were.
        layout.hideAllTabs();
        layout.normalContent.setVisibility(View.GONE);
        layout.writeButton.setVisibility(View.GONE);
        layout.titleText.setText(StringTable.FontLoader.getText(11));
        layout.backButton.setVisibility(View.VISIBLE);
        layout.composeContent.setVisibility(View.VISIBLE);
        layout.composeToEdit.setText(layout.currentMail.getMailFromName());
        // The subject is taken from the on-screen read-view title, not from the raw mail title.
        String subject = "Re:" + layout.readOneTitle.getText().toString();
        // Caps the subject at 30 characters. A 35-character "Re:" subject keeps its first 30, and
        // one of exactly 30 is left as it is.
        String trimmedSubject = subject.length() >= 30 ? subject.substring(0, 30) : subject;
        layout.composeSubjectEdit.setText(trimmedSubject);
        // Reuses the shared calendar field, overwriting whatever time it held before.
        layout.calendar.setTimeInMillis(layout.currentMail.getTimeStamp());
        Date time = layout.calendar.getTime();
        String quoted = "\n\n---- " + layout.dateFormat.format(time) + " " + layout.currentMail.getMailFromName()
                + " wrote: ----\n" + layout.readOneContentText.getText();
        // Caps the body at 500 characters by cutting from the end. The header sits at the start,
        // so a long quoted mail loses its tail first.
        String trimmedQuoted = quoted.length() > 500 ? quoted.substring(0, 500) : quoted;
        layout.composeContentEdit.setText(trimmedQuoted);
        layout.readOneContent.setVisibility(View.GONE);
        // Set directly, so previousPage keeps the list tab recorded when the read view was opened.
        layout.currentPage = MailPage.compose;
    }

    public final MailPage getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Returns null for compose and read_one, so callers get a usable load type only while a list
     * tab is on screen.
     */
    public final MailLoadType getLoadType() {
        MailLoadType loadType;
        switch (this.currentPage) {
            case inbox:
                loadType = MailLoadType.normal;
                break;
            case reports:
                loadType = MailLoadType.report;
                break;
            case starred:
                loadType = MailLoadType.starred;
                break;
            case sent:
                loadType = MailLoadType.sent;
                break;
            default:
                loadType = null;
                break;
        }
        return loadType;
    }

    /**
     * The context is cast to Activity, so inflating this view with any other context throws
     * ClassCastException.
     */
    public MailLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.showAnimation = AnimationUtils.loadAnimation((Activity) context, R.anim.layout_show);
        this.hideAnimation = AnimationUtils.loadAnimation((Activity) context, R.anim.layout_shut);
        this.hideAnimation.setAnimationListener(new MailHideListener(this));
        // A new panel (after the activity restarts) has none of its tabs loaded yet.
        GameState.mailInfo.inboxPending = GameState.mailInfo.reportPending = true;
        GameState.mailInfo.starredPending = GameState.mailInfo.sentPending = true;
    }

    @Override
    public void setVisibility(int visibility) {
        // Calling super first updates the view's own visibility before any page switch runs. A
        // show with previousPage null, read_one or compose re-runs switchPage on the current page
        // to rebuild it. For example, inbox then read_one then back leaves previousPage read_one,
        // so the next show refreshes inbox. Otherwise, if inbox or reports is pending, the panel
        // returns to previousPage, which leaves a read or compose view that was open. A hide only
        // reaches super.
        super.setVisibility(visibility);
        if ((this.previousPage == null || this.previousPage == MailPage.read_one || this.previousPage == MailPage.compose) && visibility == View.VISIBLE) {
            switchPage(this.currentPage);
        } else if ((GameState.mailInfo.inboxPending || GameState.mailInfo.reportPending) && this.previousPage != null && visibility == View.VISIBLE) {
            switchPage(this.previousPage);
        }
    }

    @Override
    protected void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        if (view == this && visibility == View.VISIBLE) {
            this.beforeLoadingText.setText(StringTable.FontLoader.getText(16));
            this.emptyText.setText(StringTable.FontLoader.getText(17));
            this.loadMoreButton.setText(StringTable.FontLoader.getText(20));
            this.inboxSelectedTab.setText(StringTable.FontLoader.getText(5));
            this.inboxUnselectedTab.setText(StringTable.FontLoader.getText(5));
            this.reportSelectedTab.setText(StringTable.FontLoader.getText(6));
            this.reportUnselectedTab.setText(StringTable.FontLoader.getText(6));
            this.starredSelectedTab.setText(StringTable.FontLoader.getText(7));
            this.starredUnselectedTab.setText(StringTable.FontLoader.getText(7));
            this.sentSelectedTab.setText(StringTable.FontLoader.getText(8));
            this.sentUnselectedTab.setText(StringTable.FontLoader.getText(8));
            this.operationDeleteButton.setContentDescription(StringTable.FontLoader.getText(9));
            this.operationMarkButton.setContentDescription(StringTable.FontLoader.getText(10));
            this.operationCancelButton.setContentDescription(StringTable.FontLoader.getText(4));
            ((TextView) findViewById(R.id.compose_to_title)).setText(StringTable.FontLoader.getText(12));
            ((TextView) findViewById(R.id.compose_subject_title)).setText(StringTable.FontLoader.getText(13));
            this.composeSendButton.setText(StringTable.FontLoader.getText(1));
            this.readOneDeleteButton.setText(StringTable.FontLoader.getText(9));
            this.readOneBlockButton.setText(StringTable.FontLoader.getText(23));
            this.readOneReplyButton.setText(StringTable.FontLoader.getText(21));
            this.writeButton.setContentDescription(StringTable.FontLoader.getText(3));
        }
    }

    public final void hideBackButton(boolean z) {
        this.backButton.setVisibility(View.GONE);
    }

    /**
     * Every branch sets its own mix of visibility. Callers must set currentMail, mailIndex and
     * mailTotal before switching to read_one, since that case reads them.
     */
    public final void switchPage(MailPage mailPage) {
        // Checked mails belong to the list they were checked in.
        this.mailAdapter.resetChecks();
        // Both status texts start hidden; each list case then shows the loading text or decides
        // the empty text.
        this.beforeLoadingText.setVisibility(View.GONE);
        this.emptyText.setVisibility(View.GONE);
        switch (mailPage) {
            case inbox:
                showTabs();
                this.inboxSelectedTab.setVisibility(View.VISIBLE);
                this.inboxUnselectedTab.setVisibility(View.GONE);
                // Must follow making the selected tab visible, because updateTabCounts picks which
                // badge to show from the inbox and report selected-tab visibility.
                updateTabCounts();
                this.operationGroup.setVisibility(View.GONE);
                this.writeButton.setVisibility(View.VISIBLE);
                this.normalContent.setVisibility(View.VISIBLE);
                this.titleText.setText(StringTable.FontLoader.getText(2));
                this.backButton.setVisibility(View.GONE);
                this.composeContent.setVisibility(View.GONE);
                this.readOneContent.setVisibility(View.GONE);
                this.mailAdapter.setMails(this.inboxMails);
                // A stamp of zero means this tab has no more pages to offer yet, so the load-more
                // footer is hidden.
                if (this.inboxLoadStamp == 0) {
                    this.loadMoreFooter.setVisibility(View.GONE);
                } else {
                    this.loadMoreFooter.setVisibility(View.VISIBLE);
                }
                // Needed after setMails so the ListView redraws from the newly bound list.
                this.mailAdapter.notifyDataSetChanged();
                // A pending tab clears its stamp, shows the loading text and posts its loader to
                // the libGDX render thread. A loaded tab only decides whether to show the empty
                // text from what the adapter now holds.
                if (GameState.mailInfo.inboxPending) {
                    this.inboxLoadStamp = 0L;
                    showLoading();
                    Gdx.app.postRunnable(new LoadMailRunnable(this));
                    break;
                } else {
                    updateEmptyState();
                    break;
                }
            case reports:
                showTabs();
                this.reportSelectedTab.setVisibility(View.VISIBLE);
                this.reportUnselectedTab.setVisibility(View.GONE);
                updateTabCounts();
                this.operationGroup.setVisibility(View.GONE);
                this.writeButton.setVisibility(View.VISIBLE);
                this.normalContent.setVisibility(View.VISIBLE);
                this.titleText.setText(StringTable.FontLoader.getText(2));
                this.backButton.setVisibility(View.GONE);
                this.composeContent.setVisibility(View.GONE);
                this.readOneContent.setVisibility(View.GONE);
                this.mailAdapter.setMails(this.reportMails);
                if (this.reportLoadStamp == 0) {
                    this.loadMoreFooter.setVisibility(View.GONE);
                } else {
                    this.loadMoreFooter.setVisibility(View.VISIBLE);
                }
                this.mailAdapter.notifyDataSetChanged();
                if (GameState.mailInfo.reportPending) {
                    this.reportLoadStamp = 0L;
                    showLoading();
                    // Each list tab posts its own loader runnable, but the steps around it match
                    // the inbox case.
                    Gdx.app.postRunnable(new MailReportsLoader(this));
                    break;
                } else {
                    updateEmptyState();
                    break;
                }
            case starred:
                showTabs();
                // Running before the starred tab is made selected is harmless here, since the
                // badges depend only on the inbox and report tabs.
                updateTabCounts();
                this.starredSelectedTab.setVisibility(View.VISIBLE);
                this.starredUnselectedTab.setVisibility(View.GONE);
                this.operationGroup.setVisibility(View.GONE);
                this.writeButton.setVisibility(View.VISIBLE);
                this.normalContent.setVisibility(View.VISIBLE);
                this.titleText.setText(StringTable.FontLoader.getText(2));
                this.backButton.setVisibility(View.GONE);
                this.composeContent.setVisibility(View.GONE);
                this.readOneContent.setVisibility(View.GONE);
                this.mailAdapter.setMails(this.starredMails);
                if (this.starredLoadStamp == 0) {
                    this.loadMoreFooter.setVisibility(View.GONE);
                } else {
                    this.loadMoreFooter.setVisibility(View.VISIBLE);
                }
                this.mailAdapter.notifyDataSetChanged();
                if (GameState.mailInfo.starredPending) {
                    this.starredLoadStamp = 0L;
                    showLoading();
                    Gdx.app.postRunnable(new MailStarredLoader(this));
                    break;
                } else {
                    updateEmptyState();
                    break;
                }
            case sent:
                showTabs();
                this.sentSelectedTab.setVisibility(View.VISIBLE);
                this.sentUnselectedTab.setVisibility(View.GONE);
                updateTabCounts();
                this.operationGroup.setVisibility(View.GONE);
                this.writeButton.setVisibility(View.VISIBLE);
                this.normalContent.setVisibility(View.VISIBLE);
                this.titleText.setText(StringTable.FontLoader.getText(2));
                this.backButton.setVisibility(View.GONE);
                this.composeContent.setVisibility(View.GONE);
                this.readOneContent.setVisibility(View.GONE);
                this.mailAdapter.setMails(this.sentMails);
                if (this.sentLoadStamp == 0) {
                    this.loadMoreFooter.setVisibility(View.GONE);
                } else {
                    this.loadMoreFooter.setVisibility(View.VISIBLE);
                }
                this.mailAdapter.notifyDataSetChanged();
                // A mail sent since the last load makes the tab reload.
                GameState.mailInfo.sentPending |= GameState.mailInfo.sentChanged;
                // Clearing the flag after folding it into sentPending makes each send trigger a
                // single reload.
                GameState.mailInfo.sentChanged = false;
                if (GameState.mailInfo.sentPending) {
                    this.sentLoadStamp = 0L;
                    showLoading();
                    Gdx.app.postRunnable(new MailSentLoader(this));
                    break;
                } else {
                    updateEmptyState();
                    break;
                }
            case compose:
                hideAllTabs();
                this.normalContent.setVisibility(View.GONE);
                this.writeButton.setVisibility(View.GONE);
                this.titleText.setText(StringTable.FontLoader.getText(11));
                this.backButton.setVisibility(View.VISIBLE);
                this.composeContent.setVisibility(View.VISIBLE);
                // A plain compose starts empty, unlike startReply, which prefills the fields.
                this.composeToEdit.setText("");
                this.composeSubjectEdit.setText("");
                this.composeContentEdit.setText("");
                this.readOneContent.setVisibility(View.GONE);
                break;
            case read_one:
                hideAllTabs();
                this.normalContent.setVisibility(View.GONE);
                this.writeButton.setVisibility(View.GONE);
                // Renders the position as "index/total", for example mailIndex 3 of mailTotal 12
                // gives "3/12".
                this.titleText.setText(this.mailIndex + "/" + this.mailTotal);
                this.backButton.setVisibility(View.VISIBLE);
                this.composeContent.setVisibility(View.GONE);
                this.readOneContent.setVisibility(View.VISIBLE);
                this.readOneBlockButton.setVisibility(View.GONE);
                this.readOneReplyButton.setVisibility(View.GONE);
                // currentPage has not been reassigned yet, so this tests the tab being left. Reply
                // is offered only for normal-type mails opened from the inbox.
                if (this.currentMail.getType() == MailType.normal && this.currentPage == MailPage.inbox) {
                    this.readOneReplyButton.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            default:
                break;
        }
        // The page being left becomes previousPage, even when it is the same page, so switching to
        // the tab already shown makes both fields equal.
        this.previousPage = this.currentPage;
        this.currentPage = mailPage;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.inboxCount = (TextView) findViewById(R.id.inbox_count);
        this.reportCount = (TextView) findViewById(R.id.report_count);
        this.inboxCountSelected = (TextView) findViewById(R.id.inbox_count_selected);
        this.reportCountSelected = (TextView) findViewById(R.id.report_count_selected);
        // Inflated without a parent because it is attached to the list as a footer rather than to
        // this layout.
        this.loadMoreFooter = LayoutInflater.from(getContext()).inflate(R.layout.mail_layout_listview_footer, null);
        this.beforeLoadingText = (TextView) findViewById(R.id.mail_before_loading);
        this.emptyText = (TextView) findViewById(R.id.mail_empty);
        this.loadMoreButton = (Button) this.loadMoreFooter.findViewById(R.id.btn_load_more);
        this.loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));
        this.titleText = (TextView) findViewById(R.id.mail_layout_title);
        this.backButton = (Button) findViewById(R.id.mail_back);
        this.backButton.setOnClickListener(new RestoreTabClickListener(this));
        this.closeButton = (Button) findViewById(R.id.mail_layout_close);
        this.closeButton.setOnClickListener(new CloseClickListener(this));
        this.writeButton = (ImageButton) findViewById(R.id.mail_write);
        this.writeButton.setOnClickListener(new WriteClickListener(this));
        this.normalContent = (RelativeLayout) findViewById(R.id.normal_content);
        this.inboxSelectedTab = (TextView) findViewById(R.id.tab_inbox_selected);
        this.inboxUnselectedTab = (TextView) findViewById(R.id.tab_inbox_unselected);
        this.inboxUnselectedTab.setOnClickListener(new InboxClickListener(this));
        this.reportSelectedTab = (TextView) findViewById(R.id.tab_report_selected);
        this.reportUnselectedTab = (TextView) findViewById(R.id.tab_report_unselected);
        this.reportUnselectedTab.setOnClickListener(new ReportsClickListener(this));
        this.starredSelectedTab = (TextView) findViewById(R.id.tab_starred_selected);
        this.starredUnselectedTab = (TextView) findViewById(R.id.tab_starred_unselected);
        this.starredUnselectedTab.setOnClickListener(new StarredClickListener(this));
        this.sentSelectedTab = (TextView) findViewById(R.id.tab_sent_selected);
        this.sentUnselectedTab = (TextView) findViewById(R.id.tab_sent_unselected);
        this.sentUnselectedTab.setOnClickListener(new SentClickListener(this));
        this.operationGroup = (RelativeLayout) findViewById(R.id.mail_operation_group);
        this.checkUncheckedButton = (Button) findViewById(R.id.mail_operation_group_check_box_unchecked);
        this.checkUncheckedButton.setOnClickListener(new SelectAllClickListener(this));
        this.checkButton = (Button) findViewById(R.id.mail_operation_group_check_box);
        this.checkButton.setOnClickListener(new DeselectAllClickListener(this));
        this.operationDeleteButton = (Button) findViewById(R.id.mail_operation_group_delete);
        ((SoundButton) this.operationDeleteButton).setSoundPath("audio/delete_mail.ogg");
        this.operationDeleteButton.setOnClickListener(new DeleteMailClickListener(this));
        this.operationMarkButton = (Button) findViewById(R.id.mail_operation_group_mark);
        this.operationMarkButton.setOnClickListener(new MarkReadClickListener(this));
        this.operationCancelButton = (ImageButton) findViewById(R.id.mail_operation_group_cancel);
        this.operationCancelButton.setOnClickListener(new ClearSelectionClickListener(this));
        this.mailListView = (ListView) findViewById(R.id.mail_content);
        this.mailAdapter = new MailListAdapter(this, getContext());
        // The footer is added before setAdapter, because older Android versions throw when a
        // footer is added after the adapter is set.
        this.mailListView.addFooterView(this.loadMoreFooter);
        this.mailListView.setAdapter(this.mailAdapter);
        this.composeContent = (RelativeLayout) findViewById(R.id.compose_content);
        this.composeToEdit = (EditText) findViewById(R.id.compose_to_edit);
        this.composeSubjectEdit = (EditText) findViewById(R.id.compose_subject_edit);
        this.composeContentEdit = (EditText) findViewById(R.id.compose_content_edit);
        this.composeSendButton = (Button) findViewById(R.id.btn_mail_send);
        ((SoundButton) this.composeSendButton).setSoundPath("audio/send_mail.ogg");
        this.composeSendButton.setOnClickListener(new SendMailClickListener(this));
        this.readOneContent = (RelativeLayout) findViewById(R.id.read_one_content);
        this.readOneDeleteButton = (Button) this.readOneContent.findViewById(R.id.read_one_operation_group_delete);
        ((SoundButton) this.readOneDeleteButton).setSoundPath("audio/delete_mail.ogg");
        this.readOneDeleteButton.setOnClickListener(new ReadDeleteClickListener(this));
        this.readOneBlockButton = (Button) this.readOneContent.findViewById(R.id.read_one_operation_group_block);
        this.readOneBlockButton.setOnClickListener(new ReadBlockClickListener(this));
        this.readOneReplyButton = (Button) this.readOneContent.findViewById(R.id.read_one_operation_group_reply);
        this.readOneReplyButton.setOnClickListener(new ReplyClickListener(this));
        this.readOneAvatar = this.readOneContent.findViewById(R.id.read_one_avatar);
        this.readOneTitle = (TextView) this.readOneContent.findViewById(R.id.read_one_title);
        this.readOneTime = (TextView) this.readOneContent.findViewById(R.id.read_one_time);
        this.readOneSenderName = (TextView) this.readOneContent.findViewById(R.id.read_one_sender_name);
        this.readOneContentText = (TextView) this.readOneContent.findViewById(R.id.read_one_content_text);
        this.readOneStarBox = (CheckBox) this.readOneContent.findViewById(R.id.read_one_check_box_star);
        this.readOneStarBox.setOnClickListener(new StarClickListener(this));
    }

    public final void setStarred(boolean isStarred) {
        // Protobuf messages are immutable, so starring builds a new Mail from the current one with
        // only the flag changed.
        Mail updated = Mail.newBuilder(this.currentMail).setIsStarred(isStarred).build();
        // indexOf uses protobuf value equality. If the current mail is no longer in the bound
        // list, nothing is updated and no request is sent.
        int index = this.mailAdapter.getMails().indexOf(this.currentMail);
        if (index != -1) {
            // The list entry and currentMail are replaced before the request is made, so the view
            // shows the new star state while the request is in flight.
            this.mailAdapter.getMails().set(index, updated);
            this.currentMail = updated;
            GameNetwork.MailApi api = GameNetwork.instance.mailApi;
            switch (this.previousPage) {
                case inbox: {
                    MailLoadType normal = MailLoadType.normal;
                    break;
                }
                case reports: {
                    MailLoadType report = MailLoadType.report;
                    break;
                }
                case starred: {
                    MailLoadType starred = MailLoadType.starred;
                    break;
                }
                case sent: {
                    MailLoadType sent = MailLoadType.sent;
                    break;
                }
                default:
                    break;
            }
            // The callback receives the requested flag and the list index, so it can act on that
            // same slot when the server answers.
            api.star(new StarResultCallback(this, isStarred, index), updated);
        }
    }

    /**
     * Each counter hides both of its badges first and then shows one only when the count is above
     * zero. For example, unreadMailCount 3 with the inbox selected tab visible shows "3" on
     * inboxCount; with that tab not visible it shows on inboxCountSelected. A count of zero or
     * less leaves both hidden.
     */
    final void updateTabCounts() {
        this.inboxCount.setVisibility(View.GONE);
        this.inboxCountSelected.setVisibility(View.GONE);
        if (GameState.mailInfo.unreadMailCount > 0) {
            this.inboxCount.setText("" + GameState.mailInfo.unreadMailCount);
            this.inboxCountSelected.setText("" + GameState.mailInfo.unreadMailCount);
            if (this.inboxSelectedTab.getVisibility() != View.GONE) {
                this.inboxCount.setVisibility(View.VISIBLE);
            } else {
                this.inboxCountSelected.setVisibility(View.VISIBLE);
            }
        }
        this.reportCount.setVisibility(View.GONE);
        this.reportCountSelected.setVisibility(View.GONE);
        if (GameState.mailInfo.unreadReportCount > 0) {
            this.reportCount.setText("" + GameState.mailInfo.unreadReportCount);
            this.reportCountSelected.setText("" + GameState.mailInfo.unreadReportCount);
            if (this.reportSelectedTab.getVisibility() != View.GONE) {
                this.reportCount.setVisibility(View.VISIBLE);
            } else {
                this.reportCountSelected.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resets all four tabs to their unselected look. The caller then flips exactly one tab to its
     * selected look.
     */
    private void showTabs() {
        this.inboxSelectedTab.setVisibility(View.GONE);
        this.reportSelectedTab.setVisibility(View.GONE);
        this.starredSelectedTab.setVisibility(View.GONE);
        this.sentSelectedTab.setVisibility(View.GONE);
        this.inboxUnselectedTab.setVisibility(View.VISIBLE);
        this.reportUnselectedTab.setVisibility(View.VISIBLE);
        this.starredUnselectedTab.setVisibility(View.VISIBLE);
        this.sentUnselectedTab.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showTabs, this also hides the count badges, which updateTabCounts brings back when a
     * list tab is shown again.
     */
    final void hideAllTabs() {
        this.inboxCount.setVisibility(View.GONE);
        this.reportCount.setVisibility(View.GONE);
        this.inboxCountSelected.setVisibility(View.GONE);
        this.reportCountSelected.setVisibility(View.GONE);
        this.inboxSelectedTab.setVisibility(View.GONE);
        this.reportSelectedTab.setVisibility(View.GONE);
        this.starredSelectedTab.setVisibility(View.GONE);
        this.sentSelectedTab.setVisibility(View.GONE);
        this.inboxUnselectedTab.setVisibility(View.GONE);
        this.reportUnselectedTab.setVisibility(View.GONE);
        this.starredUnselectedTab.setVisibility(View.GONE);
        this.sentUnselectedTab.setVisibility(View.GONE);
    }

    public final void setComposeTo(String recipient) {
        this.composeToEdit.setText(recipient);
    }

    private void showLoading() {
        this.beforeLoadingText.setVisibility(View.VISIBLE);
        this.emptyText.setVisibility(View.GONE);
    }

    /**
     * With a footer added, getAdapter returns the wrapper ListView builds around mailAdapter. Its
     * isEmpty defers to mailAdapter, so the load-more footer alone does not count as content.
     */
    final void updateEmptyState() {
        this.beforeLoadingText.setVisibility(View.GONE);
        if (this.mailListView.getAdapter().isEmpty()) {
            this.emptyText.setVisibility(View.VISIBLE);
        } else {
            this.emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * Back takes priority over close. performClick runs the same listener as a tap, and if neither
     * button is visible nothing happens.
     */
    public final void goBack() {
        if (this.backButton.getVisibility() == View.VISIBLE) {
            this.backButton.performClick();
        } else if (this.closeButton.getVisibility() == View.VISIBLE) {
            this.closeButton.performClick();
        }
    }
}
