package com.syvalia.audio;

/**
 * Plays a sound for the Android views; the sound queue is drained on the GL thread.
 */
public final class SoundPlayer {
	public static void play(String path) {
		SoundManager.queueSound(path);
	}
}
