// Stand-in for the phone's GL thread: sizes the surface once, then draws frames
// (posted runnables, input, render) and lets the Android UI thread run its queue. Its media
// player takes every sound file as an hour long.
package com.syvalia.host;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

public final class Frames {
	private static final GL10 gl10 = StandInGL.of(GL10.class);

	/** Call once the activity is created: gives libGDX the stand-in GL and an 800x480 surface. */
	public static void start() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Gdx.gl = Gdx.gl20 = StandInGL.of(GL20.class);
		((AndroidGraphics) Gdx.graphics).onSurfaceChanged(gl10, 800, 480);
	}

	public static void draw(int count) {
		for (int i = 0; i < count; i++) {
			((AndroidGraphics) Gdx.graphics).onDrawFrame(gl10);
			ShadowLooper.idleMainLooper();
		}
	}
}
