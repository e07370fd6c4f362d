package com.syvalia.ui.city.common.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A bar: the background region, and over it the left part of the foreground region for the
 * progress (0 to 1).
 */
public class ProgressMeter extends Actor {
	private TextureRegion background;
	private TextureRegion foreground;
	private final TextureRegion shown = new TextureRegion();
	private float progress = 1;

	public ProgressMeter() {
		setTouchable(Touchable.disabled);
	}

	/** The flag is the form the top progress bar is built with; it draws the same. */
	public ProgressMeter(boolean flag) {
		this();
	}

	public void setRegions(TextureRegion background, TextureRegion foreground) {
		this.background = background;
		this.foreground = foreground;
		setSize(background.getRegionWidth(), background.getRegionHeight());
	}

	public void setProgress(float progress) {
		this.progress = Math.max(0, Math.min(1, progress));
	}

	public void setCenter(float x, float y) {
		setPosition(x - getWidth() / 2, y - getHeight() / 2);
	}

	public float getCenterY() {
		return getY() + getHeight() / 2;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (background == null) {
			return;
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(background, getX(), getY(), getWidth(), getHeight());
		int width = (int) (foreground.getRegionWidth() * progress);
		if (width > 0) {
			shown.setRegion(foreground);
			shown.setRegionWidth(width);
			batch.draw(shown, getX() + (getWidth() - foreground.getRegionWidth()) / 2, getY() + (getHeight() - foreground.getRegionHeight()) / 2, width, foreground.getRegionHeight());
		}
	}
}
