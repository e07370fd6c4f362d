package com.syvalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.syvalia.actiongame.ui.GameSettingWindow;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.assets.SceneType;
import com.syvalia.audio.SoundManager;
import com.syvalia.host.StandInServer;
import com.syvalia.war.R;

import org.junit.Test;

/** The HUD in the castle and on the world map: the settings, a drag on the map, the action entrance. */
public class HudOpenersTest extends OverlayTest {
	static boolean cityMusic() {
		return SoundManager.music.get("audio/music_city.ogg").isPlaying();
	}

	@Test
	public void settingsTurnTheMusicAndTheSoundOff() throws Exception {
		// The castle's openers stand above the action entrance: mail, ranking, hot sale, settings
		// (the tests of what they open tap them).
		tap(734, 364);
		assertTrue(topWindow() instanceof GameSettingWindow);
		assertTrue(cityMusic());
		// The settings' buttons, top down: music, sound, block list.
		tap(400, 304);
		assertFalse(GameHelper.isMusicOn());
		assertFalse(cityMusic());
		tap(400, 304);
		assertTrue(cityMusic());
		tap(400, 234);
		assertFalse(GameHelper.isSoundOn());
	}

	@Test
	public void aDragPansTheMapAndBookmarksNothing() throws Exception {
		mapButton();
		assertEquals(SceneType.earth, screen().getMode());
		float x = screen().getWorldOverlay().map.x;
		Gdx.input.getInputProcessor().touchDown(400, 240, 0, 0);
		Gdx.input.getInputProcessor().touchDragged(300, 240, 0);
		Gdx.input.getInputProcessor().touchUp(300, 240, 0, 0);
		idle();
		assertFalse(shown(R.id.map_label_choose_layout));
		assertTrue(screen().getWorldOverlay().map.x > x);
	}

	@Test
	public void noActionEntranceWhileNoRunIsReady() throws Exception {
		// Past the guide the runs are the server's: with none offered there is no entrance.
		StandInServer standIn = new StandInServer();
		standIn.player.guideFinished = true;
		host.close();
		logIn(standIn);
		frames(0.1f);
		tap(734, 124);
		assertEquals(SceneType.castle, screen().getMode());
	}
}
