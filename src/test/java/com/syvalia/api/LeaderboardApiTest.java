/*
 * Checks that the castle, guild and score rankings GameNetwork.rankings loads are built from the
 * server's players. The test keeps only the logged-in player and adds two more, setting guild,
 * power and NPC kills on each. It then loads each ranking into a Ranking listener, running the GL
 * thread until that listener has its list before starting the next load.
 */
package com.syvalia.api;

import static org.junit.Assert.assertEquals;

import com.syvalia.host.StandInPlayer;
import com.syvalia.host.StandInServer;
import com.syvalia.net.StandInClient;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.CastleMessage$GuildInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;

public class LeaderboardApiTest {
	/**
	 * Listener that keeps the last ranking list it receives or records that the ranking was empty.
	 * list stays null until a ranking arrives, which is what the waits poll.
	 */
	static class Ranking<T> implements RankingListener<T> {
		List<T> list;
		boolean empty;

		public void onRanking(List<T> list) {
			this.list = list;
		}

		public void onEmpty() {
			empty = true;
		}
	}

	@AfterClass
	public static void disconnect() {
		WarClient.disconnect();
	}

	/**
	 * Sets the three fields the castle, guild and score rankings are built from.
	 */
	private static void player(StandInPlayer p, String guild, long power, long kills) {
		p.guildName = guild;
		p.power = power;
		p.npcKills = kills;
	}

	@Test
	public void rankingsAreBuiltFromTheServersPlayers() throws Exception {
		StandInClient.connect(StandInClient.app());
		StandInServer server = StandInClient.server;
		server.players.removeIf(p -> p != server.player);
		player(server.player, "Lions", 500, 3);
		player(server.addPlayer("Bran"), "Wolves", 900, 1);
		player(server.addPlayer("Cora"), "Lions", 450, 7);

		// One at a time: a newer leaderboard request drops the callback of a pending one.
		Ranking<CastleMessage.CastleInfo> castles = new Ranking<CastleMessage.CastleInfo>();
		GameNetwork.rankings.loadCastleRanking(castles);
		StandInClient.runGlThreadUntil(() -> castles.list != null);
		List<String> names = new ArrayList<String>();
		castles.list.forEach(c -> names.add(c.getName()));
		// Sorted by power, highest first: Bran at 900, the own player (named Player) at 500, then
		// Cora at 450.
		assertEquals(Arrays.asList("Bran", "Player", "Cora"), names);

		Ranking<CastleMessage$GuildInfo> guilds = new Ranking<CastleMessage$GuildInfo>();
		GameNetwork.rankings.loadGuildRanking(guilds);
		StandInClient.runGlThreadUntil(() -> guilds.list != null);
		assertEquals("Lions", guilds.list.get(0).getName());
		// Lions adds the own player's 500 and Cora's 450 into 950, ahead of Wolves at 900, and
		// there are two guilds in total.
		assertEquals(950, guilds.list.get(0).getPower());
		assertEquals(2, guilds.list.size());

		Ranking<CastleMessage.ScoredCastleInfo> scores = new Ranking<CastleMessage.ScoredCastleInfo>();
		GameNetwork.rankings.loadScoreRanking(scores);
		StandInClient.runGlThreadUntil(() -> scores.list != null);
		// The score follows NPC kills, so Cora with 7 leads.
		assertEquals("Cora", scores.list.get(0).getWho().getName());
		assertEquals(7, scores.list.get(0).getScore());
	}
}
