/*
 * Checks EarthMap without a running game. It covers centring on a kingdom and tile, refusing
 * places outside the kingdom count or the SIZE square, clamping pans at the kingdom's edge, and
 * merging castle pushes by name. The static castle and push builders are reused by WorldMapTest.
 */
package com.syvalia.assets.earth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.WarMessage.MapCastle;
import com.syvalia.protobuf.WarMessage.MapInfoUpdatesPush;

import org.junit.Before;
import org.junit.Test;

public class EarthMapTest {
	private final EarthMap map = new EarthMap();

	@Before
	public void fourKingdoms() {
		// With 4 kingdoms the assertions below accept 0 to 3 and refuse -1 and 4.
		GameState.totalPartitionSize = 4;
	}

	@Test
	public void goingToCoordinatesCentresTheMapOnThatPlace() {
		assertTrue(map.centreOn(3, 100, 120));
		assertEquals(3, map.kingdom);
		// Tile 100 is centred at 100.5: x and y point to the middle of the tile, not its corner.
		assertEquals(100.5f, map.x, 0);
		assertEquals(120.5f, map.y, 0);
	}

	@Test
	public void placesOffTheMapAreRefusedAndTheMapStays() {
		map.centreOn(2, 10, 20);
		assertFalse(map.centreOn(-1, 10, 20));
		assertFalse(map.centreOn(4, 10, 20));
		assertFalse(map.centreOn(2, -1, 20));
		// SIZE itself is one past the last tile, while SIZE - 1 passes inRange.
		assertFalse(map.centreOn(2, 10, EarthMap.SIZE));
		assertTrue(EarthMap.inRange(3, EarthMap.SIZE - 1, 0));
		assertEquals(2, map.kingdom);
		assertEquals(10.5f, map.x, 0);
		assertEquals(20.5f, map.y, 0);
	}

	@Test
	public void panningStopsAtTheKingdomsEdge() {
		map.centreOn(1, 1, EarthMap.SIZE - 2);
		// Starting at (1.5, SIZE - 1.5), a pan of -5 and +5 would cross both edges, so x stops at
		// 0 and y at SIZE.
		map.pan(-5, 5);
		assertEquals(0, map.x, 0);
		assertEquals(EarthMap.SIZE, map.y, 0);
	}

	@Test
	public void aCastleReportedAgainMovesInsteadOfDoubling() {
		map.apply(push(castle("Rival", 2, 5, 6), castle("Other", 1, 7, 8)));
		// Castles are keyed by name, so Rival moves to kingdom 1 at (40, 50) while Other stays,
		// leaving 2 entries.
		map.apply(push(castle("Rival", 1, 40, 50)));
		assertEquals(2, map.castles.size());
		assertEquals(1, map.castles.get("Rival").getPartition());
		assertEquals(40, map.castles.get("Rival").getX());
		assertEquals(50, map.castles.get("Rival").getY());
	}

	static MapCastle castle(String name, int kingdom, int x, int y) {
		// Level is fixed at 3, since none of the tests depend on it.
		return MapCastle.newBuilder().setName(name).setPartition(kingdom).setX(x).setY(y).setLevel(3).build();
	}

	static MapInfoUpdatesPush push(MapCastle... castles) {
		MapInfoUpdatesPush.Builder push = MapInfoUpdatesPush.newBuilder();
		for (MapCastle castle : castles) {
			push.addCastles(castle);
		}
		return push.build();
	}
}
