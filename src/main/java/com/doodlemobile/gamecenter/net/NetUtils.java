/*
 * Tells whether an active, connected network exists, and pulls the id query parameter out of a
 * market address; an address without an id gives null.
 */
package com.doodlemobile.gamecenter.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public final class NetUtils {
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The package a market address names: its id parameter ("market://details?id=PKG"). */
	public static String getPackageFromUrl(String url) {
		return Uri.parse(url).getQueryParameter("id");
	}
}
