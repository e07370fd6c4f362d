package com.syvalia.api;

import com.syvalia.net.WarClient;
import com.syvalia.protobuf.WarMessage;

public final class SceneApi {
	/** Tells the server which scene (a SceneKind ordinal) the player is in; no reply. */
	public void enterScene(int scene) {
		WarClient.send(WarMessage.Msg.newBuilder().setExtension(WarMessage.enterSceneRequest,
				WarMessage.EnterSceneRequest.newBuilder().setScene(scene).build()).build());
	}
}
