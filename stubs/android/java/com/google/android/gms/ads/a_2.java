// Stand-in for the obfuscated Google Play services ad listener com.google.android.gms.ads.a_2
// (≈ AdListener; a() ≈ onAdLoaded). No ad is ever loaded here, so nothing calls a().
package com.google.android.gms.ads;

public class a_2 {
	public void a() {
	}
}
