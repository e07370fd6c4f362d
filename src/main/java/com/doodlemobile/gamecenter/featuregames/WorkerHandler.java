/*
 * Handler on the background thread that passes load completion on to the main handler.
 */
package com.doodlemobile.gamecenter.featuregames;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class WorkerHandler extends Handler {
	private FeatureGames owner;

	public WorkerHandler(FeatureGames owner, Looper backgroundThreadLooper) {
		super(backgroundThreadLooper);
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		// Message 1 comes from FetchFeaturesTask; it becomes message 2 for FeatureResetHandler.
		if (msg.what == 1) {
			owner.mainHandler.sendEmptyMessage(2);
		}
	}
}
