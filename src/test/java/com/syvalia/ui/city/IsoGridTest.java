/*
 * Checks IsoGrid's tile-screen conversion and free-spot search, with the grid and a centred camera
 * set up for 800x480 before each test.
 */
package com.syvalia.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import org.junit.Before;
import org.junit.Test;

public class IsoGridTest {
	private final OrthographicCamera camera = new OrthographicCamera();

	@Before
	public void setUp() {
		IsoGrid.init(800, 480);
		camera.viewportWidth = 800;
		camera.viewportHeight = 480;
		camera.position.set(400, 240, 0);
	}

	@Test
	public void aPointInsideATileMapsBackToThatTile() {
		Vector2 point = IsoGrid.toScreen(new Vector2(3, -2));
		// The offset stays inside the tile, so flooring gives (3,-2) back.
		point.add(10, -39);
		IsoGrid.toTile(point);
		assertEquals(3, MathUtils.floor(point.x));
		assertEquals(-2, MathUtils.floor(point.y));
	}

	@Test
	public void freeSpotAvoidsTakenTilesAndSaysWhenTheCameraMustMove() {
		IsoGrid.Zone zone = IsoGrid.Zone.inside;
		// Takes the 6x6 block from (-3,-3) to (2,2); a 3x3 spot overlapping it fails the next
		// check.
		IsoGrid.mark(-3, -3, 6, 6, true);
		assertEquals(1, IsoGrid.findFreeSpot(camera, 3, zone));
		int x = IsoGrid.freeSpot.x, y = IsoGrid.freeSpot.y;
		assertFalse(x + 2 >= -3 && x <= 2 && y + 2 >= -3 && y <= 2);

		camera.position.set(5000, 5000, 0);
		// With the camera far off the result becomes 0 and the spot is (-18,-12).
		assertEquals(0, IsoGrid.findFreeSpot(camera, 3, zone));
		assertEquals(-18, IsoGrid.freeSpot.x);
		assertEquals(-12, IsoGrid.freeSpot.y);
	}
}
