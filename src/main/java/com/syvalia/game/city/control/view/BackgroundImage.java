package com.syvalia.game.city.control.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A nine-patch stretched over its bounds. It is laid over scroll panes as a mask, so it takes no
 * touches.
 */
public class BackgroundImage extends Actor {
	private NinePatch patch;

	public BackgroundImage() {
		setTouchable(Touchable.disabled);
	}

	public void setImage(NinePatch patch) {
		this.patch = patch;
	}

	public void setPatch(NinePatch patch) {
		setImage(patch);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (patch != null) {
			Color color = getColor();
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			patch.draw(batch, getX(), getY(), getWidth(), getHeight());
		}
	}
}
