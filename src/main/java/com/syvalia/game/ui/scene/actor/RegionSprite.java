/*
 * Holds one atlas region, sized to its untrimmed original size, and draws it with the actor's
 * tint, position, scale and rotation.
 */
package com.syvalia.game.ui.scene.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws an atlas region where the packer trimmed it: at its offset, scaled and rotated about the
 * actor's origin.
 */
public class RegionSprite extends Actor {
	private AtlasRegion region;

	public RegionSprite(AtlasRegion region) {
		setRegion(region);
	}

	public AtlasRegion getRegion() {
		return region;
	}

	public void setRegion(AtlasRegion region) {
		this.region = region;
		if (region != null) {
			// Uses the original size, so the bounds cover the untrimmed frame, not just the packed
			// pixels.
			setSize(region.originalWidth, region.originalHeight);
		}
	}

	public void setBaseRegion(AtlasRegion region) {
		setRegion(region);
	}

	public AtlasRegion getCurrentRegion() {
		return region;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region != null) {
			Color color = getColor();
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			// The origin is shifted by the same offset so rotation and scale stay about the
			// actor's origin in the untrimmed frame.
			batch.draw(region, getX() + region.offsetX, getY() + region.offsetY, getOriginX() - region.offsetX, getOriginY() - region.offsetY,
					region.getRegionWidth(), region.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
		}
	}
}
