/*
 * Tests that TrainingApi's start, finish, dismiss, instant, speed-up, normalize and cancel actions
 * change the server player's troops, traps and training. Several calls are sent before one wait,
 * so the server must handle them in the order sent. The boolean argument picks traps when true and
 * troops when false, matching player.count and the trapTraining and troopTraining fields.
 */
package com.syvalia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.syvalia.host.StandInPlayer;
import com.syvalia.net.StandInClient;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.MilitaryMessage.TrainActionRequest;
import com.syvalia.protobuf.MilitaryMessage.TrainActionType;
import com.syvalia.protobuf.WarMessage;

import org.junit.AfterClass;
import org.junit.Test;

public class TrainingApiTest {
	@AfterClass
	public static void disconnect() {
		WarClient.disconnect();
	}

	/**
	 * Scans received messages from newest to oldest and returns the first train action request
	 * found.
	 */
	private static TrainActionRequest lastRequest() {
		for (int i = StandInClient.server.received.size() - 1; ; i--) {
			WarMessage.Msg msg = StandInClient.server.received.get(i);
			if (msg.hasExtension(WarMessage.trainActionRequest)) return msg.getExtension(WarMessage.trainActionRequest);
		}
	}

	@Test
	public void trainingActionsChangeTheServersArmy() throws Exception {
		StandInClient.connect(StandInClient.app());
		StandInPlayer player = StandInClient.server.player;
		player.troops.clear();
		player.traps.clear();
		player.troopTraining = player.trapTraining = null;
		// Each unit trains in 0 ms here; the value is raised to 60000 before the trap training
		// later on.
		player.trainMillisPerUnit = 0;
		player.addItem(60013, 1);
		GameData.login(player);
		TrainingApi training = new TrainingApi();

		training.startTraining(2, 5, false, 90);
		StandInClient.runGlThreadUntilAnswered();
		assertEquals(5, player.troopTraining.getAmount());
		training.finishLastAndTrainNew(2, 4, false, 60);
		training.finishTrain(false);
		training.dismissTroops(2, 3, false);
		training.instantTrain(1, 6, true);
		StandInClient.runGlThreadUntilAnswered();
		// Troop type 2 count: 5 trained, plus 4 after finishing the last batch, minus 3 dismissed,
		// gives 6.
		assertEquals(5 + 4 - 3, player.count(false, 2));
		assertEquals(6, player.count(true, 1));
		assertNull(player.troopTraining);

		player.trainMillisPerUnit = 60000;
		training.startTraining(1, 2, true, 120);
		training.speedUpTraining(true, 60013);
		assertEquals(0, GameData.owned(60013));
		StandInClient.runGlThreadUntilAnswered();
		assertEquals(TrainActionType.trainingSpeedUp, lastRequest().getTrainActionType());
		// Two traps at 60000 ms each give 120000 ms, and the speed-up item takes 60000 off,
		// leaving 60000.
		assertEquals(2 * 60000 - 60000, player.trapTraining.getTotalTime());
		training.normalizeTrain(true);
		StandInClient.runGlThreadUntilAnswered();
		// Normalizing keeps the trap training running.
		assertNotNull(player.trapTraining);
		training.cancelTrain(true);
		StandInClient.runGlThreadUntilAnswered();
		// Cancelling removes the trap training and leaves the 6 instant traps of type 1 unchanged.
		assertNull(player.trapTraining);
		assertEquals(6, player.count(true, 1));
	}
}
