/*
 * Handles the billing-verification reply by casting its extension to a castle-info response. On
 * failure, the fail reason goes to the listener. On success, the returned castle info is loaded
 * into GameState before the listener is told.
 */
package com.syvalia.api;

import com.syvalia.chat.data.GameState;
import com.syvalia.net.ResponseHandler;
import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.WarMessage;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;

final class BillingCallback extends ResponseHandler {
	/**
	 * May be null; both branches check it before calling.
	 */
	private BillingListener listener;
	
	BillingCallback(BillingListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onResponse(GeneratedExtension<WarMessage.Msg, ?> extension, WarMessage.Msg response) {
		final CastleMessage.DefaultCastleInfoResponse defaultCastleInfoResponse = (CastleMessage.DefaultCastleInfoResponse) response.getExtension(extension);
		if (!defaultCastleInfoResponse.getSuccess()) {
			if (null != listener) {
				listener.onFailure(defaultCastleInfoResponse.getFailReason());
			}
		} else {
			// 更新base里的信息
			GameState.loadCastleInfo(defaultCastleInfoResponse.getCastleInfo());
			if (null != listener) {
				listener.onSuccess();
			}
		}
	}
}
