/*
 * Sends requests through GameNetwork.send without waiting for the reply. An action-game result is
 * sent with a callback that reloads castle info. Other requests go with an ActionResponseHandler
 * that carries an action name, an optional Runnable and an optional custom handler.
 */
package com.syvalia.api;

import com.syvalia.chat.data.GameState;
import com.syvalia.api.GameNetwork;
import com.syvalia.protobuf.ActionGameMessage;
import com.syvalia.protobuf.WarMessage;

public class RequestSender {
	public final void sendActionGameResult(final boolean winOrLose, final long arrowUsed, final int heroHitPoint) {
		final ActionGameMessage.ActionGameResultRequest actionGameResult = ActionGameMessage.ActionGameResultRequest.newBuilder() //
				.setWinOrLose(winOrLose) //
				.setArrowUsed(arrowUsed) //
				.setHeroHitPoint(heroHitPoint) //
				.build();

		GameNetwork.send(WarMessage.Msg.newBuilder()
				.setExtension(WarMessage.actionGameResultRequest, actionGameResult) //
				.build(), new CastleInfoCallback());
		// The result is recorded locally right after the send, without waiting for the server's
		// reply.
		GameState.actionGame.recordResult(winOrLose);
	}
	
	public static void send(String actionName, WarMessage.Msg request) {
		// Both the callback and the custom handler are null here, so the caller supplies no reply
		// handling.
		sendWithCallback(actionName, request, null, null);
	}
	
	public static void sendWithCallback(String actionName, WarMessage.Msg request, Runnable callback, ResponseCallback customHandler) {
		GameNetwork.send(request, new ActionResponseHandler(callback, customHandler, actionName));
	}
}
