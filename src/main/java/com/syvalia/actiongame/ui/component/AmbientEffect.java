/*
 * Draws an icon turning on top of a still shadow, both stretched to the actor's size. act() moves
 * the angle on by speed turns per second, start() resets it to 0 and shows the actor, and stop()
 * hides it. Nothing is drawn until setIcons has supplied an icon.
 */
package com.syvalia.actiongame.ui.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * The waiting spinner: the icon turning over its shadow, shown from start() to stop().
 */
public class AmbientEffect extends Actor {
	private TextureRegion icon;
	private TextureRegion shadow;
	/** Turns per second. */
	private float speed = 1;
	private float iconScale = 1;
	private float angle;

	public AmbientEffect() {
		setTouchable(Touchable.disabled);
	}

	public void setIcons(TextureRegion icon, TextureRegion shadow) {
		this.icon = icon;
		this.shadow = shadow;
		// The icon has to be non-null; the shadow may be null and is then skipped in draw.
		setSize(icon.getRegionWidth() * iconScale, icon.getRegionHeight() * iconScale);
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setIconScale(float scale) {
		// Re-applies the icons so the size follows the new scale; before any icons are set, the
		// scale is kept for the next setIcons.
		iconScale = scale;
		if (icon != null) {
			setIcons(icon, shadow);
		}
	}

	public void setCenter(float x, float y) {
		setPosition(x - getWidth() / 2, y - getHeight() / 2);
	}

	public void start() {
		angle = 0;
		setVisible(true);
	}

	public void stop() {
		setVisible(false);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// A negative step turns the icon clockwise; with speed 1 and delta 0.25 it moves 90
		// degrees, and Java's % keeps the angle within (-360, 0].
		angle = (angle - 360 * speed * delta) % 360;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (icon == null) {
			return;
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float w = getWidth(), h = getHeight();
		if (shadow != null) {
			batch.draw(shadow, getX(), getY(), w, h);
		}
		// Rotates about the centre (w/2, h/2), while the shadow above is drawn without rotation.
		batch.draw(icon, getX(), getY(), w / 2, h / 2, w, h, 1, 1, angle);
	}
}
