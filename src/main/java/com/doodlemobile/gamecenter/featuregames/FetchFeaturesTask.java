/*
 * Background job that downloads the feature list from FeatureConfig.featuresUrl and loads it into
 * the owning FeatureGames. A successful load triggers the view-reset chain.
 */
package com.doodlemobile.gamecenter.featuregames;

import android.content.Context;
import android.util.Log;

import com.doodlemobile.gamecenter.config.FeatureConfig;
import com.doodlemobile.gamecenter.net.HttpHelper;

import org.apache.http.NameValuePair;

final class FetchFeaturesTask implements Runnable {
	private FeatureGames owner;

	FetchFeaturesTask(FeatureGames owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	private final Context context;
	public final void run() {
		String url = FeatureConfig.featuresUrl;
		String result = HttpHelper.getString(url, new NameValuePair[0]);
		if (result == null) {
			Log.e("NewFeatureview", "error!");
		} else {
			Log.i("here", result);
			boolean success = owner.loadGames(result, context);
			// Relies on fetchGames having set workerHandler before posting this task.
			if (success)
				FeatureGames.workerHandler.sendEmptyMessage(1);
		}
	}

}
