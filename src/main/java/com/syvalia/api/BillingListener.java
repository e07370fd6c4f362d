/*
 * Callback pair through which a billing verification reports its result, with a message on
 * failure.
 */
package com.syvalia.api;

public interface BillingListener {
	void onSuccess();
	
	void onFailure(String message);
}
