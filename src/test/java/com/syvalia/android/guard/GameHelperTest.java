/*
 * Robolectric tests of GameHelper's ad-free setting and of the dialogs AlertDialogTask shows
 * through GameHelper.dialog. The first test makes Gdx.app a dynamic proxy whose only working
 * method is getPreferences, backed by the Robolectric application's SharedPreferences, so a flag
 * written by markAdFree is read again by a second loadSettings. The dialog tests build a real
 * Activity, run the task, then press a button or cancel. They then idle the main looper so that
 * posted callbacks have run before the assertions.
 */
package com.syvalia.android.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidPreferences;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {
	@Test
	public void adFreeFlagSurvivesARestart() {
		Context context = RuntimeEnvironment.getApplication();
		// The proxy answers getPreferences with AndroidPreferences over the SharedPreferences file
		// named by the first argument, and returns null for any other Application call.
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] {Application.class},
				(p, m, a) -> m.getName().equals("getPreferences") ? new AndroidPreferences(context.getSharedPreferences((String) a[0], Context.MODE_PRIVATE)) : null);
		GameHelper.loadSettings();
		// Robolectric gives each test a fresh application, so the stored flag starts unset.
		assertFalse(GameHelper.isAdFree());
		GameHelper.markAdFree();
		assertTrue(GameHelper.isAdFree());
		// A new start reads the flag back from the stored settings.
		GameHelper.loadSettings();
		assertTrue(GameHelper.isAdFree());
	}

	@Test
	public void reconnectRunsOffTheUiThreadAndBackQuits() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> quits = new ArrayList<String>();
		CountDownLatch retried = new CountDownLatch(1);
		Thread[] retryThread = new Thread[1];
		// Arguments as passed here are the quit callback, the two button labels, then the
		// reconnect callback. The reconnect callback records the thread it ran on and releases the
		// latch.
		new AlertDialogTask(activity, "Network Failed", "Reconnect or Quit?", () -> quits.add("quit"), "Quit", "Reconnect", () -> {
			retryThread[0] = Thread.currentThread();
			retried.countDown();
		}).run();
		// The positive button is the reconnect one. Its callback runs on another thread, so the
		// test waits on the latch as well as idling the looper.
		GameHelper.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(retried.await(5, TimeUnit.SECONDS));
		// Shows the retry callback did not run on the main looper's thread.
		assertNotSame(Looper.getMainLooper().getThread(), retryThread[0]);
		assertTrue(quits.isEmpty());

		// The reconnect callback is null here. Cancelling the dialog, as the back key does, must
		// still run the quit callback exactly once.
		new AlertDialogTask(activity, "Network Failed", "Reconnect or Quit?", () -> quits.add("quit"), "Quit", "Reconnect", null).run();
		GameHelper.dialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, quits.size());
	}

	@Test
	public void oneButtonDialogRunsItsCallback() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> runs = new ArrayList<String>();
		// With the quit label null, the dialog is expected to show a neutral button wired to the
		// last callback. The first callback must not run, so the list holds only "ok".
		new AlertDialogTask(activity, "Maintenance Window", "Back soon", () -> runs.add("negative"), null, "Cancel", () -> runs.add("ok")).run();
		GameHelper.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[ok]", runs.toString());
	}
}
