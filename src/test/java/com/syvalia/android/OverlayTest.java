package com.syvalia.android;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.syvalia.assets.WorldScreen;
import com.syvalia.audio.WindowManager;
import com.syvalia.host.Frames;
import com.syvalia.host.GameHost;
import com.syvalia.host.ShadowAndroidGraphics;
import com.syvalia.host.StandInServer;
import com.syvalia.war.MainActivity;
import com.syvalia.war.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** MainActivity on the stand-in server, logged in; the overlays are driven by clicks on their views. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ShadowAndroidGraphics.class, instrumentedPackages = {"com.badlogic.gdx.backends.android"})
public abstract class OverlayTest {
	GameHost host;
	StandInServer server;
	MainActivity activity;

	@Before
	public void logIn() throws Exception {
		logIn(new StandInServer());
	}

	/** Logs in (again) on the given server. */
	void logIn(StandInServer standIn) throws Exception {
		host = new GameHost(standIn);
		server = host.server;
		activity = host.activity;
		until(host::inWorld);
	}

	@After
	public void close() throws Exception {
		host.close();
	}

	void until(BooleanSupplier done) throws InterruptedException {
		assertTrue(host.drawUntil(done, 15000));
	}

	void idle() {
		ShadowLooper.idleMainLooper();
	}

	View view(int id) {
		return activity.findViewById(id);
	}

	void click(int id) {
		view(id).performClick();
		idle();
	}

	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	void type(int id, String text) {
		((TextView) view(id)).setText(text);
	}

	boolean shown(int id) {
		return view(id).getVisibility() == View.VISIBLE;
	}

	/** Clicks a view of the list's row (the row itself for id 0). */
	void clickRow(int listId, int position, int id) {
		ListView list = (ListView) view(listId);
		View row = list.getAdapter().getView(position, null, list);
		(id == 0 ? row : row.findViewById(id)).performClick();
		idle();
	}

	int rows(int listId) {
		ListView list = (ListView) view(listId);
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	/** Frames of 20 ms game time each (the device clock moves only when told), for the given time. */
	void frames(float seconds) {
		for (int i = 0; i < seconds * 50; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(20));
			Frames.draw(1);
		}
	}

	/** The phone's back key pressed and let go, then half a second of frames. */
	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(0.5f);
	}

	/** A finger down and up at (x, y) of the 800x480 game screen, y from the bottom, through the game's input. */
	void tap(int x, int y) {
		GameHost.tap(x, y);
		idle();
	}

	static WorldScreen screen() {
		return (WorldScreen) ((Game) Gdx.app.getApplicationListener()).getScreen();
	}

	/** The HUD's button to the world map, or back to the castle from it. */
	void mapButton() {
		tap(734, 34);
		frames(0.1f);
	}

	/** The castle HUD's mail button. */
	void openMail() {
		tap(734, 184);
		assertTrue(shown(R.id.mail_layout));
	}

	/** The castle HUD's settings, then their block list button. */
	void openBlockList() {
		tap(734, 364);
		frames(0.2f);
		tap(400, 164);
		assertTrue(shown(R.id.block_layout));
	}

	/** The game's topmost popup window, or null. */
	static Actor topWindow() {
		Array<Actor> windows = WindowManager.getInstance().getChildren();
		return windows.isEmpty() ? null : windows.peek();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
