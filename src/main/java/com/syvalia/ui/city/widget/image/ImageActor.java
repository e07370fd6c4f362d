package com.syvalia.ui.city.widget.image;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.syvalia.game.ui.widget.image.HintImage;

/**
 * A picture layer of a card, row or weapon, sized to its region.
 */
public class ImageActor extends HintImage {
	public void setImageRegion(TextureRegion region) {
		setRegion(region);
	}

	public void showRegion(TextureRegion region) {
		setRegion(region);
	}
}
