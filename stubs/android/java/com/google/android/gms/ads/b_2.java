// Stand-in for the obfuscated Google Play services ad request com.google.android.gms.ads.b_2
// (≈ AdRequest; a ≈ DEVICE_ID_EMULATOR).
package com.google.android.gms.ads;

public class b_2 {
	public static final String a = "emulator";
}
