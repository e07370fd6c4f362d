// Stand-in for the obfuscated Google Play services request parcel com.google.android.gms.internal.z
// (≈ AdRequestParcel).
package com.google.android.gms.internal;

import android.content.Context;

public class z {
	public z(Context context, o request) {
	}
}
