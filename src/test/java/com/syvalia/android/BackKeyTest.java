package com.syvalia.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.syvalia.actiongame.ui.GameExitWindow;
import com.syvalia.actiongame.ui.GameSettingWindow;
import com.syvalia.android.guard.FileStorage;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.war.R;

import org.junit.Test;

/** The phone's back key in the castle and on the world map. */
public class BackKeyTest extends OverlayTest {
	/** The phone's back key pressed and let go, then half a second of frames. */
	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(0.5f);
	}

	void backCloses(int panel) {
		idle();
		assertTrue(shown(panel));
		back();
		assertFalse(shown(panel));
		assertNull(topWindow());
	}

	@Test
	public void backClosesTheAndroidPanelThatShows() throws Exception {
		FileStorage.showMailLayout();
		backCloses(R.id.mail_layout);
		ChatPanel.sendChatEvent(WindowEvent.set_simple_chat_normal);
		idle();
		click(R.id.simple_chat_new_msg_info_btn);
		backCloses(R.id.detail_chat);
		MapSearchLayout.show();
		backCloses(R.id.map_search_layout);
		MapLabelShowLayout.show();
		backCloses(R.id.map_label_show_layout);
		MapLabelChooseLayout.showLabel(1, 2, 0, "", false);
		backCloses(R.id.map_label_choose_layout);
		GameHelper.toggleBlockLayout();
		backCloses(R.id.block_layout);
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
