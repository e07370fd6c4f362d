// Stand-in for the obfuscated Google Play services ad request builder com.google.android.gms.ads.c
// (≈ AdRequest.Builder: a(String) ≈ addTestDevice, a() ≈ build). No ad is requested anywhere here,
// so the test devices are not kept.
package com.google.android.gms.ads;

public class c {
	public c a(String device) {
		return this;
	}

	public b_2 a() {
		return new b_2();
	}
}
