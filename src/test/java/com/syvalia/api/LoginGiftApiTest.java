/*
 * Tests that collecting the login gift claims every gift up to the last available day in one call.
 * The server player gets three gifts, with day 0 claimed and day 2 available. After collecting,
 * the first two gifts in the list (two of 60001 and one of 60002) are held and the third is not.
 */
package com.syvalia.api;

import static org.junit.Assert.assertEquals;

import com.syvalia.chat.data.GameState;
import com.syvalia.host.StandInPlayer;
import com.syvalia.net.StandInClient;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.ItemMessage.ItemInfo;

import org.junit.AfterClass;
import org.junit.Test;

public class LoginGiftApiTest {
	@AfterClass
	public static void disconnect() {
		WarClient.disconnect();
	}

	private static ItemInfo gift(int id, long amount) {
		return ItemInfo.newBuilder().setId(id).setAmount(amount).build();
	}

	@Test
	public void collectingGivesEveryAvailableDaysGift() throws Exception {
		StandInClient.connect(StandInClient.app());
		StandInPlayer player = StandInClient.server.player;
		player.items.clear();
		player.loginGifts.clear();
		player.loginGifts.add(gift(60001, 2));
		player.loginGifts.add(gift(60002, 1));
		player.loginGifts.add(gift(60003, 5));
		player.lastClaimed = 0;
		player.lastAvailable = 2;
		GameData.login(player);

		LoginGiftApi.collectLoginGift();
		// The claimed day is set to 2 locally before the reply and stays at 2 after it.
		assertEquals(2, GameState.loginGift.getLastClaimed());
		StandInClient.runGlThreadUntilAnswered();
		assertEquals(2, GameState.loginGift.getLastClaimed());
		assertEquals(2, GameData.owned(60001));
		assertEquals(1, GameData.owned(60002));
		assertEquals(0, GameData.owned(60003));
	}
}
