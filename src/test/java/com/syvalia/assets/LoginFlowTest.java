/*
 * Starts the whole app under Robolectric through GameHost to check the login flow. It checks that
 * the player reaches the world with the server's data and that a second start downloads no CSV
 * file again. It also covers the loading texts, a new login after the server drops the connection,
 * and the dialogs for an unreachable server, a failed CSV download, a too old client, a refused
 * Facebook session and maintenance. Each test changes the server's fields, draws frames with
 * drawUntil until a condition holds, then answers the newest AlertDialog through its buttons.
 */
package com.syvalia.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.chat.data.GameState;
import com.syvalia.host.GameHost;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.war.WarGame;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

	/**
	 * True only when the newest AlertDialog is open and its title matches exactly. It is polled on
	 * every frame inside drawUntil, so it returns false while no dialog exists yet.
	 */
	private static boolean dialogTitled(String title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() && title.equals(shadowOf(dialog).getTitle().toString());
	}

	/**
	 * Clicks one of the DialogInterface BUTTON_* buttons of the newest dialog; it does not check
	 * that a dialog exists, so callers first wait for dialogTitled.
	 */
	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
	}

	/**
	 * Maps each file name in the local csv folder to its modification time, so a second start that
	 * rewrote any file changes the map even when the content is equal.
	 */
	private static Map<String, Long> csvFiles() {
		Map<String, Long> files = new HashMap<String, Long>();
		for (File file : Gdx.files.local("csv").file().listFiles()) {
			files.put(file.getName(), file.lastModified());
		}
		return files;
	}

	@Test
	public void logsInWithThePlayersDataThenASecondStartDownloadsNothing() throws Exception {
		Map<String, Long> downloaded;
		try (GameHost host = new GameHost()) {
			host.server.player.name = "Aldric";
			// The name is set on the server before any frame is drawn, so seeing it in
			// GameState.playerInfo shows the state comes from the login reply.
			assertTrue(host.drawUntil(host::inWorld, 60000));
			assertEquals("Aldric", GameState.playerInfo.name);
			assertEquals(host.server.player.x, GameState.playerInfo.x);
			WorldScreen screen = (WorldScreen) ((com.badlogic.gdx.Game) Gdx.app.getApplicationListener()).getScreen();
			assertEquals(SceneType.castle, screen.getMode());
			// Each mirrored soldier list holds its own direction's frames.
			assertEquals("soldier_patrol_rightup_frame", screen.getGameAssets().soldierPatrolRightupFlippedAll.first().name);
			assertEquals("soldier_walk_rightdown_frame", screen.getGameAssets().soldierWalkRightdownFlippedAll.first().name);
			// The map taken here, which must include csv_md5, is what the second start is compared
			// against.
			downloaded = csvFiles();
			assertTrue(downloaded.containsKey("csv_md5"));
		}
		// The short pause gives any file rewritten by the second start a later modification time,
		// so equal maps show nothing was written again.
		Thread.sleep(20);
		try (GameHost host = new GameHost()) {
			assertTrue(host.drawUntil(host::inWorld, 60000));
			assertEquals(downloaded, csvFiles());
		}
	}

	@Test
	public void theLoadingScreenShowsItsTextsAndHintFromTheFirstFrame() throws Exception {
		try (GameHost host = new GameHost()) {
			LoginScreen login = (LoginScreen) ((WarGame) Gdx.app.getApplicationListener()).getScreen();
			Set<String> shown = new HashSet<String>();
			// Labels are collected on every frame rather than at the end, because the loading
			// texts change while loading and the login screen is gone once in the world.
			assertTrue(host.drawUntil(() -> {
				for (Actor bar : login.loadingStage.getActors()) {
					for (Actor label : ((Group) bar).getChildren()) {
						shown.add(((Label) label).getText().toString());
					}
				}
				return host.inWorld();
			}, 60000));
			assertTrue(shown.toString(), shown.contains(StringTable.getText(2454)));
			assertTrue(shown.toString(), IntStream.range(2460, 2465).anyMatch(hint -> shown.contains(StringTable.getText(hint))));
			// No label may show a text starting with #, the same form CsvLoaderTest rejects in the
			// text table.
			assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("#")));
		}
	}

	@Test
	public void aConnectionTheServerClosesBringsBackTheLoginWhichLogsInAgain() throws Exception {
		try (GameHost host = new GameHost()) {
			WarGame game = (WarGame) Gdx.app.getApplicationListener();
			assertTrue(host.drawUntil(host::inWorld, 60000));
			host.server.dropConnections();
			// The wait ensures the client has noticed the closed connection before the scenes are
			// switched.
			assertTrue(host.drawUntil(() -> !WarClient.isConnected(), 5000));
			// To the world map and back: leaving it tells the server (the Hud's button, 90 from the right).
			for (SceneType scene : new SceneType[] {SceneType.earth, SceneType.castle}) {
				// Both scenes are reached by tapping the same spot, since that button toggles
				// between castle and world map.
				Gdx.input.getInputProcessor().touchDown(715, 465, 0, 0);
				Gdx.input.getInputProcessor().touchUp(715, 465, 0, 0);
				assertTrue(host.drawUntil(() -> game.getSceneType() == scene, 5000));
			}
			// The login screen must come back by itself and then log in again without any further
			// input.
			assertTrue(host.drawUntil(() -> game.getScreen() instanceof LoginScreen, 5000));
			assertTrue(host.drawUntil(host::inWorld, 60000));
			// Exactly two login requests: one from the first start and one after the dropped
			// connection.
			assertEquals(2, host.server.received.stream().filter(m -> m.hasExtension(WarMessage.loginRequest)).count());
		}
	}

	@Test
	public void unreachableServerOffersReconnectOrQuit() throws Exception {
		try (GameHost host = new GameHost()) {
			// Closing the server before the first frame leaves the client nothing to connect to,
			// so the Network Failed dialog appears.
			host.server.close();
			assertTrue(host.drawUntil(() -> dialogTitled("Network Failed"), 60000));
			// The negative button quits, and the activity finishing is the only outcome checked.
			press(DialogInterface.BUTTON_NEGATIVE);
			assertTrue(host.drawUntil(host.activity::isFinishing, 5000));
		}
	}

	@Test
	public void cdnFailureOffersRetry() throws Exception {
		try (GameHost host = new GameHost()) {
			File csv = host.server.csvDir;
			// A missing folder makes the CSV download fail; the real folder is restored before
			// Retry so the retried download can succeed.
			host.server.csvDir = new File("no-such-folder");
			assertTrue(host.drawUntil(() -> dialogTitled("Downloading Stuff Failed"), 60000));
			host.server.csvDir = csv;
			press(DialogInterface.BUTTON_POSITIVE);
			assertTrue(host.drawUntil(host::inWorld, 60000));
		}
	}

	@Test
	public void tooOldClientIsSentToTheMarket() throws Exception {
		try (GameHost host = new GameHost()) {
			// A minimum version of 100 makes the server reject the client. The neutral button must
			// then start an activity whose data is the market link for com.syvalia.war.
			host.server.minClientVersion = 100;
			assertTrue(host.drawUntil(() -> dialogTitled("New Version Available"), 60000));
			press(DialogInterface.BUTTON_NEUTRAL);
			assertTrue(host.drawUntil(() -> shadowOf(host.activity).peekNextStartedActivity() != null, 5000));
			Intent market = shadowOf(host.activity).getNextStartedActivity();
			assertEquals("market://details?id=com.syvalia.war", market.getDataString());
		}
	}

	@Test
	public void refusedFacebookSessionIsForgottenAndReconnectLogsIn() throws Exception {
		try (GameHost host = new GameHost()) {
			// With a stale Facebook id the login is refused. The id must already be cleared to an
			// empty string when the dialog shows, so the retry logs in without it.
			GameHelper.setFanId("fb-stale");
			assertTrue(host.drawUntil(() -> dialogTitled("Network Failed"), 60000));
			assertEquals("", GameHelper.getFanId());
			press(DialogInterface.BUTTON_POSITIVE);
			assertTrue(host.drawUntil(host::inWorld, 60000));
		}
	}

	@Test
	public void maintenanceEndsTheGame() throws Exception {
		try (GameHost host = new GameHost()) {
			// While shuttingDown is set the server answers with maintenance, and the neutral
			// button must end the activity.
			host.server.shuttingDown = true;
			assertTrue(host.drawUntil(() -> dialogTitled("Maintenance Window"), 60000));
			press(DialogInterface.BUTTON_NEUTRAL);
			assertTrue(host.drawUntil(host.activity::isFinishing, 5000));
		}
	}
}
