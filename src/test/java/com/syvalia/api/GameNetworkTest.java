/*
 * Tests GameNetwork.chatService and blockService against the server reached through StandInClient.
 * Each test connects first, then changes the server-side player, sends a request and runs the GL
 * thread until the answer or push arrives, since responses are handled there. State set here lives
 * on the shared server object, so the chat test puts guildName back to empty at the end.
 */
package com.syvalia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.syvalia.host.StandInPlayer;
import com.syvalia.net.ResponseHandler;
import com.syvalia.net.StandInClient;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.CastleMessage$Chat;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

/** The chat and block list requests the Android views send. */
public class GameNetworkTest {
	/**
	 * The server's own player, fetched again after each connect.
	 */
	private StandInPlayer player;

	@Before
	public void connect() {
		StandInClient.connect(StandInClient.app());
		player = StandInClient.server.player;
	}

	@AfterClass
	public static void disconnect() {
		WarClient.disconnect();
	}

	@Test
	public void chatComesBackAsAPushAndAllianceChatNeedsAGuild() throws Exception {
		// With no guild, the alliance message sent first is expected to produce no push, so only
		// the world chat comes back.
		player.guildName = "";
		GameNetwork.chatService.sendChat("anyone there?", true);
		GameNetwork.chatService.sendChat("hello world", false);
		StandInClient.runGlThreadUntilAnswered();
		// Exactly one push shows the alliance chat was dropped rather than delivered.
		assertEquals(1, StandInClient.pushes.size());
		CastleMessage$Chat chat = StandInClient.pushes.get(0).getExtension(WarMessage.worldChatPush);
		assertEquals("hello world", chat.getMsg());
		assertEquals(player.name, chat.getWho().getName());

		player.guildName = "Lions";
		GameNetwork.chatService.sendChat("to the guild", true);
		// Waits for a second push, since a chat produces a push and not a handled answer.
		StandInClient.runGlThreadUntil(() -> StandInClient.pushes.size() == 2);
		assertTrue(StandInClient.pushes.get(1).hasExtension(WarMessage.allianceChatPush));
		player.guildName = "";
	}

	@Test
	public void blockListComesInPagesAfterTheFilter() throws Exception {
		player.blocked.clear();
		// The names are added out of order, and the expected pages show the server returns them
		// sorted, two per page. Passing "Cid", the last name of the first page, returns the names
		// after it, which is only "Dax".
		player.blocked.addAll(Arrays.asList("Dax", "Ana", "Cid"));
		StandInClient.server.blockListPageSize = 2;
		assertEquals(Arrays.asList("Ana", "Cid"), blockList(null));
		assertEquals(Arrays.asList("Dax"), blockList("Cid"));
	}

	/**
	 * Sends one block list request and runs the GL thread until the handler stores the page. The
	 * one-element array lets the anonymous handler write the result.
	 */
	private static List<String> blockList(String filter) throws InterruptedException {
		WarMessage.BlockListResponse[] page = new WarMessage.BlockListResponse[1];
		GameNetwork.blockService.requestBlockList(filter, new ResponseHandler() {
			public void onResponse(GeneratedExtension<Msg, ?> extension, Msg msg) {
				page[0] = msg.getExtension(WarMessage.blockListResponse);
			}
		});
		StandInClient.runGlThreadUntil(() -> page[0] != null);
		return page[0].getNamesList();
	}
}
