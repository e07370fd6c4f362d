/*
 * Sends a purchase's package name, order id, developer payload and token, plus a login request
 * from GameNetwork's factory, to the server as a billing-verification message. The call is
 * synchronous, and a BillingCallback built around the listener handles the reply.
 */
package com.syvalia.api;

import com.syvalia.api.GameNetwork;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.war.billing.util.Purchase;

import java.io.IOException;

/**
 * 支付验证接口  
 *
 */
public final class BillingApi {
	public final void verifyBilling(Purchase p, BillingListener listener) {
		String packgename = p.getPackageName();
		String orderId = p.getOrderId();
		String payload = p.getDeveloperPayload();
		String token = p.getToken();
		
		WarMessage.Msg.Builder builder = WarMessage.Msg.newBuilder();
		WarMessage.BillingVerification.Builder billingReqBuilder = WarMessage.BillingVerification.newBuilder();
		billingReqBuilder.setPackgename(packgename);
		billingReqBuilder.setOrderId(orderId);
		billingReqBuilder.setPayload(payload);
		billingReqBuilder.setToken(token);
		billingReqBuilder.setLoginRequest(GameNetwork.loginRequestFactory.create());
		builder.setExtension(WarMessage.billingVerification, billingReqBuilder.build());
		try {
			// An IOException here is only printed, so the listener gets neither onSuccess nor
			// onFailure.
			GameNetwork.sendSync(builder.build(), new BillingCallback(listener));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
