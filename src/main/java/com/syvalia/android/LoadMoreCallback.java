/*
 * Moves a load-more reply onto the UI thread as a LoadMoreResultRunnable. The tab field keeps the
 * page that was current at click time, so the result goes to that page.
 */
package com.syvalia.android;

import android.app.Activity;

import com.syvalia.protobuf.WarMessage;
import com.syvalia.api.MailResponseListener;

final class LoadMoreCallback extends MailResponseListener {

	final LoadMoreClickListener owner;
	final MailPage tab;

	LoadMoreCallback(LoadMoreClickListener listener, MailPage page) {
		owner = listener;
		tab = page;
	}

	@Override
	public final void onMailResponse(WarMessage.MailResponse response) {
		((Activity) owner.layout.getContext()).runOnUiThread(
		  new LoadMoreResultRunnable(this, response));
	}
}
