/*
 * A 2 by 6 building that takes its pictures from the wall set and also keeps the gate set, so
 * attachTo can add a gate image for the current level.
 */
package com.syvalia.ui.city.building;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.syvalia.assets.GameAssets;
import com.syvalia.ui.city.BuildingLayer;

/**
 * The castle wall; its gate is a second picture standing in front of it on the building layer.
 */
public class WallBuilding extends BuildingActor {
	private Array<AtlasRegion> doors;

	public WallBuilding() {
		sizeX = 2;
		sizeY = 6;
	}

	@Override
	Array<AtlasRegion> levelRegions(GameAssets assets) {
		// This runs from setup, so doors stays null, and attachTo does nothing, until setup has
		// run.
		doors = assets.walldoorLevels;
		return assets.wall01Levels;
	}

	public void attachTo(BuildingLayer layer) {
		if (doors == null || doors.size == 0) {
			return;
		}
		// The level is clamped to 1 through the count, so level 0 shows the first gate.
		Image door = new Image(doors.get(Math.max(1, Math.min(getLevel(), doors.size)) - 1));
		door.setTouchable(Touchable.disabled);
		// Centred, one unit below the wall's bottom, so sorting by descending y draws the gate
		// after the wall.
		door.setPosition(getX() + (getWidth() - door.getWidth()) / 2, getY() - 1);
		layer.addActor(door);
	}
}
