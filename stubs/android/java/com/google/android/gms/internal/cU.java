// Stand-in for the obfuscated Google Play services listener bridge com.google.android.gms.internal.cU
// (≈ AdListener to IAdListener).
package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;

public class cU {
	public cU(AdListener listener) {
	}
}
