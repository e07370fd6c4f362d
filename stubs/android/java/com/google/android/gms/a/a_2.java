// Stand-in for the obfuscated Google Play services object wrapper com.google.android.gms.a.a_2
// (≈ IObjectWrapper), the ad frame the ad manager hands out.
package com.google.android.gms.a;

public interface a_2 {
}
