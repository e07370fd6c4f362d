package com.doodlemobile.gamecenter.config;

import android.view.View;

/** Where the banner comes from: its layouts (0 = none) and the two feature-server addresses. */
public final class FeatureConfig {
	public static int adLayoutId;
	public static int featureLayoutId;
	public static View bannerView;
	public static String countryUrl = "http://geo.example/feature_server/geo-ip/test.php";
	public static String featuresUrl = "http://featureview.example/featureview/getfeatureview/";
}
