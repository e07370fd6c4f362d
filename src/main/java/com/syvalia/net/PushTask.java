/*
 * Delivers an unindexed server message to the global handler on the game thread, and drops it if
 * no handler is set.
 */
package com.syvalia.net;

import com.syvalia.protobuf.WarMessage.Msg;

final class PushTask implements Runnable {

	private Msg msg;

	PushTask(Connection connection, Msg msg) {
		this.msg = msg;
	}

	@Override
	public void run() {
		if (Connection.globalHandler != null) {
			Connection.globalHandler.onResponse(Connection.findExtension(msg), msg);
		}
	}

}
