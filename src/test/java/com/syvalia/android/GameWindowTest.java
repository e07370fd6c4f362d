package com.syvalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector3;
import com.syvalia.actiongame.ui.HotSaleWindow;
import com.syvalia.assets.SceneType;
import com.syvalia.assets.WorldScreen;
import com.syvalia.assets.earth.EarthMap;
import com.syvalia.audio.WindowManager;
import com.syvalia.audio.WindowType;
import com.syvalia.host.Frames;
import com.syvalia.war.R;
import com.syvalia.war.WarGame;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

/** Game windows over the castle, opened and closed with the phone's back key. */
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

	/** The back key pressed, then the window's closing played out. */
	private static void back() {
		gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Frames.draw(1);
		ShadowSystemClock.advanceBy(Duration.ofMillis(200));
		Frames.draw(2);
	}

	@Test
	public void windowsKeepTheCastleStillAndTheChatHiddenUntilTheLastCloses() throws Exception {
		WorldScreen screen = (WorldScreen) ((WarGame) Gdx.app.getApplicationListener()).getScreen();
		Vector3 camera = screen.getChatPanel().getCamera().position;
		until(() -> activity.messenger.mode == ChatMode.simple_chat_normal);

		// The back key opens the exit window: the chat goes and a drag over the window moves nothing.
		back();
		assertEquals(1, WindowManager.countPopups());
		assertFalse(shown(R.id.simple_chat));
		float x = camera.x, y = camera.y;
		drag(400, 240, 100);
		assertEquals(x, camera.x, 0);
		assertEquals(y, camera.y, 0);

		// A second window (hot sale has no opener yet); the chat comes back with the last one gone.
		((HotSaleWindow) WindowManager.getWindow(WindowType.hotSaleWindow)).show();
		back();
		assertEquals(1, WindowManager.countPopups());
		assertFalse(shown(R.id.simple_chat));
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

		// A chat the game has put away (set_none, as in the action game) stays away when a window closes.
		ChatPanel.sendChatEvent(WindowEvent.set_none);
		back();
		back();
		assertEquals(ChatMode.none, activity.messenger.mode);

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
}
