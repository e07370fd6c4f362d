package com.syvalia.api;

import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.syvalia.chat.data.GameState;
import com.syvalia.net.ResponseHandler;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.TeleportResponse;

/**
 * A random teleport moves the player to where the server put it; the listener learns the outcome.
 */
final class RandomTeleportCallback extends ResponseHandler {
	private final TeleportListener listener;

	RandomTeleportCallback(TeleportApi api, TeleportListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(GeneratedExtension<WarMessage.Msg, ?> extension, WarMessage.Msg msg) {
		TeleportResponse response = msg.getExtension(WarMessage.teleportResponse);
		if (response.getSuccess()) {
			GameState.loadUserData(response.getUserData());
		}
		if (listener != null) {
			listener.onTeleported(response.getSuccess());
		}
	}
}
