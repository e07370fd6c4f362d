package com.syvalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvalia.assets.StringTable;
import com.syvalia.chat.data.GameState;
import com.syvalia.war.R;

import org.junit.Test;

public class MapSearchTest extends OverlayTest {
	@Test
	public void opensAtThePlayerAndGoesToValidPlaces() {
		MapSearchLayout.show();
		idle();
		assertEquals("" + GameState.playerInfo.kingdom, text(R.id.map_search_layout_input_k));
		assertEquals("" + GameState.playerInfo.x, text(R.id.map_search_layout_input_x));
		assertEquals("" + GameState.playerInfo.y, text(R.id.map_search_layout_input_y));
		type(R.id.map_search_layout_input_x, "7");
		click(R.id.map_search_layout_goto_button);
		assertFalse(shown(R.id.map_search_layout));
		MapSearchLayout.show();
		idle();
		click(R.id.map_search_layout_cancel_button);
		assertFalse(shown(R.id.map_search_layout));
	}

	@Test
	public void badCoordinatesAreRefused() {
		MapSearchLayout.show();
		idle();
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
