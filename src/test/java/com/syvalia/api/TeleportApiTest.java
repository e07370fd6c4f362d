/*
 * Robolectric tests of TeleportApi. They cover moving to a free place, being refused at an
 * occupied one, random teleport with and without its item, and a move after leaving the world map.
 * Before each test the client connects with an Activity, the server keeps only the own player with
 * no items and on the world map, and the player logs in. The @After method disconnects after every
 * test rather than once per class.
 */
package com.syvalia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvalia.chat.data.GameState;
import com.syvalia.host.StandInPlayer;
import com.syvalia.net.StandInClient;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.WarMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeleportApiTest {
	private final TeleportApi teleport = new TeleportApi();
	private StandInPlayer player;

	@Before
	public void login() {
		StandInClient.connect(StandInClient.activity());
		player = StandInClient.server.player;
		StandInClient.server.players.removeIf(p -> p != player);
		player.items.clear();
		player.onWorldMap = true;
		GameData.login(player);
	}

	@After
	public void disconnect() {
		WarClient.disconnect();
	}

	@Test
	public void teleportMovesThePlayerUnlessThePlaceIsTaken() throws Exception {
		// Moves to kingdom 2 at x 40, y 50, and the map update push shows the moved castle.
		teleport.teleport(2, 40, 50);
		StandInClient.runGlThreadUntilAnswered();
		assertEquals(40, GameState.playerInfo.x);
		assertEquals(50, GameState.playerInfo.y);
		assertEquals(2, GameState.playerInfo.kingdom);
		WarMessage.MapCastle moved = StandInClient.pushes.get(0).getExtension(WarMessage.mapInfoUpdatesPush).getCastlesList().get(0);
		assertEquals(40, moved.getX());

		StandInPlayer bran = StandInClient.server.addPlayer("Bran");
		// Bran already holds this partition and these coordinates, so the server refuses the move,
		// a toast reports it and the client position stays at 40.
		teleport.teleport(bran.partition, bran.x, bran.y);
		StandInClient.runGlThreadUntilAnswered();
		assertEquals("Teleport failed!", ShadowToast.getTextOfLatestToast());
		assertEquals(40, GameState.playerInfo.x);
	}

	@Test
	public void randomTeleportUsesUpItsItem() throws Exception {
		Boolean[] result = new Boolean[1];
		// Without item 60007 the callback receives false.
		teleport.teleportRandom(success -> result[0] = success);
		StandInClient.runGlThreadUntil(() -> result[0] != null);
		assertFalse(result[0]);

		player.addItem(60007, 1);
		GameData.login(player);
		result[0] = null;
		// With the item present, it is used up locally at once, and after the answer the client
		// takes the server player's new position.
		teleport.teleportRandom(success -> result[0] = success);
		assertEquals(0, GameData.owned(60007));
		StandInClient.runGlThreadUntil(() -> result[0] != null);
		assertTrue(result[0]);
		assertEquals(player.x, GameState.playerInfo.x);
		assertEquals(player.y, GameState.playerInfo.y);
	}

	@Test
	public void afterQuittingTheMapMovesAreNotPushed() throws Exception {
		// After quitting, the move still happens but no map update is pushed, and the server marks
		// the player as off the world map.
		TeleportApi.quitWorldMap();
		teleport.teleport(1, 7, 8);
		StandInClient.runGlThreadUntilAnswered();
		assertEquals(7, GameState.playerInfo.x);
		assertTrue(StandInClient.pushes.isEmpty());
		assertFalse(player.onWorldMap);
	}
}
