package com.syvalia.net;

import com.syvalia.protobuf.WarMessage.Msg;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;

final class PushTask implements Runnable {

	private Msg msg;

	PushTask(Connection connection, Msg msg) {
		this.msg = msg;
	}

	@Override
	public void run() {
		if (Connection.globalHandler != null) {
			GeneratedExtension<Msg, ?> e = Connection.findExtension(msg);
			Connection.globalHandler.onResponse(e, msg);
		}
	}

}
