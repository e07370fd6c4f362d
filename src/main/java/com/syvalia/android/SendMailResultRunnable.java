/*
 * Shows the result of a send on the UI thread. The waiting dialog is always dismissed first.
 * Success shows a toast and returns to the previous page if one was recorded; failure shows a
 * toast.
 */
package com.syvalia.android;

import com.syvalia.android.dialog.DialogHelper;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.ui.text.FontLoader;

final class SendMailResultRunnable implements Runnable {
	private SendMailCallback owner;
	private WarMessage.MailResponse response;

	SendMailResultRunnable(SendMailCallback callback, WarMessage.MailResponse response) {
		this.owner = callback;
		this.response = response;
	}

	@Override
	public final void run() {
		DialogHelper.hideWaiting();
		if (response.getSuccess()) {
			DialogHelper.showToast(FontLoader.getText(24).toString(), android.widget.Toast.LENGTH_SHORT);
			if (owner.owner.owner.layout.previousPage != null)
				owner.owner.owner.layout.switchPage(owner.owner.owner.layout.previousPage);
		} else if (response.getFailReason().equals("no such guy!")) {
			DialogHelper.showToast(String.format(FontLoader.getText(43).toString(), new Object[] { owner.recipientName }),
					android.widget.Toast.LENGTH_SHORT);
		} else {
			DialogHelper.showToast(response.getFailReason(), android.widget.Toast.LENGTH_SHORT);
		}
	}
}
