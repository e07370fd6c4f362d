/*
 * Completes the flip that FeatureRefreshHandler starts. When the first half ends, it shows the
 * next game and plays the second half from 90 to 0 degrees.
 */
package com.doodlemobile.gamecenter.featuregames;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

//An animation listener to receive notifications of animation events.

final class FlipAnimationListener implements Animation.AnimationListener {

	private FeatureRefreshHandler owner;

	FlipAnimationListener(FeatureRefreshHandler owner) {
		this.owner = owner;
	}

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		// The game swaps while the view is edge-on, so the change is not seen.
		owner.featureView.showNextGame();

		final float centerX = owner.featureView.getWidth() / 2.0f;
		final float centerY = owner.featureView.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
    	final FlipAnimation rotation = new FlipAnimation(90, 0, centerX, centerY);
    	// Matches the first half's 500 ms and interpolator, so both halves look alike.
    	rotation.setDuration(500);
    	rotation.setFillAfter(true);
    	rotation.setInterpolator(new DecelerateInterpolator());

    	owner.featureView.startAnimation(rotation);

	}

	public final void onAnimationRepeat(Animation animation) {
	}
}
