package com.syvalia.api;

import com.syvalia.net.WarClient;
import com.syvalia.protobuf.WarMessage;

public final class ChatApi {
	/** No reply: the server pushes the chat back as a worldChatPush or allianceChatPush. */
	public void sendChat(String msg, boolean toAlliance) {
		WarClient.send(WarMessage.Msg.newBuilder().setExtension(WarMessage.chatRequest,
				WarMessage.ChatRequest.newBuilder().setMsg(msg).setToAlliance(toAlliance).build()).build());
	}
}
