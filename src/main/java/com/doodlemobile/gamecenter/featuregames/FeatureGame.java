/*
 * Holds one promoted game's description, package name, market address and image, which FeatureView
 * reads when it shows that game.
 */
package com.doodlemobile.gamecenter.featuregames;

import android.graphics.Bitmap;

/** One promoted game of the feature list. */
final class FeatureGame {
	final String description;
	final String name;
	final String marketUrl;
	final Bitmap image;

	FeatureGame(String description, String pkgname, String marketUrl, Bitmap image, int priority) {
		this.description = description;
		this.name = pkgname;
		this.marketUrl = marketUrl;
		this.image = image;
	}
}
