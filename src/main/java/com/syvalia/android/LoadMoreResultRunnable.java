/*
 * Applies a load-more reply on the UI thread to the tab it was requested for. The new mails are
 * appended to that tab's list in the layout, and the list is sorted newest first again. The tab's
 * load stamp becomes the server's exclusive starting key, or 0 when no key came back. The adapter
 * is pointed at the list, the load-more footer set and the list redrawn only when that tab is
 * still on screen.
 */
package com.syvalia.android;

import android.view.View;

import com.syvalia.protobuf.MailMessage;
import com.syvalia.protobuf.WarMessage;

import java.util.Collections;

final class LoadMoreResultRunnable implements Runnable {

	private LoadMoreCallback owner;
	private WarMessage.MailResponse response;

	LoadMoreResultRunnable(LoadMoreCallback callback, WarMessage.MailResponse response) {
		owner = callback;
		this.response = response;
	}

	@Override
	public final void run() {
		// A failed load leaves the tab as it was, so it can be asked again.
		if (!response.getSuccess()) {
			return;
		}
		// owner.tab is the page captured at click time, not layout.currentPage, so mails fetched
		// for one tab never end up in another if the user switches tabs before the reply arrives.
		switch (owner.tab) {
		case inbox:
			for (MailMessage.Mail m : response.getMailsList()) {
				owner.owner.layout.inboxMails.add(m);
			}
			// The next load-more request starts after this key; 0 means the server sent none, and
			// the footer is hidden further down.
			owner.owner.layout.inboxLoadStamp = response.hasExclusiveStartingKey() ? response.getExclusiveStartingKey() : 0L;
			// Sorting after the append keeps the order right even when the new batch is not older
			// than everything already held; for example, stamps [300, 200] plus [250] become [300,
			// 250, 200].
			Collections.sort(owner.owner.layout.inboxMails, new InboxTimeComparator(this));

			// When another tab is on screen, only this tab's list and stamp change; the adapter
			// and footer are left alone.
			if (owner.owner.layout.currentPage == MailPage.inbox) {
				owner.owner.layout.mailAdapter.setMails(owner.owner.layout.inboxMails);
				if (owner.owner.layout.inboxLoadStamp == 0L)
					owner.owner.layout.loadMoreFooter.setVisibility(View.GONE);
				else
					owner.owner.layout.loadMoreFooter.setVisibility(View.VISIBLE);
				owner.owner.layout.mailAdapter.notifyDataSetChanged();
			}
			break;
		case reports:
			for (MailMessage.Mail m : response.getMailsList()) {
				owner.owner.layout.reportMails.add(m);
			}
			owner.owner.layout.reportLoadStamp = response.hasExclusiveStartingKey() ? response.getExclusiveStartingKey() : 0L;
			Collections.sort(owner.owner.layout.reportMails, new ReportsTimeComparator(this));

			if (owner.owner.layout.currentPage == MailPage.reports) {
				owner.owner.layout.mailAdapter.setMails(owner.owner.layout.reportMails);
				if (owner.owner.layout.reportLoadStamp == 0L)
					owner.owner.layout.loadMoreFooter.setVisibility(View.GONE);
				else
					owner.owner.layout.loadMoreFooter.setVisibility(View.VISIBLE);
				owner.owner.layout.mailAdapter.notifyDataSetChanged();
			}
			break;
		case starred:
			for (MailMessage.Mail m : response.getMailsList()) {
				owner.owner.layout.starredMails.add(m);
			}
			owner.owner.layout.starredLoadStamp = response.hasExclusiveStartingKey() ? response.getExclusiveStartingKey() : 0L;
			Collections.sort(owner.owner.layout.starredMails, new StarredTimeComparator(this));

			if (owner.owner.layout.currentPage == MailPage.starred) {
				owner.owner.layout.mailAdapter.setMails(owner.owner.layout.starredMails);
				if (owner.owner.layout.starredLoadStamp == 0L)
					owner.owner.layout.loadMoreFooter.setVisibility(View.GONE);
				else
					owner.owner.layout.loadMoreFooter.setVisibility(View.VISIBLE);
				owner.owner.layout.mailAdapter.notifyDataSetChanged();
			}
			break;
		case sent:
			for (MailMessage.Mail m : response.getMailsList()) {
				owner.owner.layout.sentMails.add(m);
			}
			owner.owner.layout.sentLoadStamp = response.hasExclusiveStartingKey() ? response.getExclusiveStartingKey() : 0L;
			Collections.sort(owner.owner.layout.sentMails, new SentTimeComparator(this));

			if (owner.owner.layout.currentPage == MailPage.sent) {
				owner.owner.layout.mailAdapter.setMails(owner.owner.layout.sentMails);
				if (owner.owner.layout.sentLoadStamp == 0L)
					owner.owner.layout.loadMoreFooter.setVisibility(View.GONE);
				else
					owner.owner.layout.loadMoreFooter.setVisibility(View.VISIBLE);
				owner.owner.layout.mailAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
}
