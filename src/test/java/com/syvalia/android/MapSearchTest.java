/*
 * Tests the world map's search window, which each test opens from the map. The fields start at the
 * player's kingdom and coordinates. A valid entry closes the window and centres the camera on the
 * chosen tile of that kingdom, while a bad entry keeps it open with a toast.
 */
package com.syvalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector3;
import com.syvalia.assets.StringTable;
import com.syvalia.assets.WorldScreen;
import com.syvalia.assets.earth.EarthMap;
import com.syvalia.chat.data.GameState;
import com.syvalia.war.R;

import org.junit.Before;
import org.junit.Test;

/** The world map's search, opened by its button on the map. */
public class MapSearchTest extends OverlayTest {
	@Before
	public void openSearch() {
		mapButton();
		tap(730, 94);
		assertTrue(shown(R.id.map_search_layout));
	}

	@Test
	public void opensAtThePlayerAndGoesToTheEnteredPlace() throws Exception {
		WorldScreen screen = screen();
		assertEquals("" + GameState.playerInfo.kingdom, text(R.id.map_search_layout_input_k));
		assertEquals("" + GameState.playerInfo.x, text(R.id.map_search_layout_input_x));
		assertEquals("" + GameState.playerInfo.y, text(R.id.map_search_layout_input_y));
		type(R.id.map_search_layout_input_k, "3");
		type(R.id.map_search_layout_input_x, "10");
		type(R.id.map_search_layout_input_y, "20");
		click(R.id.map_search_layout_goto_button);
		assertFalse(shown(R.id.map_search_layout));
		until(() -> screen.getWorldOverlay().map.kingdom == 3);
		frames(0.1f);
		Vector3 centre = screen.getWorldOverlay().getCamera().position;
		// The camera centres on the middle of a tile, so X 10 gives 10.5 tiles.
		assertEquals(10.5f * EarthMap.TILE, centre.x, 0.01f);
		assertEquals(20.5f * EarthMap.TILE, centre.y, 0.01f);
		// The player's own castle stands in another kingdom.
		assertFalse(screen.getWorldStage().getActors().first().isVisible());

		// Reopening the search and cancelling it closes the window.
		tap(730, 94);
		click(R.id.map_search_layout_cancel_button);
		assertFalse(shown(R.id.map_search_layout));
	}

	@Test
	public void badCoordinatesAreRefused() {
		// The refused inputs are an empty kingdom, a negative kingdom, a kingdom equal to
		// totalPartitionSize and a negative X. Each one keeps the window open with string-table
		// text 15.
		for (String[] kxy : new String[][] {{"", "1", "1"}, {"-1", "1", "1"}, {"" + GameState.totalPartitionSize, "1", "1"}, {"1", "-1", "1"}}) {
			type(R.id.map_search_layout_input_k, kxy[0]);
			type(R.id.map_search_layout_input_x, kxy[1]);
			type(R.id.map_search_layout_input_y, kxy[2]);
			click(R.id.map_search_layout_goto_button);
			assertTrue(shown(R.id.map_search_layout));
			assertEquals(StringTable.getText(15), toast());
		}
	}
}
