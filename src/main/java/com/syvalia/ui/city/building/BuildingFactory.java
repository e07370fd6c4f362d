package com.syvalia.ui.city.building;

import com.badlogic.gdx.utils.Pools;
import com.syvalia.protobuf.BuildingMessage.BuildingType;

/**
 * Takes the actor for a building type from its pool: the wall has its own class, the StrongHold
 * stands on 4 by 4 tiles, the rest on 3 by 3.
 */
public final class BuildingFactory {
	public static BuildingActor create(BuildingType type) {
		BuildingActor actor = type == BuildingType.Wall ? Pools.obtain(WallBuilding.class) : Pools.obtain(BuildingActor.class);
		actor.type = type;
		if (type == BuildingType.StrongHold) {
			actor.sizeX = 4;
			actor.sizeY = 4;
		} else if (type != BuildingType.Wall) {
			actor.sizeX = 3;
			actor.sizeY = 3;
		}
		return actor;
	}
}
