package com.syvalia.ui.city;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector2;

/**
 * The city's isometric tiles. A tile is 110x78 on screen; toScreen gives its top corner. Tile x
 * runs down-left and tile y down-right from tile (0, 0), whose top corner is the map's centre.
 * Tiles -50..49 on each axis are tracked as taken or free.
 */
public final class IsoGrid {
	/** Where buildings may stand: inside the wall or outside it, as tile ranges. */
	public enum Zone {
		inside(-18, 4, -12, 12), outside(8, 20, -12, 12);

		final int minX, maxX, minY, maxY;

		Zone(int minX, int maxX, int minY, int maxY) {
			this.minX = minX;
			this.maxX = maxX;
			this.minY = minY;
			this.maxY = maxY;
		}
	}

	/** The tiles of the buildings that always stand at the same place: StrongHold and Wall. */
	public static final int[][] presetCells = {{-17, -1}, {6, -1}};

	/** The spot the last findFreeSpot chose. */
	public static final GridPoint2 freeSpot = new GridPoint2();

	private static final boolean[][] taken = new boolean[100][100];
	private static float originX, originY;

	public static void init(float width, float height) {
		originX = width / 2;
		originY = height / 2;
		clear();
	}

	public static void clear() {
		for (boolean[] row : taken) {
			java.util.Arrays.fill(row, false);
		}
	}

	public static Vector2 toScreen(Vector2 tile) {
		return tile.set(originX + (tile.y - tile.x) * 55, originY - (tile.x + tile.y) * 39);
	}

	public static Vector2 toTile(Vector2 point) {
		float u = (point.x - originX) / 55, v = (originY - point.y) / 39;
		return point.set((v - u) / 2, (v + u) / 2);
	}

	/** Marks sizeX by sizeY tiles from (x, y) taken or free; tiles off the grid are ignored. */
	public static void mark(int x, int y, int sizeX, int sizeY, boolean value) {
		for (int i = x; i < x + sizeX; i++) {
			for (int j = y; j < y + sizeY; j++) {
				if (i >= -50 && i < 50 && j >= -50 && j < 50) {
					taken[i + 50][j + 50] = value;
				}
			}
		}
	}

	private static boolean isFree(int x, int y, int size) {
		for (int i = x; i < x + size; i++) {
			for (int j = y; j < y + size; j++) {
				if (taken[i + 50][j + 50]) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Finds free size by size tiles in the zone, preferring a spot whose centre the camera shows,
	 * and puts it in freeSpot. Returns 1 when the camera shows the spot, 0 when the camera must
	 * move to it (or no spot is free; freeSpot is then the zone's first tile).
	 */
	public static int findFreeSpot(OrthographicCamera camera, int size, Zone zone) {
		boolean found = false;
		Vector2 centre = new Vector2();
		float halfW = camera.zoom * camera.viewportWidth / 2, halfH = camera.zoom * camera.viewportHeight / 2;
		for (int x = zone.minX; x + size - 1 <= zone.maxX; x++) {
			for (int y = zone.minY; y + size - 1 <= zone.maxY; y++) {
				if (!isFree(x, y, size)) {
					continue;
				}
				toScreen(centre.set(x, y));
				centre.y -= 39 * size;
				if (Math.abs(centre.x - camera.position.x) <= halfW && Math.abs(centre.y - camera.position.y) <= halfH) {
					freeSpot.set(x, y);
					return 1;
				}
				if (!found) {
					found = true;
					freeSpot.set(x, y);
				}
			}
		}
		if (!found) {
			freeSpot.set(zone.minX, zone.minY);
		}
		return 0;
	}
}
