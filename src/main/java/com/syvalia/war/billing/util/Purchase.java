/*
 * Holds one in-app purchase read from its purchase JSON, keeping order id, package name, developer
 * payload and token as final strings. Absent keys read as empty strings through optString, and
 * text that is not a JSON object makes the constructor throw JSONException.
 */
package com.syvalia.war.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app purchase as Google Play reports it: read from its purchase JSON.
 */
public class Purchase {
	private final String orderId;
	private final String packageName;
	private final String developerPayload;
	private final String token;

	public Purchase(String jsonPurchaseInfo) throws JSONException {
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		orderId = o.optString("orderId");
		packageName = o.optString("packageName");
		developerPayload = o.optString("developerPayload");
		// The token is taken from "token" when present, otherwise from "purchaseToken", and is the
		// empty string when neither key exists.
		token = o.optString("token", o.optString("purchaseToken"));
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String getToken() {
		return token;
	}
}
