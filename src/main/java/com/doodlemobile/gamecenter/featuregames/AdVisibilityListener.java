package com.doodlemobile.gamecenter.featuregames;

import android.view.View;

import com.doodlemobile.gamecenter.GameCenter;
import com.doodlemobile.gamecenter.config.FeatureConfig;

/**
 * Ad listener that shows or hides the banner view set up by
 * CountryCheckTask.
 */
final class AdVisibilityListener extends com.google.android.gms.ads.a_2 {
	AdVisibilityListener(CountryCheckTask countryCheckTask) {

	}

	/**
	 * Sets the visibility of the view in which the ad banner was built at
	 * CountryCheckTask onPostExecute.
	 */
	@Override
	public final void a() {
		super.a();
		if (FeatureConfig.bannerView != null) {
			if (GameCenter.featureVisible)
				FeatureConfig.bannerView.setVisibility(View.VISIBLE);
			else
				FeatureConfig.bannerView.setVisibility(View.GONE);
		}
	}
}
