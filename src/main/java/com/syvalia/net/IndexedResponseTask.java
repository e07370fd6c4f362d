/*
 * Runs on the game thread for an indexed reply. It cancels the pending timeout for that index,
 * then removes the handler from pendingCallbacks and calls it; if a timeout or a newer request has
 * already removed the handler, nothing is called.
 */
package com.syvalia.net;

import com.syvalia.protobuf.WarMessage.Msg;

final class IndexedResponseTask implements Runnable {

	private Connection connection;
	private Msg msg;

	IndexedResponseTask(Connection connection, Msg msg) {
		this.connection = connection;
		this.msg = msg;
	}

	@Override
	public void run() {
		if (Connection.timeoutScheduler != null) {
			Connection.timeoutScheduler.cancel(msg.getIndex());
		}

		ResponseHandler callback = connection.pendingCallbacks.remove(msg.getIndex());
		if (callback != null) {
			callback.onResponse(Connection.findExtension(msg), msg);
		}
	}

}
