/*
 * An image button that scales to 0.9 while a touch is held and, each frame in act, swaps to the
 * disabled region whenever one is set and the actor is not touchable.
 */
package com.syvalia.ui.city.control.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.syvalia.game.ui.widget.image.HintImage;

/**
 * An action-game button: shrinks while pressed, and shows its second region while it cannot be
 * touched.
 */
public class ActionButton extends HintImage {
	private TextureRegion normal;
	private TextureRegion disabled;

	public ActionButton() {
		setTouchable(Touchable.enabled);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true makes this listener receive the matching touchUp that restores
				// the scale.
				setScale(0.9f);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				setScale(1);
			}
		});
	}

	@Override
	public void setRegion(TextureRegion region) {
		normal = region;
		super.setRegion(region);
		centerOrigin();
	}

	public void setRegions(TextureRegion normal, TextureRegion disabled) {
		setRegion(normal);
		this.disabled = disabled;
	}

	public void setOnClick(ClickListener listener) {
		addListener(listener);
	}

	/** Drops running actions and the press scale. */
	public void reset() {
		clearActions();
		setScale(1);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Touchable.disabled and childrenOnly both count as not enabled; with no disabled region
		// the normal one stays.
		TextureRegion shown = disabled != null && getTouchable() != Touchable.enabled ? disabled : normal;
		if (shown != getRegion()) {
			// super.setRegion leaves normal untouched, so making the button touchable again
			// restores it on the next frame.
			super.setRegion(shown);
		}
	}
}
