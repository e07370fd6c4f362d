/*
 * Turns the server's reply to a compose request into a listener call: onResponse reads the
 * MailResponse stored under the given extension and passes it to the listener supplied at
 * construction.
 */
package com.syvalia.api;

import com.syvalia.net.ResponseHandler;
import com.syvalia.protobuf.WarMessage.MailResponse;
import com.syvalia.protobuf.WarMessage.Msg;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;

final class ComposeMailCallback extends ResponseHandler {

	private MailResponseListener listener;

	ComposeMailCallback(MailResponseListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(GeneratedExtension<Msg, ?> extension, Msg msg) {
		MailResponse response = (MailResponse) msg.getExtension(extension);
		listener.onMailResponse(response);
	}

}
