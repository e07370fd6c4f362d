// Stand-in for the obfuscated Google Play services availability check com.google.android.gms.common.f
// (≈ GooglePlayServicesUtil; a(Context) ≈ isGooglePlayServicesAvailable, 0 = SUCCESS).
package com.google.android.gms.common;

import android.content.Context;

public class f {
	/** Play services are not part of this host: 1 is SERVICE_MISSING. */
	public static int a(Context context) {
		return 1;
	}
}
