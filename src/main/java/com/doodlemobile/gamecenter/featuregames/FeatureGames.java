/*
 * Keeps the shared list of feature games and the registered FeatureViews. fetchGames posts a
 * FetchFeaturesTask to the background looper. That task calls loadGames, which fills the list and
 * then signals WorkerHandler with message 1. WorkerHandler forwards message 2 to mainHandler,
 * which calls reset on every registered view. nextGame lets each view cycle through the list by
 * its own gameIndex.
 */
package com.doodlemobile.gamecenter.featuregames;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import com.doodlemobile.gamecenter.cache.ImageCache;
import com.doodlemobile.gamecenter.net.HttpHelper;
import com.doodlemobile.gamecenter.net.NetUtils;
import com.doodlemobile.gamecenter.thread.BackgroundThread;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureGames {
	private ArrayList<FeatureGame> games = new ArrayList<FeatureGame>();

	public FeatureGame nextGame(FeatureView featureView) {
		FeatureGame ret = null;
		if (games.size() > 0) {
			// Wraps around: with 3 games and index 2, (2+1)%3 gives 0. With no games, the index
			// still advances and null is returned.
			featureView.gameIndex = (featureView.gameIndex + 1) % games.size();
			ret = games.get(featureView.gameIndex);
		} else {
			++featureView.gameIndex;
		}
		return ret;
	}

	public static FeatureGames sharedInstance = new FeatureGames();
	/**
	 * Replaced on every fetchGames call; FetchFeaturesTask sends its completion message through
	 * it.
	 */
	static WorkerHandler workerHandler = null;
	
	boolean loadGames(String json, Context context) {
		boolean success = false;
		if (json == null) {
			Log.w("DFeatureGamesFactory", "result = null, httpResponse.getEntity() is null");
		} else {
			try {
				// Cleared first, so a parse failure part way leaves the list empty.
				games.clear();
				
				ImageCache cache = ImageCache.getInstance(context);
				JSONObject response = new JSONObject(json);
				String dataJson = response.getString("data");

				JSONArray games = new JSONArray(dataJson);
				for (int i = 0; i < games.length(); ++i) {
					JSONObject data = (JSONObject) games.get(i);
					String pkgname = (String) data.get("pkgname");
					String description = (String) data.get("description");
					String url = (String) data.get("marketurl");
					String imageurl = (String) data.get("imageurl");
					// The cast throws if priority is not a JSON integer; the catch below then
					// reports failure.
					int priority = (Integer) data.get("priority");

					byte[] picData = null;
					Bitmap picBit = null;
					// Uses the cached image when there is one; otherwise downloads it and caches
					// only a non-empty download.
					if (!cache.contains(imageurl)) {
						picData = HttpHelper.getBytes(imageurl);

						if (picData != null && picData.length != 0) {
							picBit = BitmapFactory.decodeByteArray(picData, 0, picData.length);
							cache.put(imageurl, picData);
						}
					} else {
						picBit = cache.getBitmap(imageurl);
					}

					// only the first game with an image that is not installed yet is kept
					if (picBit != null && isNotInstalled(context, NetUtils.getPackageFromUrl(url))) {
						this.games.add(new FeatureGame(description, pkgname, url, picBit, priority));
						break;
					}
				}
				success = true;
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return success;
	}

	/**
	 * Returns true only when the package manager throws NameNotFoundException for the id.
	 */
	private static boolean isNotInstalled(Context context, String appId) {
		try {
			context.getPackageManager().getPackageInfo(appId, PackageManager.GET_UNINSTALLED_PACKAGES);
			return false;
		} catch (PackageManager.NameNotFoundException e) {
			return true;
		}
	}

	/**
	 * Built during construction of sharedInstance, so it uses the looper of the thread that
	 * initialises this class.
	 */
	Handler mainHandler = new FeatureResetHandler(this);

	public final void fetchGames(Context context) {
		if (!NetUtils.isNetworkAvailable(context)) {
			Log.w("DFeatureGamesFactory", "no network");
			return;
		}

		try {
			// A new handler on the shared background thread's looper for each fetch; the task is
			// posted to it.
			workerHandler = new WorkerHandler(this, BackgroundThread.getInstance().getLooper());
			workerHandler.post(new FetchFeaturesTask(this, context));
		} catch (Exception e) {
			Log.w("DFeatureGamesFactory", "getGameList() error" + e.getMessage());
			e.printStackTrace();
		}
	}

	public ArrayList<FeatureView> featureViews = new ArrayList<FeatureView>();

	public final void addFeatureView(FeatureView featureView) {
		try {
			int matchIdx = -1;
			int size = featureViews.size();
			for (int i = 0; i < size; i++) {
				// Views are matched by id, so a view with an id already present replaces the old
				// entry, which goes to the end of the list.
				if (featureViews.get(i).getId() == featureView.getId()) {
					matchIdx = i;
					break;
				}
			}
			if (matchIdx != -1)
				featureViews.remove(matchIdx);
			featureViews.add(featureView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
