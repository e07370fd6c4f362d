/*
 * Resets every registered FeatureView when it receives message 2, which WorkerHandler sends after
 * games load.
 */
package com.doodlemobile.gamecenter.featuregames;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class FeatureResetHandler extends Handler {
	private FeatureGames owner;
	FeatureResetHandler(FeatureGames feature) {
		owner = feature;
	}

	@Override public final void handleMessage(Message msg) {
		// Other message codes are ignored.
		if (msg.what == 2) {
			int size = owner.featureViews.size();
			Log.i("main handler", "calling reset and feature view size = " + size);
			for (int i = 0; i < size; ++i)
				owner.featureViews.get(i).reset();
		}
	}
}
