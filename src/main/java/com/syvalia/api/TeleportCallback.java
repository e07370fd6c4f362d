/*
 * Handles a teleport reply: on failure it shows a short toast and plays the button sound, and on
 * success it reloads user data from the response and plays the teleport sound.
 */
package com.syvalia.api;

import com.syvalia.android.ui.UiHelper;
import com.syvalia.audio.SoundManager;
import com.syvalia.chat.data.GameState;
import com.syvalia.net.ResponseHandler;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.protobuf.WarMessage.TeleportResponse;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;

final class TeleportCallback extends ResponseHandler {
	
	@Override
	public void onResponse(GeneratedExtension<Msg, ?> extension, Msg msg) {
		// Reads the teleportResponse extension directly instead of using the extension passed in.
		TeleportResponse response = msg
				.getExtension(WarMessage.teleportResponse);

		if (!response.getSuccess()) {
			UiHelper.showToast("Teleport failed!", 500);
			SoundManager.queueSound("audio/generic_button.ogg");
			return;
		}

		GameState.loadUserData(response.getUserData());
		SoundManager.queueSound("audio/teleport.ogg");
	}
}
