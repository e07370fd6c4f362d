/*
 * Animation that rotates a view about its horizontal axis from one angle to another. The rotation
 * is centred on a given pivot.
 */
package com.doodlemobile.gamecenter.featuregames;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class FlipAnimation extends Animation {
	private final float startDegrees;
	private final float endDegrees;
	private final float pivotX;
	private final float pivotY;
	private Camera camera;

	public FlipAnimation(float startDegrees, float endDegrees, float pivotX, float pivotY) {
		this.startDegrees = startDegrees;
		this.endDegrees = endDegrees;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}

	@Override
	public final void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The Camera is created here, so the framework must call initialize before
		// applyTransformation.
		camera = new Camera();
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		// Linear in interpolated time: from 0 to -90 at time 0.5 gives -45 degrees.
		final float degrees = startDegrees + interpolatedTime * (endDegrees - startDegrees);
		final float centerX = pivotX;
		final float centerY = pivotY;
		final Camera camera = this.camera;

		final Matrix matrix = t.getMatrix();

		camera.save();
		camera.rotateX(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Translating by minus the pivot before and plus it after makes the rotation happen about
		// the pivot, not the view's top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
