/*
 * Checks that VIP privileges need a bought VIP. With the player's VIP cleared, a gift claim is
 * undone once the server answers. After buying a one-day knight title, the gift, training and
 * cheap-buy times are recorded both in GameState and on the server's player.
 */
package com.syvalia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvalia.chat.data.GameState;
import com.syvalia.host.StandInPlayer;
import com.syvalia.net.StandInClient;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.VipMessage.VipTitle;

import org.junit.AfterClass;
import org.junit.Test;

public class VipApiTest {
	/**
	 * Runs once after all tests, so the static WarClient connection opened by
	 * StandInClient.connect does not outlive the class.
	 */
	@AfterClass
	public static void disconnect() {
		WarClient.disconnect();
	}

	@Test
	public void privilegesNeedABoughtVip() throws Exception {
		StandInClient.connect(StandInClient.app());
		StandInPlayer player = StandInClient.server.player;
		// With no VIP event and all three times at 0, every privilege looks unused, so the first
		// gift claim can only be refused for lack of VIP.
		player.vipEvent = null;
		player.lastVipPrizeTime = player.lastVipTrainTime = player.lastCheapBuyTime = 0;
		GameData.login(player);
		VipApi vip = new VipApi();

		vip.getVipGift();
		// getVipGift marks the prize claimed locally at once, and only the reply handled in
		// runGlThreadUntilAnswered brings the due state back.
		assertFalse(GameState.vip.isVipPrizeDue());
		StandInClient.runGlThreadUntilAnswered();
		// Refused without VIP: the server's state undoes the claim.
		assertTrue(GameState.vip.isVipPrizeDue());

		vip.buyVip(VipTitle.knight, 1);
		// 86400000 ms is one day: buying a count of 1 sets the event's total time locally before
		// any reply, and it must still be one day after the server answers.
		assertEquals(86400000L, GameState.vip.getVipEvent().getTotalTime());
		assertTrue(GameState.vip.getLastCheapBuyTime() > 0);
		vip.getVipGift();
		vip.trainWithVip();
		StandInClient.runGlThreadUntilAnswered();
		assertEquals(86400000L, GameState.vip.getVipEvent().getTotalTime());
		assertFalse(GameState.vip.isVipPrizeDue());
		assertFalse(GameState.vip.isVipTrainDue());
		assertTrue(player.lastVipPrizeTime > 0 && player.lastVipTrainTime > 0 && player.lastCheapBuyTime > 0);
	}
}
