package com.syvalia.api;

import com.syvalia.protobuf.CastleMessage;

/**
 * Reads an action's reply in place of the default handling (loading the castle info it carries).
 */
public interface ResponseCallback {
	void onResponse(CastleMessage.DefaultCastleInfoResponse response);
}
