/*
 * Wraps the private gamecenter_settings preference file behind one lazily made instance; missing
 * keys read as 0 or false, so only contains tells an absent value from a stored default.
 */
package com.doodlemobile.gamecenter.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** The game center's remembered server answers, kept in its own preference file. */
public final class SettingsCache {
	private static SettingsCache instance;
	private final SharedPreferences prefs;

	private SettingsCache(Context context) {
		prefs = context.getSharedPreferences("gamecenter_settings", Context.MODE_PRIVATE);
	}

	public static synchronized SettingsCache getInstance(Context context) {
		if (instance == null) {
			// Using the application context keeps the shared instance from holding on to an
			// activity.
			instance = new SettingsCache(context.getApplicationContext());
		}
		return instance;
	}

	public boolean contains(String key) {
		return prefs.contains(key);
	}

	public long getLong(String key) {
		return prefs.getLong(key, 0);
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void put(String key, boolean value) {
		// apply writes in the background, so the call returns before the disk is updated.
		prefs.edit().putBoolean(key, value).apply();
	}

	public void put(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}
}
