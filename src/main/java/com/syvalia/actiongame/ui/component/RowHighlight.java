/*
 * A background actor for list rows that ignores touches. Its two flags are set by the owner and
 * cleared by reset(), and draw() picks the highlight texture over the grey shade, drawing nothing
 * before applyTheme.
 */
package com.syvalia.actiongame.ui.component;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.syvalia.assets.GameAssets;

/**
 * A list row's background: the green highlight for the player's own row, a shade on alternate
 * rows, nothing otherwise.
 */
public class RowHighlight extends Actor {
	private TextureRegion highlight;
	private NinePatch shade;
	private boolean alternate;
	private boolean highlighted;

	public RowHighlight() {
		setTouchable(Touchable.disabled);
	}

	public void applyTheme(GameAssets assets) {
		highlight = assets.highlightGreen;
		shade = assets.greyRectPatch;
	}

	/**
	 * Clears both flags, so the row draws nothing until one is set again.
	 */
	public void reset() {
		alternate = false;
		highlighted = false;
	}

	public void setAlternate(boolean alternate) {
		this.alternate = alternate;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The tint is white so the textures keep their colours; only the alpha follows the actor
		// and its parent.
		batch.setColor(1, 1, 1, getColor().a * parentAlpha);
		// The highlight wins when both flags are set; a row that is neither highlighted nor
		// alternate draws nothing.
		if (highlighted && highlight != null) {
			batch.draw(highlight, getX(), getY(), getWidth(), getHeight());
		} else if (alternate && shade != null) {
			shade.draw(batch, getX(), getY(), getWidth(), getHeight());
		}
	}
}
