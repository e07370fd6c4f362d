package com.syvalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.syvalia.host.StandInServer;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.BuildingMessage;
import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.CastleMessage$Chat;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.war.R;

import org.junit.Before;
import org.junit.Test;

/** The chat bar the castle shows (its stronghold is of level 2) and its detail window. */
public class ChatPanelTest extends OverlayTest {
	ChatPanel chat() {
		return activity.messenger;
	}

	@Before
	public void theCastlesChatBar() throws Exception {
		until(() -> chat().mode == ChatMode.simple_chat_normal);
	}

	/** A line from Bob of the guild given ("" for none), pushed by the server on the guild or the world channel. */
	void push(boolean guildChannel, String guild, String line) throws Exception {
		server.push(StandInServer.reply(guildChannel ? WarMessage.allianceChatPush : WarMessage.worldChatPush, CastleMessage$Chat.newBuilder()
				.setWho(CastleMessage.CastleInfo.newBuilder().setName("Bob").setHasGuild(!guild.isEmpty()).setGuildName(guild).build())
				.setMsg(line).build()).build());
	}

	@Test
	public void aNewLoginAfterALostConnectionSetsTheBarAgainFromTheStrongholdsLevel() throws Exception {
		for (int level : new int[] {2, 1}) {
			server.player.buildings.set(0, BuildingMessage.BuildingInfo.newBuilder(server.player.buildings.get(0)).setLevel(level).build());
			server.dropConnections();
			until(() -> !WarClient.isConnected());
			// The ranking button asks for a leaderboard on the lost connection.
			tap(734, 244);
			until(() -> !host.inWorld());
			until(host::inWorld);
			frames(0.2f);
			assertEquals(level == 2 ? ChatMode.simple_chat_normal : ChatMode.none, chat().mode);
		}
	}

	@Test
	public void barCollapsesToArrowAndBack() {
		assertTrue(shown(R.id.simple_chat));
		int barWidth = view(R.id.simple_chat).getLayoutParams().width;
		click(R.id.simple_chat_show_hide_btn);
		assertEquals(ChatMode.simple_chat_arrow, chat().mode);
		assertTrue(view(R.id.simple_chat).getLayoutParams().width < barWidth);
		click(R.id.simple_chat_show_hide_btn);
		assertEquals(ChatMode.simple_chat_normal, chat().mode);
		assertEquals(barWidth, view(R.id.simple_chat).getLayoutParams().width);
	}

	@Test
	public void detailOpensSwitchesTabsAndCloses() throws Exception {
		// A player of a guild.
		StandInServer standIn = new StandInServer();
		standIn.player.guildName = "Lions";
		host.close();
		logIn(standIn);
		theCastlesChatBar();
		click(R.id.simple_chat_new_msg_info_btn);
		assertTrue(shown(R.id.detail_chat));
		assertEquals("World", text(R.id.detail_chat_world));
		// The world tab area selects the world channel; the alliance tab area the guild.
		click(R.id.detail_chat_world_tab_click_area);
		assertTrue(chat().inWorldTab);
		click(R.id.detail_chat_alliance_tab_click_area);
		assertFalse(chat().inWorldTab);
		click(R.id.detail_chat_close_btn);
		assertEquals(ChatMode.simple_chat_normal, chat().mode);
		assertFalse(shown(R.id.detail_chat));

		click(R.id.simple_chat_new_msg_info_btn);
		click(R.id.detail_chat_window_bg);
		assertEquals(ChatMode.simple_chat_normal, chat().mode);
	}

	@Test
	public void guildTabStaysClosedOutsideAGuild() {
		click(R.id.simple_chat_new_msg_info_btn);
		click(R.id.detail_chat_world_tab_click_area);
		click(R.id.detail_chat_alliance_tab_click_area);
		assertTrue(chat().inWorldTab);
	}

	@Test
	public void sentLineComesBackIntoTheWorldList() throws Exception {
		click(R.id.simple_chat_new_msg_info_btn);
		type(R.id.detail_chat_edit_text, "hello world");
		click(R.id.detail_chat_send);
		assertEquals("", text(R.id.detail_chat_edit_text));
		// The world screen tells the panel of the new line, and the panel takes it from its queue.
		until(() -> chat().worldMessages.size() == 1);
		assertEquals("hello world", chat().worldMessages.get(0).getMsg());
		assertEquals(1, chat().chatAdapter.getCount());
		click(R.id.detail_chat_close_btn);
		assertTrue(text(R.id.simple_chat_text_1).endsWith("hello world"));
	}

	@Test
	public void lineOnTheOtherChannelShowsTheHint() throws Exception {
		click(R.id.simple_chat_new_msg_info_btn);
		// A guild line (WorldMapState's allianceChatQueue) while the world tab is shown.
		push(true, "", "guild news");
		until(() -> chat().allianceMessages.size() == 1);
		assertEquals(View.VISIBLE, view(R.id.detail_chat_new_msg_info_icon).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.simple_chat_new_msg_info_icon).getVisibility());
	}

	@Test
	public void aGuildSendersNameIsColouredToItsEnd() throws Exception {
		push(false, "Lions", "hi");
		until(() -> text(R.id.simple_chat_text_1).endsWith("hi"));
		Spanned line = (Spanned) ((TextView) view(R.id.simple_chat_text_1)).getText();
		Object name = line.getSpans(0, 1, ForegroundColorSpan.class)[0];
		assertEquals("[Lions]Bob", line.subSequence(0, line.getSpanEnd(name)).toString());
	}

	@Test
	public void aWindowHidesTheArrowAndBringsItBackAndSoDoTheClouds() throws Exception {
		click(R.id.simple_chat_show_hide_btn);
		tap(734, 364);
		frames(0.2f);
		assertFalse(shown(R.id.simple_chat));
		back();
		assertEquals(ChatMode.simple_chat_arrow, chat().mode);
		// Nothing in the game sends the clouds' events (no player reaches them): the test sends them.
		ChatPanel.sendChatEvent(WindowEvent.cloud_begin);
		idle();
		assertFalse(shown(R.id.simple_chat));
		ChatPanel.sendChatEvent(WindowEvent.cloud_end);
		idle();
		assertEquals(ChatMode.simple_chat_arrow, chat().mode);
	}
}
