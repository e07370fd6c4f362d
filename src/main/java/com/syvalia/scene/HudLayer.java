package com.syvalia.scene;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.syvalia.assets.GameAssets;

/**
 * The backdrop beneath the city map: it fills the view around the map's edges.
 */
public final class HudLayer extends Actor {
	private TextureRegion fill;

	public HudLayer() {
		setTouchable(Touchable.disabled);
	}

	public void setup(GameAssets assets) {
		fill = assets.heavyColorBackground;
	}

	/** Covers what the camera shows now. */
	public void refresh() {
		if (getStage() != null) {
			com.badlogic.gdx.graphics.Camera camera = getStage().getCamera();
			setBounds(camera.position.x - camera.viewportWidth * 2, camera.position.y - camera.viewportHeight * 2,
					camera.viewportWidth * 4, camera.viewportHeight * 4);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (fill != null) {
			batch.draw(fill, getX(), getY(), getWidth(), getHeight());
		}
	}
}
