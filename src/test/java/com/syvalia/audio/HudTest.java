package com.syvalia.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.syvalia.assets.SceneType;
import com.syvalia.assets.WorldScreen;
import com.syvalia.host.GameHost;
import com.syvalia.host.ShadowAndroidGraphics;
import com.syvalia.war.WarGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game logged in on the stand-in server, going round its three scenes by the Hud's buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = {"com.badlogic.gdx.backends.android"})
public class HudTest {
	private static boolean playing(String music) {
		return SoundManager.music.get(music).isPlaying();
	}

	@Test
	public void theHudGoesFromTheCastleToTheMapAndBackAndIntoTheActionGame() throws Exception {
		try (GameHost host = new GameHost()) {
			WarGame game = (WarGame) Gdx.app.getApplicationListener();
			assertTrue(host.drawUntil(() -> game.getScreen() instanceof WorldScreen, 30000));
			WorldScreen screen = (WorldScreen) game.getScreen();
			assertEquals(SceneType.castle, screen.getMode());
			assertTrue(playing("audio/music_city.ogg"));

			// The Hud's world map button, 90 from the right and 10 from the bottom of 800x480; back to
			// the castle the button at its place; then the action entrance above it (a new player's guide run).
			GameHost.tap(734, 34);
			assertTrue(host.drawUntil(() -> screen.getMode() == SceneType.earth, 5000));
			assertNotNull(screen.getWorldStage());
			assertTrue(playing("audio/music_world.ogg"));
			assertFalse(playing("audio/music_city.ogg"));

			GameHost.tap(734, 34);
			assertTrue(host.drawUntil(() -> screen.getMode() == SceneType.castle, 5000));
			assertTrue(playing("audio/music_city.ogg"));
			assertFalse(playing("audio/music_world.ogg"));

			GameHost.tap(734, 124);
			assertTrue(host.drawUntil(() -> screen.getMode() == SceneType.action && screen.getActionGameLayer() != null, 30000));
			assertTrue(playing("audio/music_action.ogg"));
			assertFalse(playing("audio/music_city.ogg"));
		}
	}
}
