// Stand-in for the obfuscated Google Play services unwrapper com.google.android.gms.a.d
// (≈ ObjectWrapper; a(a_2) ≈ unwrap).
package com.google.android.gms.a;

public class d {
	public static Object a(a_2 wrapper) {
		return wrapper;
	}
}
