/*
 * A HintImage made touchable so it can take clicks; setSkin sets the picture and setClickListener
 * adds a listener.
 */
package com.syvalia.game.city.control.view;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.syvalia.game.ui.widget.image.HintImage;

/**
 * An image button (back, close).
 */
public class BackButton extends HintImage {
	public BackButton() {
		// Needed because HintImage turns touches off.
		setTouchable(Touchable.enabled);
	}

	public void setSkin(TextureRegion region) {
		setImage(region);
	}

	public void setClickListener(ClickListener listener) {
		addListener(listener);
	}
}
