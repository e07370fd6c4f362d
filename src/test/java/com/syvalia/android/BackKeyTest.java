package com.syvalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvalia.actiongame.ui.GameExitWindow;
import com.syvalia.actiongame.ui.GameSettingWindow;
import com.syvalia.war.R;

import org.junit.Test;

/** The phone's back key in the castle and on the world map, over the panels and windows their buttons open. */
public class BackKeyTest extends OverlayTest {
	void backCloses(int panel) {
		idle();
		assertTrue(shown(panel));
		back();
		assertFalse(shown(panel));
		assertNull(topWindow());
	}

	@Test
	public void backClosesTheAndroidPanelThatShows() throws Exception {
		// The mail panel goes back a page first.
		openMail();
		click(R.id.mail_write);
		back();
		assertTrue(shown(R.id.normal_content));
		backCloses(R.id.mail_layout);
		until(() -> activity.messenger.mode == ChatMode.simple_chat_normal);
		click(R.id.simple_chat_new_msg_info_btn);
		backCloses(R.id.detail_chat);
		assertEquals(ChatMode.simple_chat_normal, activity.messenger.mode);
		// The block list, then the settings it was opened from.
		openBlockList();
		back();
		assertFalse(shown(R.id.block_layout));
		assertTrue(topWindow() instanceof GameSettingWindow);
		back();
		assertNull(topWindow());

		mapButton();
		tap(730, 94);
		backCloses(R.id.map_search_layout);
		tap(730, 149);
		backCloses(R.id.map_label_show_layout);
		tap(400, 240);
		backCloses(R.id.map_label_choose_layout);
	}

	@Test
	public void backClosesTheTopPopupThenAsksToLeave() throws Exception {
		tap(734, 364);
		assertTrue(topWindow() instanceof GameSettingWindow);
		back();
		assertNull(topWindow());
		back();
		assertTrue(topWindow() instanceof GameExitWindow);
		back();
		assertNull(topWindow());
		back();
		assertTrue(topWindow() instanceof GameExitWindow);
		tap(400, 224);
		assertTrue(activity.isFinishing());
	}
}
