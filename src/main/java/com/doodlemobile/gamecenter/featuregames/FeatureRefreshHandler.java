/*
 * Runs a FeatureView's periodic game rotation. Each message refreshes when forced or when the
 * interval has passed, then schedules the next check. Icon and admob modes swap games through a
 * two-part flip; FlipAnimationListener finishes it.
 */
package com.doodlemobile.gamecenter.featuregames;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class FeatureRefreshHandler extends Handler {
	FeatureView featureView;
	FeatureRefreshHandler(FeatureView featureView) {
		this.featureView = featureView;
	}

	public final void handleMessage(Message msg) {
		try {
			long now = SystemClock.uptimeMillis();
			boolean forceRefresh = false;
			// A Boolean true in msg.obj forces a refresh whatever the elapsed time.
			if (msg != null && msg.obj instanceof Boolean) {
				Log.e("Featureview","forceRefresh? false");
				if ((Boolean) msg.obj) {
					forceRefresh = true;
				}
			}
			if (forceRefresh || 
					now - featureView.lastRefreshTime > featureView.refreshInterval * 1000) {
				featureView.lastRefreshTime = now;
				// icon and admob modes switch games with a flip animation
				if (featureView.contentView.getVisibility() == View.VISIBLE) {
					// First half of the flip, 0 to -90 degrees; the listener swaps the game once
					// the view is edge-on.
					if (featureView.featureMode != null && (featureView.featureMode.equals("icon") || featureView.featureMode.equals("admob"))) {
						final float centerX = featureView.getWidth() / 2.0f;
						final float centerY = featureView.getHeight() / 2.0f;

						// Create a new 3D rotation with the supplied parameter
						// The animation listener is used to trigger the next animation
						
						final FlipAnimation rotation = new FlipAnimation(0, -90, centerX, centerY);
						rotation.setDuration(500);
						rotation.setFillAfter(true);
						rotation.setInterpolator(new DecelerateInterpolator());
						rotation.setAnimationListener(new FlipAnimationListener(this));
						featureView.startAnimation(rotation);
					} else {
						featureView.showNextGame();
					}
				}
				
			}
			// Runs even when nothing was refreshed, so the polling continues.
			featureView.scheduleNextRefresh();
		
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
