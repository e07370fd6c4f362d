/*
 * Base scene2d actor that draws one atlas region and places itself each frame from a MotionState,
 * using 1/depth as both its screen scale and its perspective factor. Subclasses choose the frame
 * with setRegion and may set an extra size factor with enlarge, which is multiplied into the scale
 * only when drawing.
 */
package com.syvalia.enemy.monster;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvalia.physics.MotionState;

public abstract class AnimatedSprite extends Actor {
	protected AtlasRegion region;
	protected float scale = 1.0F;
	protected MotionState motion = new MotionState(0.0F, 8.0F, 0.0F);

	/**
	 * Call this before setRegion, because setRegion divides by this factor to place the origin.
	 */
	protected final void enlarge(float factor) {
		this.scale = factor;
	}

	protected final void setRegion(AtlasRegion region) {
		this.region = region;
		setWidth(region.getRegionWidth());
		setHeight(region.getRegionHeight());
		// originalWidth / 2 is integer division, so a width of 101 gives 50; the offsets account
		// for whitespace trimmed from the packed region.
		setOrigin(region.originalWidth / 2 - region.offsetX, 100.0f / this.scale
				- region.offsetY);
	}

	public final void setAlpha(float alpha) {
		Color c = getColor();
		setColor(c.r, c.g, c.b, alpha);
	}

	// projects the motion state onto the screen: farther away means smaller and closer to the horizon
	public void act(float delta) {
		float rate = 1.0F / this.motion.depth;
		// Example: depth 2 gives rate 0.5, so height 0 puts y at 240 - 120 = 120.
		float y = 240.0F - 240.0F * rate + 10.0F * rate * this.motion.height;
		float x = this.motion.x * 400.0F * rate;
		// Example: motion x 0.5 at depth 2 gives x 100, then 100 + 400 - 0.0007*100*100 = 493;
		// motion x -0.5 gives 300 + 7 = 307, so the curve pulls both sides toward the centre.
		x = x + 400.0F - (x > 0.0F ? 1 : -1) * 0.0007F * x * x;
		setPosition(x, y);
		setScale(rate);
	}

	public void draw(Batch batch, float parentAlpha) {
		if (isVisible()) {
			Color c = getColor();
			batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
			batch.draw(this.region.getTexture(), getX()
					- (this.region.originalWidth / 2 - this.region.offsetX),
					getY() - getOriginY(), getOriginX(), getOriginY(),
					this.region.getRegionWidth(), this.region.getRegionHeight(),
					getScaleX() * this.scale, getScaleY() * this.scale,
					getRotation(), this.region.getRegionX(),
					this.region.getRegionY(), this.region.getRegionWidth(),
					this.region.getRegionHeight(), false, false);
		}
	}

	public final MotionState getMotion() {
		return this.motion;
	}

	public final void setMotion(float x, float depth, float height) {
		this.motion.x = x;
		this.motion.depth = depth;
		this.motion.height = height;
	}

	public final void setMotionDepth(float depth) {
		this.motion.depth = depth;
	}

	public final void setMotionHeight(float height) {
		this.motion.height = height;
	}
}
