package com.syvalia.api;

import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.syvalia.chat.data.GameState;
import com.syvalia.net.ResponseHandler;
import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.util.GameLogger;

/**
 * The reply to an action request is a DefaultCastleInfoResponse carrying the server's castle. It
 * replaces the local castle state, which the action already changed optimistically, so a refused
 * action is undone. The callback runs only when the action succeeded.
 */
final class ActionResponseHandler extends ResponseHandler {
	private final Runnable callback;
	private final ResponseCallback customHandler;
	private final String actionName;

	ActionResponseHandler(Runnable callback, ResponseCallback customHandler, String actionName) {
		this.callback = callback;
		this.customHandler = customHandler;
		this.actionName = actionName;
	}

	@Override
	public void onResponse(GeneratedExtension<WarMessage.Msg, ?> extension, WarMessage.Msg msg) {
		CastleMessage.DefaultCastleInfoResponse response = msg.getExtension(WarMessage.defaultCastleInfoResponse);
		if (customHandler != null) {
			customHandler.onResponse(response);
		} else {
			GameState.loadCastleInfo(response.getCastleInfo());
		}
		if (!response.getSuccess()) {
			GameLogger.error(actionName + " failed: " + response.getFailReason());
		} else if (callback != null) {
			callback.run();
		}
	}
}
