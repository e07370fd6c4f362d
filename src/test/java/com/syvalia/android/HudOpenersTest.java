package com.syvalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.syvalia.actiongame.ui.CastleRankPage;
import com.syvalia.actiongame.ui.GameSettingWindow;
import com.syvalia.actiongame.ui.HotSaleWindow;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.assets.SceneType;
import com.syvalia.assets.WorldScreen;
import com.syvalia.audio.SoundManager;
import com.syvalia.audio.WindowManager;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.ActionGameMessage.ActionGameInfo;
import com.syvalia.protobuf.ActionGameMessage.ActionGameTrigger;
import com.syvalia.protobuf.CastleMessage.NewbieGuideInfo;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.MapCastle;
import com.syvalia.protobuf.WarMessage.MapInfoUpdatesPush;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.war.R;

import org.junit.Test;

/** The HUD's openers tapped in the castle and on the world map. */
public class HudOpenersTest extends OverlayTest {
	WorldScreen screen() {
		return (WorldScreen) ((Game) Gdx.app.getApplicationListener()).getScreen();
	}

	static boolean cityMusic() {
		return SoundManager.music.get("audio/music_city.ogg").isPlaying();
	}

	@Test
	public void castleButtonsOpenMailRankingHotSaleAndSettings() throws Exception {
		// The castle's openers stand above the action entrance: mail, ranking, hot sale, settings.
		tap(734, 184);
		assertTrue(shown(R.id.mail_layout));
		tap(734, 244);
		assertTrue(topWindow() instanceof CastleRankPage);
		WindowManager.getInstance().closeAllPopups();
		tap(734, 304);
		assertTrue(topWindow() instanceof HotSaleWindow);
		WindowManager.getInstance().closeAllPopups();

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
		tap(400, 164);
		assertTrue(shown(R.id.block_layout));
	}

	@Test
	public void mapButtonsOpenSearchAndBookmarksAndATapBookmarksThePlace() throws Exception {
		int kingdom = GameState.playerInfo.kingdom;
		tap(734, 34);
		assertEquals(SceneType.earth, screen().getMode());
		server.push(Msg.newBuilder().setExtension(WarMessage.mapInfoUpdatesPush, MapInfoUpdatesPush.newBuilder()
				.addCastles(MapCastle.newBuilder().setName("Rival").setPartition(kingdom).setX(104).setY(118).build()).build()).build());
		until(() -> screen().getWorldOverlay().map.castles.containsKey("Rival"));
		frames(0.1f);
		// The map's openers stand above the way back: search, bookmarks.
		tap(730, 94);
		assertTrue(shown(R.id.map_search_layout));
		tap(730, 149);
		assertTrue(shown(R.id.map_label_show_layout));

		// The player's castle is in the middle (400, 240); Rival's 4 places right and 2 down.
		tap(656, 112);
		assertTrue(shown(R.id.map_label_choose_layout));
		assertEquals("Rival", text(R.id.map_label_name_edit));
		assertEquals("Location: K " + kingdom + " X 104 Y 118", text(R.id.map_label_location_text));
		click(R.id.map_label_cancel_button);

		// A drag pans the map and bookmarks nothing.
		float x = screen().getWorldOverlay().map.x;
		Gdx.input.getInputProcessor().touchDown(400, 240, 0, 0);
		Gdx.input.getInputProcessor().touchDragged(300, 240, 0);
		Gdx.input.getInputProcessor().touchUp(300, 240, 0, 0);
		idle();
		assertFalse(shown(R.id.map_label_choose_layout));
		assertTrue(screen().getWorldOverlay().map.x > x);
	}

	@Test
	public void theActionEntranceShowsOnlyWhileARunIsReady() throws Exception {
		try {
			// Past the guide the runs are the server's: with none offered there is no entrance.
			GameState.newbieGuide.update(NewbieGuideInfo.newBuilder().setFinished(true).build());
			frames(0.1f);
			tap(734, 124);
			assertEquals(SceneType.castle, screen().getMode());
			GameState.actionGame.update(ActionGameInfo.newBuilder().setHasActionGame(true)
					.setTrigger(ActionGameTrigger.getDefaultInstance()).build());
			frames(0.1f);
			tap(734, 124);
			assertEquals(SceneType.action, screen().getMode());
		} finally {
			GameState.newbieGuide.update(NewbieGuideInfo.getDefaultInstance());
			GameState.actionGame.update(ActionGameInfo.getDefaultInstance());
		}
	}
}
