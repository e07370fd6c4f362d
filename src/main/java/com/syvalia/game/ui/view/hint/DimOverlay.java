package com.syvalia.game.ui.view.hint;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Darkens what lies beneath: dimSource (a black pixel) stretched over the bounds, half
 * transparent, while shown. Touches that land on it go no further.
 */
public class DimOverlay extends Actor {
	public TextureRegion dimSource;

	public DimOverlay() {
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
	}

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
