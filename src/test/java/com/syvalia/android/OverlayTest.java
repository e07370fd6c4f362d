package com.syvalia.android;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syvalia.host.GameHost;
import com.syvalia.host.ShadowAndroidGraphics;
import com.syvalia.host.StandInServer;
import com.syvalia.war.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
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
		host = new GameHost();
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

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
