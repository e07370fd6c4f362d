package com.syvalia.api;

import com.syvalia.chat.data.GameState;
import com.syvalia.net.ResponseHandler;
import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.WarMessage;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;

/**
 * The reply is cast to DefaultCastleInfoResponse, so a reply of any other type throws
 * ClassCastException.
 */
final class CastleInfoCallback extends ResponseHandler {
	@Override
	public final void onResponse(GeneratedExtension<WarMessage.Msg, ?> extension, WarMessage.Msg response) {
		GameState.loadCastleInfo(((CastleMessage.DefaultCastleInfoResponse)response.getExtension(extension)).getCastleInfo());
	}
}
