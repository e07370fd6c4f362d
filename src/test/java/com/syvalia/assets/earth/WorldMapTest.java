/*
 * Runs the whole game under Robolectric and checks the world map scene. Before each test,
 * enterTheWorldMap logs in, taps the Hud button and waits for the earth scene and its stage. The
 * tests check that the player's castle sits at the map centre and that a pushed castle appears on
 * the overlay at its tile. They also check that a teleport recentres the map without a second
 * player castle, and that leaving sends the quit request and unloads the map's atlases until it is
 * entered again. Positions are tile numbers times EarthMap.TILE.
 */
package com.syvalia.assets.earth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvalia.api.TeleportApi;
import com.syvalia.assets.SceneType;
import com.syvalia.assets.WorldScreen;
import com.syvalia.assets.earth.overlay.EarthOverlay;
import com.syvalia.chat.data.GameState;
import com.syvalia.host.GameHost;
import com.syvalia.host.ShadowAndroidGraphics;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.war.WarGame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game logged in on the stand-in server and gone from the castle to the world map by the Hud's button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = {"com.badlogic.gdx.backends.android"})
public class WorldMapTest {
	// Created for each test in enterTheWorldMap and closed in close, so each test starts its own
	// game.
	private GameHost host;
	private WarGame game;
	private WorldScreen screen;

	@Before
	public void enterTheWorldMap() throws Exception {
		host = new GameHost();
		game = (WarGame) Gdx.app.getApplicationListener();
		assertTrue(host.drawUntil(() -> game.getScreen() instanceof WorldScreen, 30000));
		screen = (WorldScreen) game.getScreen();
		tapHudButton();
		assertTrue(host.drawUntil(() -> screen.getMode() == SceneType.earth && screen.getWorldStage() != null, 5000));
		// A condition that is never true just draws frames for 100 ms, so the frames after the
		// switch have run before a test inspects the stage.
		host.drawUntil(() -> false, 100);
	}

	@After
	public void close() throws Exception {
		host.close();
	}

	@Test
	public void enteringTheMapShowsThePlayersCastleInTheMiddle() {
		assertCentredOn(host.server.player.partition, host.server.player.x, host.server.player.y);
		// The player's castle is expected as the first actor of the world stage.
		Actor castle = screen.getWorldStage().getActors().first();
		assertTrue(castle.isVisible());
		assertEquals(host.server.player.x * EarthMap.TILE, castle.getX(), 0);
		assertEquals(host.server.player.y * EarthMap.TILE, castle.getY(), 0);
	}

	@Test
	public void aMapUpdatePushPutsTheCastleOnTheMap() throws Exception {
		// Rival is put in the player's own kingdom, the one the map is centred on, at tile (104,
		// 118).
		host.server.push(Msg.newBuilder().setExtension(WarMessage.mapInfoUpdatesPush,
				EarthMapTest.push(EarthMapTest.castle("Rival", host.server.player.partition, 104, 118))).build());
		EarthOverlay overlay = screen.getWorldOverlay();
		// The push is handled on later frames, so the test waits until the overlay has an actor
		// named after the castle.
		assertTrue(host.drawUntil(() -> overlay.getRoot().findActor("Rival") != null, 5000));
		Actor rival = overlay.getRoot().findActor("Rival");
		assertTrue(rival.isVisible());
		assertEquals(104 * EarthMap.TILE, rival.getX(), 0);
		assertEquals(118 * EarthMap.TILE, rival.getY(), 0);
	}

	@Test
	public void aTeleportMovesThePlayerAndTheMapFollows() throws Exception {
		// Teleports to kingdom 2, tile (300, 400). It waits for the kingdom the reply sets, then
		// draws 100 ms more before comparing with the server's record of the player.
		new TeleportApi().teleport(2, 300, 400);
		assertTrue(host.drawUntil(() -> GameState.playerInfo.kingdom == 2, 5000));
		host.drawUntil(() -> false, 100);
		assertEquals(host.server.player.x, GameState.playerInfo.x);
		assertCentredOn(2, GameState.playerInfo.x, GameState.playerInfo.y);
		// The server's push of the player's own castle draws no second one (EarthStage draws it).
		assertNull(screen.getWorldOverlay().getRoot().findActor(GameState.playerInfo.name));
	}

	@Test
	public void leavingTheMapSendsTheQuitRequestAndUnloadsItsAtlases() throws Exception {
		EarthStage left = screen.getWorldStage();
		tapHudButton();
		assertTrue(host.drawUntil(() -> host.server.received.stream()
				.anyMatch(m -> m.hasExtension(WarMessage.quitWorldMapRequest)), 5000));
		// Both atlases must be unloaded once the quit request has been sent, and earth.atlas must
		// be loaded again on return.
		assertFalse(game.getAssetManager().isLoaded("earth/earth.atlas"));
		assertFalse(game.getAssetManager().isLoaded("earth/hero_man.atlas"));
		tapHudButton();
		assertTrue(host.drawUntil(() -> screen.getMode() == SceneType.earth, 5000));
		assertTrue(game.getAssetManager().isLoaded("earth/earth.atlas"));
		// Re-entering builds a new EarthStage instead of reusing the one left behind.
		assertNotSame(left, screen.getWorldStage());
	}

	/** The Hud's button to the map or back, 90 from the right and 10 from the bottom of 800x480. */
	private static void tapHudButton() {
		GameHost.tap(734, 34);
	}

	// Compares the overlay's kingdom and its camera centre with the middle of tile (x, y), that is
	// (x + 0.5) * TILE; 0.01 allows for float rounding.
	private void assertCentredOn(int kingdom, int x, int y) {
		assertEquals(kingdom, screen.getWorldOverlay().map.kingdom);
		Vector3 centre = screen.getWorldOverlay().getCamera().position;
		assertEquals((x + 0.5f) * EarthMap.TILE, centre.x, 0.01f);
		assertEquals((y + 0.5f) * EarthMap.TILE, centre.y, 0.01f);
	}
}
