/*
 * Draws one texture region over the actor's bounds with its tint, origin, scale and rotation.
 * setRegion, and its alias setImage, store the region and resize the actor to it. The other
 * helpers place the image by its centre or corner, or centre its origin.
 */
package com.syvalia.game.ui.widget.image;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * An image sized to its region. It takes no touches, so hints and pictures never swallow taps
 * meant for what lies beneath.
 */
public class HintImage extends Actor {
	private TextureRegion region;

	public HintImage() {
		setTouchable(Touchable.disabled);
	}

	public void setRegion(TextureRegion region) {
		this.region = region;
		refresh();
	}

	public void setImage(TextureRegion region) {
		setRegion(region);
	}

	public TextureRegion getRegion() {
		return region;
	}

	/** Sizes the image to its region. */
	public void refresh() {
		// A null region keeps the current size, and draw then draws nothing.
		if (region != null) {
			setSize(region.getRegionWidth(), region.getRegionHeight());
		}
	}

	public void sizeToRegion() {
		refresh();
	}

	public void setCenter(float x, float y) {
		// Uses the current size, so set the region first; e.g. a 40x20 image centred at (100, 50)
		// goes to (80, 40).
		setPosition(x - getWidth() / 2, y - getHeight() / 2);
	}

	public void centerOrigin() {
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public void placeAt(float x, float y) {
		setPosition(x, y);
	}

	public void init() {
		centerOrigin();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region != null) {
			Color color = getColor();
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		}
	}
}
