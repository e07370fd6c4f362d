/*
 * Asks the server to collect the login gift with an empty request and no response handler, then
 * marks the gift as collected in local game state and logs an analytics event.
 */
package com.syvalia.api;

import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.LoginGiftMessage.LoginGiftCollectRequest;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.util.Analytics;

public final class LoginGiftApi {

	public static void collectLoginGift() {
		LoginGiftCollectRequest.Builder builder = LoginGiftCollectRequest
				.newBuilder();
		RequestSender.send("LoginGiftApi",
				Msg.newBuilder()
						.setExtension(WarMessage.loginGiftCollectRequest,
								builder.build()).build());
		GameState.loginGift.onCollected();
		Analytics.logLoginGiftCollected();
	}
}
