/*
 * Callback contract that receives the MailResponse for a mail request.
 */
package com.syvalia.api;

import com.syvalia.protobuf.WarMessage.MailResponse;

public abstract class MailResponseListener {

	public abstract void onMailResponse(MailResponse response);
}
