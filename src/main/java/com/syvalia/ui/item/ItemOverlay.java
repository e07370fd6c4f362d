package com.syvalia.ui.item;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvalia.assets.GameAssets;

/** An item's icon shown over the city, on the overlay layer. */
public class ItemOverlay extends Actor {
	private TextureRegion icon;

	public void setup(GameAssets assets) {
		icon = assets.itemIcon;
		setSize(icon.getRegionWidth(), icon.getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(icon, getX(), getY(), getWidth(), getHeight());
	}
}
