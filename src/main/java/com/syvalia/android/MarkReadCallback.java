/*
 * On a successful mark-read reply, stores the server's mail info in GameState and redraws the tab
 * counts on the UI thread through RefreshMailRunnable. A failed reply changes nothing.
 */
package com.syvalia.android;

import android.app.Activity;

import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.api.MailResponseListener;

final class MarkReadCallback extends MailResponseListener {
	final MarkReadClickListener owner;

	MarkReadCallback(MarkReadClickListener listener) {
		owner = listener;
	}

	@Override
	public final void onMailResponse(WarMessage.MailResponse response) {
		if (response.getSuccess()) {
			GameState.mailInfo.update(response.getMailInfo());
			((Activity) this.owner.layout.getContext()).runOnUiThread(new RefreshMailRunnable(this));
		}
	}
}
