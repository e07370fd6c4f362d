package com.syvalia.game.ui.view.hint;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Darkens what lies beneath: dimSource (a black pixel) stretched over the bounds, half
 * transparent, while shown.
 */
public class DimOverlay extends Actor {
	public TextureRegion dimSource;

	public void show() {
		setVisible(true);
	}

	public void hide() {
		setVisible(false);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (dimSource != null) {
			batch.setColor(1, 1, 1, 0.6f * getColor().a * parentAlpha);
			batch.draw(dimSource, getX(), getY(), getWidth(), getHeight());
		}
	}
}
