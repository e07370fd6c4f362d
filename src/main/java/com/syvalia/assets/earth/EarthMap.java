package com.syvalia.assets.earth;

import com.badlogic.gdx.math.MathUtils;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.WarMessage.MapCastle;
import com.syvalia.protobuf.WarMessage.MapInfoUpdatesPush;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the world map shows: the kingdom looked at, the map point at the centre of the screen
 * (kept inside the kingdom) and the castles that map-update pushes reported, by name.
 */
public final class EarthMap {
	/** Coordinates run from 0 to SIZE - 1 across a kingdom; one coordinate is TILE world units. */
	public static final int SIZE = 500;
	public static final float TILE = 64;

	public int kingdom;
	public float x;
	public float y;
	public final Map<String, MapCastle> castles = new LinkedHashMap<String, MapCastle>();

	/** Kingdoms are numbered from 0, below the count the login reply gave (totalPartitionSize). */
	public static boolean inRange(int kingdom, int x, int y) {
		return kingdom >= 0 && kingdom < GameState.totalPartitionSize && x >= 0 && x < SIZE && y >= 0 && y < SIZE;
	}

	/** Centres the map on the place, or leaves it and answers false when the place is off the map. */
	public boolean centreOn(int kingdom, int x, int y) {
		if (!inRange(kingdom, x, y)) {
			return false;
		}
		this.kingdom = kingdom;
		this.x = x + 0.5f;
		this.y = y + 0.5f;
		return true;
	}

	public void pan(float dx, float dy) {
		x = MathUtils.clamp(x + dx, 0, SIZE);
		y = MathUtils.clamp(y + dy, 0, SIZE);
	}

	/** A castle reported again (same name) has moved or changed level. */
	public void apply(MapInfoUpdatesPush push) {
		for (MapCastle castle : push.getCastlesList()) {
			castles.put(castle.getName(), castle);
		}
	}
}
