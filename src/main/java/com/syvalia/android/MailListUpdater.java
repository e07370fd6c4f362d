/*
 * Runs on the UI thread after LoadMailCallback. It writes one tab's results into MailLayout's list
 * for that tab, its paging stamp and GameState's pending flag, chosen by a switch on the page. The
 * adapter is re-pointed at that list only while the tab is still current. A late reply for another
 * tab still fills its own list without disturbing the shown view.
 */
package com.syvalia.android;

import android.view.View;

import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.WarMessage;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Replaces a tab's list with its first page (newest first), keeps the paging key (0 when there is
 * no more), clears the tab's pending flag and refreshes the view if the tab is still shown.
 */
final class MailListUpdater implements Runnable {
    private MailLayout layout;
    private MailPage page;
    private WarMessage.MailResponse response;

    MailListUpdater(MailLayout layout, MailPage page, WarMessage.MailResponse response) {
        this.layout = layout;
        this.page = page;
        this.response = response;
    }

    @Override
    public final void run() {
        if (response.getSuccess()) {
            long stamp = response.hasExclusiveStartingKey() ? response.getExclusiveStartingKey() : 0L;
            ArrayList<com.syvalia.protobuf.MailMessage.Mail> mails;
            switch (page) {
                case inbox:
                    mails = layout.inboxMails;
                    layout.inboxLoadStamp = stamp;
                    GameState.mailInfo.inboxPending = false;
                    break;
                case reports:
                    mails = layout.reportMails;
                    layout.reportLoadStamp = stamp;
                    GameState.mailInfo.reportPending = false;
                    break;
                case starred:
                    mails = layout.starredMails;
                    layout.starredLoadStamp = stamp;
                    GameState.mailInfo.starredPending = false;
                    break;
                // Any other page, compose and read_one included, lands in the sent list and stamp.
                default:
                    mails = layout.sentMails;
                    layout.sentLoadStamp = stamp;
                    GameState.mailInfo.sentPending = false;
                    break;
            }
            // Cleared and refilled in place because the adapter may already hold this same list
            // object.
            mails.clear();
            mails.addAll(response.getMailsList());
            Collections.sort(mails, new MailTimeComparator(this));
            // Another tab is shown, so the filled list waits until that tab is switched to.
            if (layout.currentPage != page) {
                return;
            }
            layout.mailAdapter.setMails(mails);
            layout.loadMoreFooter.setVisibility(stamp == 0L ? View.GONE : View.VISIBLE);
            layout.mailAdapter.notifyDataSetChanged();
        }
        // Also reached for a failed response, so the empty-state text still follows the current
        // list.
        if (layout.currentPage == page) {
            layout.updateEmptyState();
        }
    }
}
