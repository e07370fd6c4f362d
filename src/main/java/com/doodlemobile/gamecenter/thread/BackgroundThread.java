package com.doodlemobile.gamecenter.thread;

import android.os.HandlerThread;

/** The one looper thread the game center's network work runs on. */
public final class BackgroundThread extends HandlerThread {
	private static BackgroundThread instance;

	private BackgroundThread() {
		super("gamecenter");
	}

	public static synchronized BackgroundThread getInstance() {
		if (instance == null) {
			instance = new BackgroundThread();
			instance.start();
		}
		return instance;
	}
}
