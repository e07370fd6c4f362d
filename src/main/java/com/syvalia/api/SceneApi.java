package com.syvalia.api;

import com.syvalia.protobuf.WarMessage;

public final class SceneApi {
	/** Tells the server which scene (a SceneKind ordinal) the player is in; its castle reply is applied to the game state. */
	public void enterScene(int scene) {
		RequestSender.send("SceneApi", WarMessage.Msg.newBuilder().setExtension(WarMessage.enterSceneRequest,
				WarMessage.EnterSceneRequest.newBuilder().setScene(scene).build()).build());
	}
}
