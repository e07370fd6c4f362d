/*
 * Logs each event at info level as its type, category, action and label, separated by spaces.
 */
package com.doodlemobile.gamecenter;

import android.util.Log;

public final class EventTracker {
	public static void trackEvent(int type, String category, String action, String label, boolean interactive) {
		Log.i("EventTracker", type + " " + category + " " + action + " " + label);
	}
}
