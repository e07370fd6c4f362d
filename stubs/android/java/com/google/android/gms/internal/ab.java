// Stand-in for the obfuscated Google Play services size parcel com.google.android.gms.internal.ab
// (≈ AdSizeParcel: a() gives the AdSize back).
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class ab {
	private final AdSize size;

	public ab(Context context, AdSize size) {
		this.size = size;
	}

	public AdSize a() {
		return size;
	}
}
