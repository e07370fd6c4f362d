package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.view.View;

import com.doodlemobile.gamecenter.config.FeatureConfig;
import com.doodlemobile.gamecenter.featuregames.CountryCheckTask;
import com.doodlemobile.gamecenter.featuregames.FeatureGames;
import com.syvalia.war.R;

/** The cross-promotion banner: the game's activity, and whether the banner is shown. */
public final class GameCenter {
	public static boolean featureVisible;
	private static Activity activity;

	public static Activity getActivity() {
		return activity;
	}

	/**
	 * Adds the (hidden) banner to the activity after the country check, and fetches the games it
	 * shows. Null addresses keep FeatureConfig's. Call on the UI thread.
	 */
	public static void start(Activity game, String countryUrl, String featuresUrl) {
		activity = game;
		if (countryUrl != null) FeatureConfig.countryUrl = countryUrl;
		if (featuresUrl != null) FeatureConfig.featuresUrl = featuresUrl;
		if (FeatureConfig.featureLayoutId == 0) FeatureConfig.featureLayoutId = R.layout.feature_banner;
		new CountryCheckTask().execute();
		FeatureGames.sharedInstance.fetchGames(game);
	}

	/** Shows or hides the banner; any thread. */
	public static void setFeatureVisible(final boolean visible) {
		featureVisible = visible;
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (FeatureConfig.bannerView != null) {
						FeatureConfig.bannerView.setVisibility(featureVisible ? View.VISIBLE : View.GONE);
					}
				}
			});
		}
	}
}
