/*
 * Base class for response handlers. The default onTimeOut hides the loading indicator and logs the
 * request's extension payload, catching any exception so that nothing propagates from a timeout.
 */
package com.syvalia.net;

import com.syvalia.android.ui.UiHelper;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.util.GameLogger;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;

public abstract class ResponseHandler implements MessageHandler {
	
	public void onTimeOut(GeneratedExtension<Msg, ?> extension, Msg msg) {
		try {
			msg.getExtension(extension).toString()
					.split("@")[0].split("\\$");
			UiHelper.hideLoading();
			GameLogger.info("onTimeOut, ApiName: "
					+ msg.getExtension(extension));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
