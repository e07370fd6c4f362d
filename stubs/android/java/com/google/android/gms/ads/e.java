// Stand-in for the obfuscated Google Play services banner view com.google.android.gms.ads.e
// (≈ AdView: a(a_2) ≈ setAdListener, a(b_2) ≈ loadAd). There is no ad service here: it stays an
// empty view, loads nothing from outside and never tells its listener an ad arrived.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class e extends View {
	public e(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(a_2 listener) {
	}

	public void a(b_2 request) {
	}
}
