/*
 * Opens the market page for the game shown in a FeatureView. It records a click event first.
 */
package com.doodlemobile.gamecenter.featuregames;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.doodlemobile.gamecenter.EventTracker;

final class MarketClickListener implements View.OnClickListener {
	private FeatureView featureView;

	MarketClickListener(FeatureView featureView) {
		this.featureView = featureView;
	}

	public final void onClick(View v) {
		// Does nothing until the view has both an intent and a current game.
		if (featureView.marketIntent != null && featureView.currentGame != null) {
			try {
				EventTracker.trackEvent(2, featureView.currentGame.name, "Clicks", "" + featureView.sourceName + "_" + featureView.currentGame.name,
						false);
				featureView.context.startActivity(featureView.marketIntent);
			} catch (Exception e) {
				// Any failure to start the activity, including the tracking call, shows a centred
				// toast instead.
				Toast toast = Toast.makeText(featureView.context, "Market Not Work", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}

}
