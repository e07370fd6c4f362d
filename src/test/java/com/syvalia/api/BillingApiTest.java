/*
 * Checks that BillingApi.verifyBilling sends a billing verification carrying the purchase's order
 * id, its token and the device's ANDROID_ID. It also checks that a refusal reaches the listener's
 * onFailure with the server's message and never calls onSuccess.
 */
package com.syvalia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.provider.Settings;

import com.badlogic.gdx.Gdx;
import com.syvalia.net.StandInClient;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.war.billing.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingApiTest {
	@Test
	public void purchaseIsRefusedAndTheListenerHearsWhy() throws Exception {
		StandInClient.connect(StandInClient.activity());
		// Set before the call so the login request inside the verification can be checked against
		// it. The cast expects Gdx.app to be an Activity after connecting with
		// StandInClient.activity().
		Settings.Secure.putString(((Activity) Gdx.app).getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		String[] failure = new String[1];
		boolean[] paid = new boolean[1];
		new BillingApi().verifyBilling(new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.syvalia.war\","
				+ "\"developerPayload\":\"gems100\",\"purchaseToken\":\"tok\"}"), new BillingListener() {
			public void onSuccess() {
				paid[0] = true;
			}

			public void onFailure(String message) {
				failure[0] = message;
			}
		});
		// The failure is read as soon as verifyBilling returns, with no GL thread run, so the
		// listener is expected to have been called by then.
		assertEquals("purchase not verified", failure[0]);
		assertFalse(paid[0]);
		// The newest message the server received is taken as the verification request.
		WarMessage.BillingVerification sent = StandInClient.server.received.get(StandInClient.server.received.size() - 1)
				.getExtension(WarMessage.billingVerification);
		assertEquals("GPA.1", sent.getOrderId());
		assertEquals("tok", sent.getToken());
		assertEquals("device-7", sent.getLoginRequest().getAndroidId());
	}
}
