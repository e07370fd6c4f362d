/*
 * Builds a text button from a face image and a centred label in one group. setTextures stores the
 * up and down regions, sizes the group to the up region and restyles the label. act then swaps the
 * face to the down region while the internal ClickListener reports a press. Each short alias
 * method forwards to one setter.
 */
package com.syvalia.game.city.control.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.syvalia.game.ui.widget.image.HintImage;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.TextLabel;

/**
 * A text button: the up region, or the down region while pressed, with a centred label.
 */
public class InfoPanel extends ActorGroup {
	private final HintImage face = new HintImage();
	private final TextLabel label = new TextLabel();
	private final ClickListener press = new ClickListener();
	private TextureRegion up;
	private TextureRegion down;
	private float offsetX;
	private float offsetY;

	public InfoPanel() {
		addActor(face);
		// The label takes no touches, so presses reach the group and its listener.
		label.setTouchable(Touchable.disabled);
		label.setAlignment(Align.center);
		addActor(label);
		addListener(press);
	}

	public void setText(CharSequence text) {
		label.setText(text);
	}

	public void setTextures(BitmapFont font, TextureRegion up, TextureRegion down) {
		this.up = up;
		this.down = down;
		face.setRegion(up);
		// The group takes the up region's size, and the centred origin makes setButtonScale scale
		// about the middle.
		setSize(face.getWidth(), face.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		label.setStyle(new LabelStyle(font, Color.WHITE));
		// Reapplies the stored offset so the label's bounds match the new size.
		setOffset(offsetX, offsetY);
	}

	public void setLabelScale(float scale) {
		label.setFontScale(scale);
	}

	public void setOffset(float x, float y) {
		offsetX = x;
		offsetY = y;
		label.setBounds(x, y, getWidth(), getHeight());
	}

	public void setClickListener(ClickListener listener) {
		addListener(listener);
	}

	public void setLabel(CharSequence text) { setText(text); }
	public void applySkin(BitmapFont font, TextureRegion up, TextureRegion down) { setTextures(font, up, down); }
	public void setTextScale(float scale) { setLabelScale(scale); }
	public void setButtonScale(float scale) { setScale(scale); }
	public void setTextOffset(float x, float y) { setOffset(x, y); }

	@Override
	public void act(float delta) {
		super.act(delta);
		TextureRegion shown = press.isPressed() && down != null ? down : up;
		// Sets the region only on a change; with no down region the up one stays shown.
		if (shown != null && shown != face.getRegion()) {
			face.setRegion(shown);
		}
	}
}
