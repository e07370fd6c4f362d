/*
 * Sends one message through WarClient's shared connection as background work, handing the callback
 * along, and yields no result.
 */
package com.syvalia.net;

import com.syvalia.protobuf.WarMessage.Msg;

final class SendTask extends NullResultHandler {

	private Msg msg;
	private ResponseHandler callback;

	SendTask(Msg msg, ResponseHandler callback) {
		this.msg = msg;
		this.callback = callback;
	}

	@Override
	protected Object doInBackground() {
		WarClient.connection.send(msg, callback);
		return null;
	}

}
