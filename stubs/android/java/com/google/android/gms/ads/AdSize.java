// Stand-in for Google Play services' com.google.android.gms.ads.AdSize (the ad SDK is not part
// of this project): the size GameHelper.getAdSize returns.
package com.google.android.gms.ads;

public class AdSize {
}
