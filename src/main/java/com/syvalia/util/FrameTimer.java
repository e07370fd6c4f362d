package com.syvalia.util;

import com.badlogic.gdx.utils.TimeUtils;

/** The time between the last two frames of the world screen, in milliseconds. */
public final class FrameTimer {
	public static long frameMillis;
	private static long last;

	public static void update() {
		long now = TimeUtils.millis();
		frameMillis = last == 0 ? 0 : now - last;
		last = now;
	}
}
