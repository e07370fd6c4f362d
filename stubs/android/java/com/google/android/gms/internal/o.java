// Stand-in for the obfuscated Google Play services ad request com.google.android.gms.internal.o
// (≈ AdRequest; i() ≈ the data handed to the ad loader).
package com.google.android.gms.internal;

public class o {
	public Object i() {
		return this;
	}
}
