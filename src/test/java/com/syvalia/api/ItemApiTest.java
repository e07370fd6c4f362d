/*
 * Tests ItemApi's buying, using, crafting and gem calls. Before each test the server player loses
 * its items, craft and resources; each test then sets what it needs and calls sync so GameState
 * matches the server. ItemApi changes GameState at once, and the server's reply, handled in
 * runGlThreadUntilAnswered, may overwrite that local change, which several assertions check. Item
 * ids are those GameData loads from the CSV tables.
 */
package com.syvalia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvalia.chat.data.GameState;
import com.syvalia.host.StandInPlayer;
import com.syvalia.net.StandInClient;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.WarMessage;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

public class ItemApiTest {
	private final ItemApi items = new ItemApi();
	private StandInPlayer player;

	@Before
	public void login() {
		StandInClient.connect(StandInClient.app());
		player = StandInClient.server.player;
		player.items.clear();
		player.craft = null;
		java.util.Arrays.fill(player.resources, 0);
	}

	@AfterClass
	public static void disconnect() {
		WarClient.disconnect();
	}

	/**
	 * Copies the server player into GameState. It is needed after any change made directly to the
	 * player rather than through a request.
	 */
	private void sync() {
		GameData.login(player);
	}

	@Test
	public void boughtAndUsedItemsChangeTheInventoryAndResources() throws Exception {
		player.resources[5] = 100;
		player.addItem(40001, 1);
		sync();
		items.buyItem(60001);
		assertEquals(1, GameData.owned(60001));
		// The local update deducts 1000 from resource 5, leaving 100 - 1000 = -900 until the reply
		// arrives.
		assertEquals(100 - 1000, GameState.resources.getAmount(5));
		StandInClient.runGlThreadUntilAnswered();
		// The server charges the item's price.
		assertEquals(90, GameState.resources.getAmount(5));

		// Using the bought item removes it locally at once.
		items.useItem(60001);
		assertEquals(0, GameData.owned(60001));
		// A chest gives one of its parts at random, pushed before the reply.
		items.useItem(40001);
		StandInClient.runGlThreadUntilAnswered();
		// After the answer resource 0 holds 1000. The first push names the chest's random part,
		// which must be 30001 or 30004 and is now held once.
		assertEquals(1000, GameState.resources.getAmount(0));
		WarMessage.RandomRewardsResult reward = StandInClient.pushes.get(0).getExtension(WarMessage.randomRewardsResultPush).getResultsList().get(0);
		assertTrue(Arrays.asList(30001, 30004).contains(reward.getItemId()));
		assertEquals(1, GameData.owned(reward.getItemId()));
	}

	@Test
	public void craftingRunsAsTheServerAllows() throws Exception {
		player.resources[4] = 30000;
		player.addItem(20001, 3);
		player.addItem(60010, 1);
		sync();
		// Crafts recipe 1 with two of the three 20001 parts for 3600000 ms. Locally one 20001 is
		// left and resource 4 drops from 30000 to 29000.
		items.craft(1, new ArrayList<Integer>(Arrays.asList(20001, 20001)), 3600000L);
		assertTrue(GameState.items.isCrafting());
		assertEquals(1, GameData.owned(20001));
		assertEquals(29000, GameState.resources.getAmount(4));

		// Using item 60010 removes it. The later check shows it takes 60000 ms off the craft's
		// total time.
		items.speedUpCrafting(60010);
		assertEquals(0, GameData.owned(60010));
		boolean[] finished = new boolean[1];
		// finishCraft clears the crafting flag locally before the server answers.
		items.finishCraft(() -> finished[0] = true);
		assertFalse(GameState.items.isCrafting());
		StandInClient.runGlThreadUntilAnswered();
		// Refused: the craft is not done, so the server's state comes back and the callback waits.
		assertFalse(finished[0]);
		assertTrue(GameState.items.isCrafting());
		// 3600000 - 60000 = 3540000 ms remains as the total time.
		assertEquals(3600000L - 60000L, GameState.items.getCraftEvent().getTotalTime());

		// Cancelling returns both consumed 20001 parts, bringing the count back to 3.
		items.cancelCraft();
		StandInClient.runGlThreadUntilAnswered();
		assertFalse(GameState.items.isCrafting());
		assertEquals(3, GameData.owned(20001));

		boolean[] crafted = new boolean[1];
		// Recipe 2 is crafted at once and its callback runs after the answer. Resource 4 ends at
		// 24000.
		items.instantCraft(2, new ArrayList<Integer>(Arrays.asList(20001)), () -> crafted[0] = true);
		StandInClient.runGlThreadUntilAnswered();
		assertTrue(crafted[0]);
		assertFalse(GameState.items.isCrafting());
		assertEquals(24000, GameState.resources.getAmount(4));

		boolean[] normalized = new boolean[1];
		// normalizeCraft runs its callback once answered, even though no craft is running.
		items.normalizeCraft(() -> normalized[0] = true);
		StandInClient.runGlThreadUntilAnswered();
		assertTrue(normalized[0]);
	}

	@Test
	public void gemsCombineInlayAndComeOutWithTheTweezer() throws Exception {
		player.addItem(10001, 1);
		player.addItem(30001, 4);
		sync();
		int armor = 0;
		// Combining turns all four 30001 gems into one 30002 locally.
		items.combine(30001);
		assertEquals(0, GameData.owned(30001));
		assertEquals(1, GameData.owned(30002));

		// Inlays 30002 into hole 1 of the armor at position 0, so the gem list reads [0, 30002].
		// As the later checks show, 0 marks an empty hole.
		items.inlay(armor, 30002, 1);
		assertEquals(Arrays.asList(0, 30002), GameState.items.getItemByPosition(armor).getGemsList());
		StandInClient.runGlThreadUntilAnswered();
		assertEquals(0, GameData.owned(30002));

		// Digging up with the last argument true returns the gem to the inventory and gives no
		// 20002.
		items.digUp(armor, 1, 30002, true);
		StandInClient.runGlThreadUntilAnswered();
		assertEquals(Arrays.asList(0, 0), GameState.items.getItemByPosition(armor).getGemsList());
		assertEquals(1, GameData.owned(30002));
		assertEquals(0, GameData.owned(20002));

		// Both requests are sent before a single wait. Digging up with false loses the gem and
		// gives one 20002 instead.
		items.inlay(armor, 30002, 0);
		items.digUp(armor, 0, 30002, false);
		StandInClient.runGlThreadUntilAnswered();
		assertEquals(0, GameData.owned(30002));
		assertEquals(1, GameData.owned(20002));
	}
}
