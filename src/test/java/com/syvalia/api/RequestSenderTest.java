/*
 * Tests sending an action game result. A won game gives the items listed on the monster and
 * updates arrows and hitpoints, while a request that gets no answer leaves the local arrow count
 * as it was.
 */
package com.syvalia.api;

import static org.junit.Assert.assertEquals;

import com.syvalia.chat.data.GameState;
import com.syvalia.host.StandInPlayer;
import com.syvalia.net.StandInClient;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.ActionGameMessage;

import org.junit.AfterClass;
import org.junit.Test;

public class RequestSenderTest {
	@AfterClass
	public static void disconnect() {
		WarClient.disconnect();
	}

	@Test
	public void wonGameGivesTheMonstersItemsAndAnUnansweredOneChangesNothing() throws Exception {
		StandInClient.connect(StandInClient.app());
		StandInPlayer player = StandInClient.server.player;
		player.items.clear();
		player.arrows = 50;
		// One wave with monster 22 carrying items 20001 and 30001, so a win should give both.
		player.actionGame = ActionGameMessage.ActionGameInfo.newBuilder().setHasActionGame(true)
				.addMonsterWaveInfos(ActionGameMessage.MonsterWaveInfo.newBuilder().addItemedMonsters(
						ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(22).addItemIds(20001).addItemIds(30001)).build())
				.build();
		GameData.login(player);

		GameNetwork.actionGameApi.sendActionGameResult(true, 5, 300);
		// 20001 is added locally right after the send, while 30001 only appears after the answer.
		assertEquals(1, GameData.owned(20001));
		StandInClient.runGlThreadUntilAnswered();
		assertEquals(1, GameData.owned(30001));
		// Arrows go from 50 to 45 for the 5 used, and the server player's hitpoints become 300,
		// the third argument.
		assertEquals(45, GameState.hero.getArrowCount());
		assertEquals(300, player.hitpoints);

		// With the server silent, the GL thread runs for 1.5 s of wall time. The arrow count
		// staying at 45 shows the 10 arrows of this game are not subtracted without an answer.
		StandInClient.server.silent = true;
		GameNetwork.actionGameApi.sendActionGameResult(false, 10, 100);
		long end = System.currentTimeMillis() + 1500;
		StandInClient.runGlThreadUntil(() -> System.currentTimeMillis() > end);
		assertEquals(45, GameState.hero.getArrowCount());
	}
}
