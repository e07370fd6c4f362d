/*
 * When run, asks the mail service for normal mails and passes the reply to a LoadMailCallback
 * built with this runnable.
 */
package com.syvalia.android;

import com.syvalia.protobuf.WarMessage;
import com.syvalia.api.GameNetwork;

final class LoadMailRunnable implements Runnable {
	final MailLayout layout;

	LoadMailRunnable(MailLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		GameNetwork.mailService.loadMails(WarMessage.MailRequest.MailLoadType.normal, new LoadMailCallback(this));
	}
}
