/*
 * An actor that draws the castle ground at its full size, centred on a width by height view, from
 * either one low-quality texture or four quarter textures.
 */
package com.syvalia.ui.city;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvalia.assets.GameAssets;

/**
 * The 4096x3072 castle ground, centred on the view: one low-quality picture, or four quarters.
 */
final class MapView extends Actor {
	private Texture[] quarters;

	MapView(float width, float height) {
		// For a width of 1920, x is -(4096-1920)/2 = -1088, so the map spans -1088 to 3008 and its
		// middle sits at 960.
		setBounds(-(4096 - width) / 2, -(3072 - height) / 2, 4096, 3072);
	}

	void setup(GameAssets assets) {
		quarters = assets.castleBgLow != null ? new Texture[] {assets.castleBgLow}
				: new Texture[] {assets.castleBgLeftBottom, assets.castleBgRightBottom, assets.castleBgLeftTop, assets.castleBgRightTop};
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (quarters == null) {
			return;
		}
		if (quarters.length == 1) {
			batch.draw(quarters[0], getX(), getY(), getWidth(), getHeight());
			return;
		}
		float w = getWidth() / 2, h = getHeight() / 2;
		for (int i = 0; i < 4; i++) {
			// i % 2 picks the column and i / 2 the row, which matches the array order left-bottom,
			// right-bottom, left-top, right-top.
			batch.draw(quarters[i], getX() + (i % 2) * w, getY() + (i / 2) * h, w, h);
		}
	}
}
