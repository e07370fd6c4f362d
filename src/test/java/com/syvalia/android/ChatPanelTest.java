package com.syvalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.CastleMessage$Chat;
import com.syvalia.war.R;

import org.junit.Test;

public class ChatPanelTest extends OverlayTest {
	ChatPanel chat() {
		return activity.messenger;
	}

	void event(WindowEvent e) {
		ChatPanel.sendChatEvent(e);
		idle();
	}

	@Test
	public void barCollapsesToArrowAndBack() {
		event(WindowEvent.set_none);
		event(WindowEvent.set_simple_chat_normal);
		assertTrue(shown(R.id.simple_chat));
		int barWidth = view(R.id.simple_chat).getLayoutParams().width;
		click(R.id.simple_chat_show_hide_btn);
		assertEquals(ChatMode.simple_chat_arrow, chat().mode);
		assertTrue(view(R.id.simple_chat).getLayoutParams().width < barWidth);
		click(R.id.simple_chat_show_hide_btn);
		assertEquals(ChatMode.simple_chat_normal, chat().mode);
		assertEquals(barWidth, view(R.id.simple_chat).getLayoutParams().width);
		event(WindowEvent.set_none);
		assertFalse(shown(R.id.simple_chat));
	}

	@Test
	public void detailOpensSwitchesTabsAndCloses() {
		GameState.guild.setHasGuild(true);
		event(WindowEvent.set_simple_chat_normal);
		click(R.id.simple_chat_new_msg_info_btn);
		assertTrue(shown(R.id.detail_chat));
		assertEquals("World", text(R.id.detail_chat_world));
		// The world tab area selects the channel ChatPanel calls alliance; the alliance tab area the guild.
		click(R.id.detail_chat_world_tab_click_area);
		assertTrue(chat().inAllianceTab);
		click(R.id.detail_chat_alliance_tab_click_area);
		assertFalse(chat().inAllianceTab);
		click(R.id.detail_chat_close_btn);
		assertEquals(ChatMode.simple_chat_normal, chat().mode);
		assertFalse(shown(R.id.detail_chat));

		click(R.id.simple_chat_new_msg_info_btn);
		click(R.id.detail_chat_window_bg);
		assertEquals(ChatMode.simple_chat_normal, chat().mode);
		click(R.id.simple_chat_new_msg_info_btn);
		activity.onBackPressed();
		idle();
		assertEquals(ChatMode.simple_chat_normal, chat().mode);
	}

	@Test
	public void guildTabStaysClosedOutsideAGuild() {
		GameState.guild.setHasGuild(false);
		event(WindowEvent.set_simple_chat_normal);
		click(R.id.simple_chat_new_msg_info_btn);
		click(R.id.detail_chat_world_tab_click_area);
		click(R.id.detail_chat_alliance_tab_click_area);
		assertTrue(chat().inAllianceTab);
	}

	@Test
	public void sentLineComesBackIntoTheWorldList() throws Exception {
		GameState.guild.setHasGuild(false);
		event(WindowEvent.set_simple_chat_normal);
		click(R.id.simple_chat_new_msg_info_btn);
		type(R.id.detail_chat_edit_text, "hello world");
		click(R.id.detail_chat_send);
		assertEquals("", text(R.id.detail_chat_edit_text));
		// The world screen tells the panel of the new line, and the panel takes it from its queue.
		until(() -> chat().allianceMessages.size() == 1);
		assertEquals("hello world", chat().allianceMessages.get(0).getMsg());
		assertEquals(1, chat().chatAdapter.getCount());
		click(R.id.detail_chat_close_btn);
		assertTrue(text(R.id.simple_chat_text_1).endsWith("hello world"));
	}

	@Test
	public void lineOnTheOtherChannelShowsTheHint() {
		GameState.guild.setHasGuild(false);
		event(WindowEvent.set_simple_chat_normal);
		click(R.id.simple_chat_new_msg_info_btn);
		// A guild line (ChatPanel's world queue) while the world tab is shown.
		GameState.worldMap.addChat(CastleMessage$Chat.newBuilder()
				.setWho(CastleMessage.CastleInfo.newBuilder().setName("Bob").build()).setMsg("guild news").build(), true);
		event(WindowEvent.has_new_guild_chat);
		assertEquals(1, chat().worldMessages.size());
		assertEquals(View.VISIBLE, view(R.id.detail_chat_new_msg_info_icon).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.simple_chat_new_msg_info_icon).getVisibility());
	}

	@Test
	public void aGuildSendersNameIsColouredToItsEnd() {
		GameState.guild.setHasGuild(false);
		event(WindowEvent.set_simple_chat_normal);
		GameState.worldMap.addChat(CastleMessage$Chat.newBuilder().setWho(CastleMessage.CastleInfo.newBuilder()
				.setName("Bob").setHasGuild(true).setGuildName("Lions").build()).setMsg("hi").build(), false);
		event(WindowEvent.has_new_world_chat);
		Spanned line = (Spanned) ((TextView) view(R.id.simple_chat_text_1)).getText();
		Object name = line.getSpans(0, 1, ForegroundColorSpan.class)[0];
		assertEquals("[Lions]Bob", line.subSequence(0, line.getSpanEnd(name)).toString());
	}

	@Test
	public void windowsAndCloudsHideTheChatAndBringItBack() {
		event(WindowEvent.set_simple_chat_normal);
		event(WindowEvent.show_window);
		assertEquals(ChatMode.none, chat().mode);
		event(WindowEvent.close_window);
		assertEquals(ChatMode.simple_chat_normal, chat().mode);
		click(R.id.simple_chat_show_hide_btn);
		event(WindowEvent.cloud_begin);
		assertFalse(shown(R.id.simple_chat));
		event(WindowEvent.cloud_end);
		assertEquals(ChatMode.simple_chat_arrow, chat().mode);
	}
}
