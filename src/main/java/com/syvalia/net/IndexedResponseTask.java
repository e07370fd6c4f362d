package com.syvalia.net;

import com.syvalia.protobuf.WarMessage.Msg;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;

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
			GeneratedExtension<Msg, ?> e = Connection.findExtension(msg);
			callback.onResponse(e, msg);
		}
	}

}
