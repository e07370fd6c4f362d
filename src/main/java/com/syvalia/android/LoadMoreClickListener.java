/*
 * Asks the server for the next batch of the current tab, starting after that tab's saved load
 * stamp. The reply goes through LoadMoreCallback and then LoadMoreResultRunnable, which stores the
 * new stamp.
 */
package com.syvalia.android;

import android.view.View;

import com.syvalia.api.GameNetwork;

final class LoadMoreClickListener implements android.view.View.OnClickListener {

	final MailLayout layout;

	LoadMoreClickListener(MailLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		MailPage page = layout.currentPage;
		long key;
		switch (page) {
		case inbox:
			key = layout.inboxLoadStamp;
			break;
		case reports:
			key = layout.reportLoadStamp;
			break;
		case starred:
			key = layout.starredLoadStamp;
			break;
		case sent:
			key = layout.sentLoadStamp;
			break;
		// Any page without a stamp of its own loads nothing and leaves the operation group as it
		// is.
		default:
			return;
		}
		layout.operationGroup.setVisibility(View.GONE);
		GameNetwork.mailService.loadMoreMails(layout.getLoadType(), key, new LoadMoreCallback(this, page));

	}
}
