/*
 * Builds the login request from the LoginInfo singleton: the client version and Android id always,
 * the Facebook session only when one exists, the device timezone in hours, and the debug-mode flag
 * as the no-action version field.
 */
package com.syvalia.api;

import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.LimitConstants;
import com.syvalia.chat.data.login.LoginInfo;
import com.syvalia.protobuf.WarMessage$LoginRequest;
import com.syvalia.protobuf.WarMessage$LoginRequest$Builder;

public final class LoginRequestFactory {

	public static WarMessage$LoginRequest create() {
		LoginInfo info = LoginInfo.getInstance();
		WarMessage$LoginRequest$Builder builder = WarMessage$LoginRequest.newBuilder()
				.setVersion(LimitConstants.clientVersion)
				.setAndroidId(info.getAndroidId());
		if (info.hasFacebookSession()) {
			builder.setFacebookSession(info.getFacebookSession());
		}
		builder.setTimezone(com.doodlemobile.gamecenter.d.MiscUtils.getTimezoneHours());
		builder.setIsNoActionVersion(GameConfig.debugMode);
		return builder.build();
	}
}
