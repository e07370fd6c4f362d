// Stand-in for the obfuscated Google Play services ad loader com.google.android.gms.internal.Q
// (≈ the mediation adapter the ad manager reports a loaded request to).
package com.google.android.gms.internal;

public interface Q {
	void a(Object requestData);
}
