/*
 * Carries the reply to a sent mail onto the UI thread as a SendMailResultRunnable, keeping the
 * recipient name so that a not-found reply can name them.
 */
package com.syvalia.android;

import android.app.Activity;

import com.syvalia.protobuf.WarMessage;
import com.syvalia.api.MailResponseListener;

final class SendMailCallback extends MailResponseListener {
	final SendMailRunnable owner;
	final String recipientName;

	SendMailCallback(SendMailRunnable runnable, String recipient) {
		this.owner = runnable;
		this.recipientName = recipient;
	}

	@Override
	public final void onMailResponse(WarMessage.MailResponse response) {
		((Activity) this.owner.owner.layout.getContext()).runOnUiThread(new SendMailResultRunnable(this, response));
	}
}
