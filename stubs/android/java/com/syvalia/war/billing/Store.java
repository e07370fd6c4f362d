// Stand-in for the app store's billing service (not rebuilt): it keeps the product list the
// game offers and hands out purchase records that were never paid, so the game server's
// verification refuses them.
package com.syvalia.war.billing;

import com.syvalia.war.billing.util.Purchase;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Store {
	public final ArrayList<String> products = new ArrayList<String>();
	private int orders;

	public void clearProducts() {
		products.clear();
	}

	public void addProduct(String productId) {
		products.add(productId);
	}

	public Purchase purchase(String productId) {
		orders++;
		try {
			return new Purchase(new JSONObject().put("orderId", "order-" + orders).put("packageName", "com.syvalia.war")
					.put("productId", productId).put("purchaseToken", "unpaid-" + orders).toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
