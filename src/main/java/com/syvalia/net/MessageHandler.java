/*
 * Receives a reply message together with the extension that identifies its kind.
 */
package com.syvalia.net;

import com.syvalia.protobuf.WarMessage.Msg;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;

public interface MessageHandler {
	void onResponse(GeneratedExtension<Msg, ?> extension, Msg msg);
}
