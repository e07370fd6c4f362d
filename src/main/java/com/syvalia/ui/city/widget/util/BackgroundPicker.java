/*
 * Static wrappers over libGDX MathUtils for random integers, floats and booleans, flooring and
 * degree-based trigonometry.
 */
package com.syvalia.ui.city.widget.util;

import com.badlogic.gdx.math.MathUtils;

/**
 * Random picks and angle helpers over libGDX MathUtils; integer bounds are inclusive.
 */
public class BackgroundPicker {
	public static int random(int max) {
		// Inclusive: random(3) returns 0, 1, 2 or 3; randomInt and pick do the same.
		return MathUtils.random(max);
	}

	public static float random(float max) {
		return MathUtils.random(max);
	}

	public static int randomInt(int max) {
		return MathUtils.random(max);
	}

	public static float randomFloat(float max) {
		return MathUtils.random(max);
	}

	public static int pick(int max) {
		return MathUtils.random(max);
	}

	public static boolean randomBoolean() {
		return MathUtils.randomBoolean();
	}

	public static int toCell(float value) {
		// Floors rather than truncates: 2.7 gives 2 and -0.5 gives -1.
		return MathUtils.floor(value);
	}

	public static float cosDeg(float degrees) {
		return MathUtils.cosDeg(degrees);
	}

	public static float sinDeg(float degrees) {
		return MathUtils.sinDeg(degrees);
	}
}
