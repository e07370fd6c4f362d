/*
 * Tests the world map's bookmarks. A tap on the map opens the editor, which saves a place with a
 * name, a category and its kingdom and coordinates into GameState.bookmarks and its store. The
 * map's button opens the list, which filters by category, edits, deletes and goes to a bookmark.
 * Each test starts with every slot emptied and the world map shown.
 */
package com.syvalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvalia.chat.data.Bookmark;
import com.syvalia.chat.data.BookmarkStore;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.MapCastle;
import com.syvalia.protobuf.WarMessage.MapInfoUpdatesPush;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.war.R;

import org.junit.Before;
import org.junit.Test;

/** The map's bookmarks: a tap on the map opens the editor, the map's button the list. */
public class MapLabelTest extends OverlayTest {
	@Before
	public void noBookmarksOnTheMap() {
		GameState.bookmarks.init();
		// The store has 20 slots, so all of them are cleared before the map opens.
		for (int slot = 0; slot < 20; slot++) {
			GameState.bookmarks.removeBookmark(slot);
		}
		mapButton();
	}

	/** Taps the place dx right and dy up of the player's castle (in the middle, 400 by 240; a place is 64 pixels). */
	void tapPlace(int dx, int dy) {
		// For example, four places right and two down give a tap at 656 by 112.
		tap(400 + 64 * dx, 240 + 64 * dy);
		assertTrue(shown(R.id.map_label_choose_layout));
	}

	void save(int dx, int dy, String name, int categoryButton) {
		tapPlace(dx, dy);
		click(categoryButton);
		type(R.id.map_label_name_edit, name);
		click(R.id.map_label_confirm_button);
	}

	@Test
	public void aTappedPlaceIsSavedListedFilteredEditedAndDeleted() throws Exception {
		int kingdom = GameState.playerInfo.kingdom;
		// A rival castle is pushed into the player's own kingdom and the test waits until the map
		// holds it, so that the tap below lands on it.
		server.push(Msg.newBuilder().setExtension(WarMessage.mapInfoUpdatesPush, MapInfoUpdatesPush.newBuilder()
				.addCastles(MapCastle.newBuilder().setName("Rival").setPartition(kingdom).setX(104).setY(118).build()).build()).build());
		until(() -> screen().getWorldOverlay().map.castles.containsKey("Rival"));
		frames(0.1f);
		// The place takes the name of the castle standing there.
		tapPlace(4, -2);
		assertEquals("Rival", text(R.id.map_label_name_edit));
		assertEquals("Location: K " + kingdom + " X 104 Y 118", text(R.id.map_label_location_text));
		click(R.id.map_label_choose_button_friend);
		type(R.id.map_label_name_edit, "Ally camp");
		click(R.id.map_label_confirm_button);
		assertFalse(shown(R.id.map_label_choose_layout));
		Bookmark saved = GameState.bookmarks.getAll().get(0);
		// The friend category is saved as type 1, and kind holds the kingdom.
		assertEquals(1, saved.type);
		assertEquals(104, saved.x);
		assertEquals(118, saved.y);
		assertEquals(kingdom, saved.kind);
		assertEquals("Ally camp", saved.label);
		// A new store reads the label back, which shows the save was persisted.
		BookmarkStore reloaded = new BookmarkStore();
		reloaded.init();
		assertEquals("Ally camp", reloaded.getAll().get(0).label);

		save(1, 0, "Raiders", R.id.map_label_choose_button_enemy);
		// The map's list button.
		tap(730, 149);
		// The list filters the two bookmarks by category: all shows 2, friend shows 1, and
		// favorite shows none with the empty text.
		assertEquals(2, rows(R.id.map_label_show_listview));
		click(R.id.map_label_show_friend2);
		assertEquals(1, rows(R.id.map_label_show_listview));
		click(R.id.map_label_show_favorite2);
		assertEquals(0, rows(R.id.map_label_show_listview));
		assertTrue(shown(R.id.map_label_show_empty_text));
		click(R.id.map_label_show_all2);

		clickRow(R.id.map_label_show_listview, 0, R.id.map_label_item_edit);
		assertEquals("Ally camp", text(R.id.map_label_name_edit));
		assertEquals("Location: K " + kingdom + " X 104 Y 118", text(R.id.map_label_location_text));
		type(R.id.map_label_name_edit, "Old ally");
		click(R.id.map_label_confirm_button);
		// Editing renames the bookmark in place without adding another, and its location is
		// unchanged.
		assertEquals(2, GameState.bookmarks.getAll().size());
		assertEquals("Old ally", GameState.bookmarks.getAll().get(0).label);

		clickRow(R.id.map_label_show_listview, 0, R.id.map_label_item_delete);
		assertEquals(1, rows(R.id.map_label_show_listview));
		assertEquals("Raiders", GameState.bookmarks.getAll().get(0).label);
		// Going to a bookmark closes the list.
		clickRow(R.id.map_label_show_listview, 0, R.id.map_label_item_goto);
		assertFalse(shown(R.id.map_label_show_layout));
	}

	@Test
	public void fullSlotsRefuseANewBookmark() {
		// All 20 slots are filled directly, so the editor refuses a 21st with string-table text 14
		// and stays open until cancelled.
		for (int i = 0; i < 20; i++) {
			Bookmark b = new Bookmark();
			b.label = "b" + i;
			GameState.bookmarks.addBookmark(b);
		}
		save(0, 1, "one more", R.id.map_label_choose_button_favorite);
		assertEquals(20, GameState.bookmarks.getAll().size());
		assertTrue(shown(R.id.map_label_choose_layout));
		assertEquals(com.syvalia.assets.StringTable.getText(14), toast());
		click(R.id.map_label_cancel_button);
		assertFalse(shown(R.id.map_label_choose_layout));
	}
}
