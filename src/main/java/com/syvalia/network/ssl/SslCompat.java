package com.syvalia.network.ssl;

import android.os.Build;

/** Which https socket factory GameHelper's HTTP clients register. */
public final class SslCompat {
	/** Only platforms older than Gingerbread get the custom factory; later ones use their own. */
	public static boolean useCustomSocketFactory() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD;
	}
}
