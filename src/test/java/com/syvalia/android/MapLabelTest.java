package com.syvalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvalia.chat.data.Bookmark;
import com.syvalia.chat.data.BookmarkStore;
import com.syvalia.chat.data.GameState;
import com.syvalia.war.R;

import org.junit.Before;
import org.junit.Test;

public class MapLabelTest extends OverlayTest {
	@Before
	public void noBookmarks() {
		GameState.bookmarks.init();
		for (int slot = 0; slot < 20; slot++) {
			GameState.bookmarks.removeBookmark(slot);
		}
	}

	void save(int x, int y, int k, String name, int categoryButton) {
		MapLabelChooseLayout.showLabel(x, y, k, "", false);
		idle();
		assertTrue(shown(R.id.map_label_choose_layout));
		click(categoryButton);
		type(R.id.map_label_name_edit, name);
		click(R.id.map_label_confirm_button);
	}

	@Test
	public void bookmarkIsSavedListedFilteredEditedAndDeleted() {
		MapLabelChooseLayout.showLabel(120, 45, 2, "Home", false);
		idle();
		assertEquals("Home", text(R.id.map_label_name_edit));
		assertEquals("Location: K 2 X 120 Y 45", text(R.id.map_label_location_text));
		click(R.id.map_label_choose_button_friend);
		type(R.id.map_label_name_edit, "Ally camp");
		click(R.id.map_label_confirm_button);
		assertFalse(shown(R.id.map_label_choose_layout));
		Bookmark saved = GameState.bookmarks.getAll().get(0);
		assertEquals(1, saved.type);
		assertEquals(120, saved.x);
		assertEquals(45, saved.y);
		assertEquals(2, saved.kind);
		assertEquals("Ally camp", saved.label);
		BookmarkStore reloaded = new BookmarkStore();
		reloaded.init();
		assertEquals("Ally camp", reloaded.getAll().get(0).label);

		save(7, 8, 2, "Raiders", R.id.map_label_choose_button_enemy);
		MapLabelShowLayout.show();
		idle();
		assertEquals(2, rows(R.id.map_label_show_listview));
		click(R.id.map_label_show_friend2);
		assertEquals(1, rows(R.id.map_label_show_listview));
		click(R.id.map_label_show_favorite2);
		assertEquals(0, rows(R.id.map_label_show_listview));
		assertTrue(shown(R.id.map_label_show_empty_text));
		click(R.id.map_label_show_all2);

		clickRow(R.id.map_label_show_listview, 0, R.id.map_label_item_edit);
		assertEquals("Ally camp", text(R.id.map_label_name_edit));
		type(R.id.map_label_name_edit, "Old ally");
		click(R.id.map_label_confirm_button);
		assertEquals(2, GameState.bookmarks.getAll().size());
		assertEquals("Old ally", GameState.bookmarks.getAll().get(0).label);

		clickRow(R.id.map_label_show_listview, 0, R.id.map_label_item_delete);
		assertEquals(1, rows(R.id.map_label_show_listview));
		assertEquals("Raiders", GameState.bookmarks.getAll().get(0).label);
		clickRow(R.id.map_label_show_listview, 0, R.id.map_label_item_goto);
		assertFalse(shown(R.id.map_label_show_layout));
	}

	@Test
	public void fullSlotsRefuseANewBookmark() {
		for (int i = 0; i < 20; i++) {
			Bookmark b = new Bookmark();
			b.label = "b" + i;
			GameState.bookmarks.addBookmark(b);
		}
		save(1, 2, 1, "one more", R.id.map_label_choose_button_favorite);
		assertEquals(20, GameState.bookmarks.getAll().size());
		assertTrue(shown(R.id.map_label_choose_layout));
		assertEquals(com.syvalia.assets.StringTable.getText(14), toast());
		click(R.id.map_label_cancel_button);
		assertFalse(shown(R.id.map_label_choose_layout));
	}
}
