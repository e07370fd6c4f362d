// Stand-in for the obfuscated Google Play services ad manager factory com.google.android.gms.internal.cV
// (≈ AdManagerCreator). There is no ad service here: the manager it makes has no ad frame and
// loads nothing from outside (a load always reports no ad).
package com.google.android.gms.internal;

import android.content.Context;

public class cV {
	public static f a(Context context, final ab size, String adUnitId, Q loader) {
		return new f() {
			public void b() {
			}

			public ab i() {
				return size;
			}

			public com.google.android.gms.a.a_2 a() {
				return null;
			}

			public void d() {
			}

			public void e() {
			}

			public void a(cU l) {
			}

			public boolean a(z request) {
				return false;
			}
		};
	}
}
