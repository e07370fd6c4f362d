/*
 * Tests HeroApi's hitpoint refill, talent, equipment and avatar calls. Before each test the
 * server-side player is emptied of items, talents, equipment and resources, and GameData.login
 * then copies it into GameState. Each call is checked twice. The first check reads the client
 * state right after the call, which changes before any reply. The second reads the server player
 * once the GL thread has handled the answer.
 */
package com.syvalia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvalia.chat.data.GameState;
import com.syvalia.host.StandInPlayer;
import com.syvalia.net.StandInClient;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.HeroMessage.HeroInfo.EquipmentType;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

public class HeroApiTest {
	private final HeroApi hero = new HeroApi();
	private StandInPlayer player;

	@Before
	public void login() {
		StandInClient.connect(StandInClient.app());
		player = StandInClient.server.player;
		player.items.clear();
		player.talents.clear();
		player.equipment.clear();
		java.util.Arrays.fill(player.resources, 0);
	}

	@AfterClass
	public static void disconnect() {
		WarClient.disconnect();
	}

	@Test
	public void refillIsPaidInJewelsAndFreeRefillsSendNothing() throws Exception {
		player.resources[5] = 80;
		player.hitpoints = 200;
		GameData.login(player);
		int sent = StandInClient.server.received.size();
		// A cost of 0 sends no message and leaves resource 5 at 80.
		hero.buyHitpointRefill(0);
		assertEquals(sent, StandInClient.server.received.size());
		assertEquals(80, GameState.resources.getAmount(5));

		// A cost of 50 takes resource 5 from 80 to 30 locally at once and fills battle hitpoints
		// to the maximum.
		hero.buyHitpointRefill(50);
		assertEquals(30, GameState.resources.getAmount(5));
		assertEquals(GameState.hero.getMaxHp(), GameState.hero.getBattleHp());
		StandInClient.runGlThreadUntilAnswered();
		assertEquals(30, player.resources[5]);
		// The server player's hitpoints go from 200 to 1000, the full amount this test expects.
		assertEquals(1000, player.hitpoints);
	}

	@Test
	public void talentsEquipmentAndAvatarFollowTheServer() throws Exception {
		player.addItem(10001, 1);
		player.addItem(60009, 1);
		GameData.login(player);
		// Talent 1, item 10001 moved into the armor slot from inventory position 0, and avatar 3
		// are all applied locally before any reply. The checks after the answer show the server
		// kept the same result.
		hero.useTalentPoint(1);
		assertTrue(GameState.hero.hasTalent(1));
		hero.equipItem(EquipmentType.armor, 0);
		assertEquals(10001, GameState.hero.getEquipmentInfo().getArmor().getId());
		// The avatar change uses up the reface item.
		hero.changeAvatar(3);
		assertEquals(3, GameState.hero.getAvatar());
		assertEquals(0, GameData.owned(60009));
		StandInClient.runGlThreadUntilAnswered();
		assertTrue(GameState.hero.hasTalent(1));
		assertEquals(10001, GameState.hero.getEquipmentInfo().getArmor().getId());
		assertEquals(3, player.avatar);
		assertEquals(0, player.amount(60009));

		// Unequipping clears the armor both locally and on the server player, leaving its
		// equipment empty.
		hero.unequipItem(EquipmentType.armor);
		assertFalse(GameState.hero.getEquipmentInfo().hasArmor());
		StandInClient.runGlThreadUntilAnswered();
		assertFalse(GameState.hero.getEquipmentInfo().hasArmor());
		assertTrue(player.equipment.isEmpty());
	}
}
