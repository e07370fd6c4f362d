package com.syvalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvalia.actiongame.ui.BaseWindow;
import com.syvalia.actiongame.ui.PauseInActionWindow;
import com.syvalia.assets.SceneType;
import com.syvalia.assets.WorldScreen;
import com.syvalia.assets.earth.EarthMap;
import com.syvalia.audio.WindowManager;
import com.syvalia.host.Frames;
import com.syvalia.host.GameHost;
import com.syvalia.host.StandInServer;
import com.syvalia.protobuf.ActionGameMessage.ActionGameInfo;
import com.syvalia.protobuf.ActionGameMessage.ActionGameTrigger;
import com.syvalia.protobuf.ActionGameMessage.ItemedMonster;
import com.syvalia.protobuf.ActionGameMessage.MonsterWaveInfo;
import com.syvalia.war.R;
import com.syvalia.war.WarGame;

import java.lang.reflect.Field;

import org.junit.Test;

/** Game windows over the castle and the action game, and the chat under them. */
public class GameWindowTest extends OverlayTest {
	private static View gameView() {
		return ((AndroidGraphics) Gdx.graphics).getView();
	}

	/** A finger put down and dragged dx pixels sideways (0: a tap), as Android hands it to the game. */
	private static void drag(float x, float y, float dx) {
		gameView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		gameView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
		gameView().dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y, 0));
		Frames.draw(1);
	}

	@Test
	public void windowsKeepTheCastleStillAndTheChatHiddenUntilTheLastCloses() throws Exception {
		WorldScreen screen = (WorldScreen) ((WarGame) Gdx.app.getApplicationListener()).getScreen();
		Vector3 camera = screen.getCityStage().getCamera().position;
		until(() -> activity.messenger.mode == ChatMode.simple_chat_normal);

		// The back key opens the exit window: the chat goes and a drag over the window moves nothing.
		back();
		assertEquals(1, WindowManager.countPopups());
		assertFalse(shown(R.id.simple_chat));
		float x = camera.x, y = camera.y;
		drag(400, 240, 100);
		assertEquals(x, camera.x, 0);
		assertEquals(y, camera.y, 0);

		// The chat comes back with the window gone.
		back();
		assertEquals(0, WindowManager.countPopups());
		assertEquals(ChatMode.simple_chat_normal, activity.messenger.mode);
		assertTrue(shown(R.id.simple_chat));
		// The castle moves again; the modal wait's overlay holds it still.
		drag(400, 240, 100);
		assertNotEquals(x, camera.x, 1);
		x = camera.x;
		WindowManager.showModal();
		drag(400, 240, -100);
		assertEquals(x, camera.x, 0);
		WindowManager.restoreInput();

		// On the world map (the Hud's button) a window takes the drag the map would have had.
		drag(715, 465, 0);
		until(() -> screen.getMode() == SceneType.earth);
		EarthMap map = screen.getWorldOverlay().map;
		back();
		x = map.x;
		drag(400, 240, 100);
		assertEquals(x, map.x, 0);
		back();
		drag(400, 240, 100);
		assertNotEquals(x, map.x, 0.1f);
	}

	@Test
	public void aChatTheActionGamePutAwayStaysAwayWhenItsWindowCloses() throws Exception {
		// Past the guide, with a run offered, the action game's pause button opens a window.
		StandInServer standIn = new StandInServer();
		standIn.player.guideFinished = true;
		standIn.player.actionGame = ActionGameInfo.newBuilder().setHasActionGame(true).setTrigger(ActionGameTrigger.getDefaultInstance())
				.addMonsterWaveInfos(MonsterWaveInfo.newBuilder().setTimeLast(100000).addItemedMonsters(ItemedMonster.newBuilder().setActionMonsterId(1)).build()).build();
		host.close();
		logIn(standIn);
		// A window shown and closed in the castle gives the chat back once.
		until(() -> activity.messenger.mode == ChatMode.simple_chat_normal);
		back();
		back();
		assertEquals(ChatMode.simple_chat_normal, activity.messenger.mode);

		tap(734, 124);
		until(() -> screen().getActionGameLayer() != null);
		frames(0.2f);
		assertEquals(ChatMode.none, activity.messenger.mode);
		tap(40, 440);
		frames(0.2f);
		assertTrue(topWindow() instanceof PauseInActionWindow);
		Field close = BaseWindow.class.getDeclaredField("closeButton");
		close.setAccessible(true);
		GameHost.tap((Actor) close.get(topWindow()));
		frames(0.3f);
		assertNull(topWindow());
		assertEquals(ChatMode.none, activity.messenger.mode);
	}
}
