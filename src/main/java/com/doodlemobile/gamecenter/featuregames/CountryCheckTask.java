/*
 * Decides in the background whether the ad banner or the feature banner should be shown, then
 * attaches the chosen banner to the current activity. checkCountry sets showAds, either from
 * SettingsCache entries that are still fresh or from the JSON returned by
 * FeatureConfig.countryUrl. onPostExecute runs after doInBackground finishes and reads showAds to
 * pick a layout. It stores the inflated view in the shared FeatureConfig.bannerView and adds it
 * over the activity content, with visibility following GameCenter.featureVisible.
 */
package com.doodlemobile.gamecenter.featuregames;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.doodlemobile.gamecenter.GameCenter;
import com.doodlemobile.gamecenter.cache.SettingsCache;
import com.doodlemobile.gamecenter.config.FeatureConfig;
import com.doodlemobile.gamecenter.net.HttpHelper;
import com.google.android.gms.ads.b_2;

import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task that asks the server for the list of AdMob countries and then adds
 * either the feature banner or an ad banner to the current activity.
 */
public final class CountryCheckTask extends AsyncTask<Object, Object, Object> {
    /**
     * Stays false unless a fresh cached value or a country match sets it; this is the only result
     * onPostExecute acts on.
     */
    private boolean showAds = false;
    /**
     * Taken from GameCenter in the constructor; if it is null, onPostExecute adds nothing.
     */
    private Activity activity = null;

    @Override
    protected final Object doInBackground(Object... params) {
        // Returns the raw response, or null on a cache hit; onPostExecute passes it to super and
        // otherwise ignores it.
        return checkCountry();
    }

    /**
     * Inflates the banner layout and adds it to the activity once
     * doInBackground has finished.
     */
    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        try {
            if (activity != null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The ad path is taken only when ads are wanted and the two layout ids differ; if
                // the ids are equal, the feature layout is used even when showAds is true.
                if (showAds && FeatureConfig.adLayoutId != FeatureConfig.featureLayoutId) {
                    // A result of 0 from f.a selects the ad layout; any other value falls back to
                    // the feature layout.
                    if (com.google.android.gms.common.f.a(activity) == 0) {
                        if(FeatureConfig.adLayoutId == 0){
                            // Returns before anything is inflated or added, so the activity gets
                            // no banner.
                            return;
                        }
                        FeatureConfig.bannerView = inflater.inflate(FeatureConfig.adLayoutId,
                                    null);
                            if(FeatureConfig.bannerView != null){
                                // Expects the root to be a RelativeLayout whose first child is a
                                // RelativeLayout holding the ad view first; any other structure
                                // throws a ClassCastException, which the catch below logs.
                                View adView = ((RelativeLayout)((RelativeLayout)FeatureConfig.bannerView).getChildAt(0)).getChildAt(0);
                                if(adView != null){
                                    // The listener is registered before the request is sent, so
                                    // its a() callback can show or hide bannerView according to
                                    // GameCenter.featureVisible.
                                    b_2 adRequest = new com.google.android.gms.ads.c().a(b_2.a).a();

                                    ((com.google.android.gms.ads.e)adView).a(new AdVisibilityListener(this));
                                    ((com.google.android.gms.ads.e)adView).a(adRequest);
                                }
                            }
                    }else{
                        FeatureConfig.bannerView = inflater.inflate(FeatureConfig.featureLayoutId,
                                null);

                        if(GameCenter.featureVisible)
                            FeatureConfig.bannerView.setVisibility(View.VISIBLE);
                        else
                            FeatureConfig.bannerView.setVisibility(View.GONE);
                    }
                } else{
                    // A feature layout id of 0 returns early, so no view is added.
                    if(FeatureConfig.featureLayoutId == 0){
                        return;
                    }
                    FeatureConfig.bannerView = inflater.inflate(FeatureConfig.featureLayoutId,
                            null);
                    if(GameCenter.featureVisible)
                        FeatureConfig.bannerView.setVisibility(View.VISIBLE);
                    else
                        FeatureConfig.bannerView.setVisibility(View.GONE);
                }
                // Reached by all three branches unless they return early; fill-parent params lay
                // the banner over the whole existing content.
                activity.addContentView(FeatureConfig.bannerView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                                RelativeLayout.LayoutParams.FILL_PARENT));
            }

        } catch (Exception e) {
            // Inflation, cast or add failures end here; bannerView may already hold a view that
            // was never added.
            e.printStackTrace();
        }
    }
    
    /**
     * Uses the current game activity.
     */
    public CountryCheckTask(){
    	// Must run while GameCenter has an activity, because checkCountry and onPostExecute both
    	// use it.
    	this.activity = GameCenter.getActivity();
    }

    /**
     * Uses the cached showadmob value while it is still valid; otherwise asks
     * the server for the AdMob country list and checks whether the user's
     * country is in it.
     */
    private String checkCountry() {
        SettingsCache cache = SettingsCache.getInstance(activity);
        String serverURL = FeatureConfig.countryUrl;
        String result = null;

        // Cached value plus timestamp with cache-control means use the cache or refetch; with no
        // cache-control it refetches with If-Modified-Since; with no cached value it fetches
        // plainly.
        if (cache.contains("showadmob") && cache.contains("showadmob-lastmodified")) {
            Long lastModified = cache.getLong("showadmob-lastmodified");
            if (cache.contains("showadmob-cachecontrol")) {
                Long cacheControl = cache.getLong("showadmob-cachecontrol");
                // For example, lastModified 1,000,000 and cacheControl 60,000 reuse the cached
                // flag until the clock passes 1,060,000 ms.
                if (System.currentTimeMillis() < lastModified + cacheControl) {
                    showAds = cache.getBoolean("showadmob");
                    return null;
                } else {
                    // Stale cache: at most two tries, stopping at the first non-null response.
                    int attemps = 0;
                    do {
                        attemps++;
                        result = HttpHelper.getString(serverURL, new NameValuePair[0]);
                        Log.i("getMutiCountry", "" + result);
                        if (result != null) {
                            break;
                        }
                    } while (attemps < 2);
                }
            } else {
                int attemps = 0;
                do {
                    attemps++;
                    // The stored timestamp is sent as an If-Modified-Since pair; there are at most
                    // two tries.
                    result = HttpHelper.getString(serverURL, new BasicNameValuePair("If-Modified-Since", String.valueOf(lastModified)));
                    Log.i("getMutiCountry", "" + result);
                    if (result != null) {
                        break;
                    }
                } while (attemps < 2);
            }
        } else {
            // No cached value: at most two tries, stopping once a response arrives.
            int attemps = 0;
            do {
                attemps++;
                result = HttpHelper.getString(serverURL, new NameValuePair[0]);
                Log.i("getMutiCountry", "" + result);
            } while (result == null && attemps < 2);
        }

        // A null or empty response leaves showAds false.
        if (result != null && result.length() != 0) {
            try {
                JSONObject jsonResponse = new JSONObject(result);
                int retcode = jsonResponse.getInt("retcode");
                Log.i("getMutiCountry", jsonResponse.getString("message"));

                String userCountry = null;
                // A retcode of 1 uses the device locale's country; any other retcode uses the
                // server's "country" field.
                if (retcode == 1) {
                    userCountry = Locale.getDefault().getCountry();
                    Log.i("getMutiCountry", "" + userCountry);
                } else {
                    userCountry = jsonResponse.getString("country").toString();
                }

                JSONArray countries = jsonResponse.getJSONArray("adMobCountries");
                for(int i = 0; i < countries.length(); i++)
                {
                    // The match ignores case, so "us" matches "US"; the first match sets showAds
                    // and stops the scan.
                    if (userCountry != null && userCountry.equalsIgnoreCase(countries.getString(i))) {
                        showAds = true;
                        break;
                    }
                }

                // Results are cached only when retcode is not 1 and the response has
                // Last-Modified. The stored time is the local clock, not that header. Without
                // Cache-Control, the next run takes the If-Modified-Since branch.
                if (retcode != 1 && jsonResponse.has("Last-Modified")) {
                    cache.put("showadmob", showAds);
                    cache.put("showadmob-lastmodified", System.currentTimeMillis());
                    if (jsonResponse.has("Cache-Control")) {
                        cache.put("showadmob-cachecontrol", jsonResponse.getLong("Cache-Control"));
                    }
                }
            } catch(JSONException e) {
                // A missing key or bad JSON keeps whatever showAds was set to before the error.
                Log.i("getMutiCountry", "error!!");
                e.printStackTrace();
            }
        }

        Log.i("getMutiCountry", "" + showAds);
        return result;
    }
}
