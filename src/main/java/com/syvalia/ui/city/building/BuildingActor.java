/*
 * A pooled actor holding a BuildingModel that draws the picture for its level, tinted while moving
 * or selected, with a hammer over it while the model's timer is shown. setup loads the pictures
 * and reapplies the stored level. occupyTiles records which IsoGrid tiles it holds, so a later
 * move or reset frees exactly those. A subclass can override levelRegions to supply its own
 * pictures.
 */
package com.syvalia.ui.city.building;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.syvalia.assets.GameAssets;
import com.syvalia.protobuf.BuildingMessage.BuildingType;
import com.syvalia.ui.city.IsoGrid;

/**
 * A building on the city map: the picture of its level standing on sizeX by sizeY tiles, whose
 * top tile is (tileX, tileY). Level 0 shows the construction site. Pooled.
 */
public class BuildingActor extends Actor implements Pool.Poolable {
	private final BuildingModel model = new BuildingModel();
	BuildingType type;
	int sizeX = 3, sizeY = 3;
	private int tileX, tileY, level;
	private boolean occupying;
	private int takenX, takenY;
	private boolean selected, moving;
	private Array<AtlasRegion> levels;
	private TextureRegion construct, timerIcon, region;

	public BuildingModel getModel() {
		return model;
	}

	public BuildingType getType() {
		return type;
	}

	public void setup(GameAssets assets) {
		levels = levelRegions(assets);
		construct = assets.buildingConstruct;
		timerIcon = assets.hammer;
		setLevel(level);
	}

	Array<AtlasRegion> levelRegions(GameAssets assets) {
		return assets.castleLevels;
	}

	public void setLevel(int level) {
		this.level = level;
		// Levels count from 1: level 2 shows levels[1], a level above the count shows the last
		// one, and 0 or below, or having no regions, shows the construction site.
		region = level <= 0 || levels == null || levels.size == 0 ? construct : levels.get(Math.min(level, levels.size) - 1);
		// The width spans the tile diamond, so 3 + 3 tiles give 330; the height keeps the
		// picture's aspect, so a 200x150 region gives 247.5.
		float width = (sizeX + sizeY) * 55f;
		setSize(width, region == null ? width : width * region.getRegionHeight() / region.getRegionWidth());
	}

	public int getLevel() {
		return level;
	}

	public int getSizeX() {
		return sizeX;
	}

	public int getSizeY() {
		return sizeY;
	}

	public int getTileSize() {
		// The larger side, so a 2 by 6 wall counts as 6.
		return Math.max(sizeX, sizeY);
	}

	public IsoGrid.Zone getZone() {
		// Only the StrongHold uses the inside zone; every other type, the wall included, goes
		// outside.
		return type == BuildingType.StrongHold ? IsoGrid.Zone.inside : IsoGrid.Zone.outside;
	}

	public void setTileX(int x) {
		tileX = x;
	}

	public void setTileY(int y) {
		tileY = y;
	}

	public int getTileX() {
		return tileX;
	}

	public int getTileY() {
		return tileY;
	}

	/** Frees the tiles it stood on and takes those from (x, y). */
	public void occupyTiles(int x, int y) {
		// The old tiles are freed first; otherwise a moved building would leave its former tiles
		// taken.
		if (occupying) {
			IsoGrid.mark(takenX, takenY, sizeX, sizeY, false);
		}
		IsoGrid.mark(x, y, sizeX, sizeY, true);
		occupying = true;
		takenX = x;
		takenY = y;
	}

	/** Moves it among its siblings so that what stands lower on screen draws later. */
	public void refreshDepth() {
		Group parent = getParent();
		if (parent == null) {
			return;
		}
		// This counts siblings standing higher on screen (a greater y), which are drawn first;
		// siblings with an equal y are not counted.
		int index = 0;
		for (Actor sibling : parent.getChildren()) {
			if (sibling != this && sibling.getY() > getY()) {
				index++;
			}
		}
		setZIndex(index);
	}

	public void beginPlacement() {
		moving = true;
	}

	public void select() {
		selected = true;
	}

	public void beginMove() {
		moving = true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region == null) {
			return;
		}
		// Moving, which both placing and moving set, wins over selection.
		Color tint = moving ? Color.GREEN : selected ? Color.LIGHT_GRAY : Color.WHITE;
		batch.setColor(tint.r, tint.g, tint.b, getColor().a * parentAlpha);
		batch.draw(region, getX(), getY(), getWidth(), getHeight());
		if (model.timerShown && timerIcon != null) {
			batch.draw(timerIcon, getX() + (getWidth() - timerIcon.getRegionWidth()) / 2, getY() + getHeight());
		}
		// Resets the batch to white so later draws in the same batch are not tinted.
		batch.setColor(Color.WHITE);
	}

	@Override
	public void reset() {
		// Gives the tiles back so an actor returned to the pool leaves no taken cells behind.
		if (occupying) {
			IsoGrid.mark(takenX, takenY, sizeX, sizeY, false);
		}
		occupying = false;
		selected = false;
		moving = false;
		level = 0;
		model.setNormal();
		clearActions();
		clearListeners();
	}
}
