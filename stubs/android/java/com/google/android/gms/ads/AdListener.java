// Stand-in for Google Play services' com.google.android.gms.ads.AdListener (the ad SDK is not
// part of this project): the listener type GameHelper's ad view takes. It shows and loads nothing.
package com.google.android.gms.ads;

public class AdListener {
}
