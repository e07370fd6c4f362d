/*
 * Holds text, font scale and alignment in fields until setStyle creates the inner libGDX Label,
 * then pushes each change to both. Draw copies this actor's bounds and color to the label each
 * frame and draws nothing until a style exists. The alias setters all route to the four primary
 * setters.
 */
package com.syvalia.ui.city.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

/**
 * A label that may be created before its style: the text, scale and alignment are kept until a
 * style arrives, then drawn by a libGDX Label filling this actor's bounds. Callers use several
 * names for the same setters.
 */
public class TextLabel extends Actor {
	private Label label;
	private String text = "";
	private float fontScale = 1;
	/**
	 * Left alignment until setAlignment changes it.
	 */
	private int alignment = Align.left;

	public void setText(CharSequence text) {
		// Null becomes the empty string, so getText never returns null.
		this.text = text == null ? "" : text.toString();
		if (label != null) {
			label.setText(this.text);
		}
	}

	public String getText() {
		return text;
	}

	public void setStyle(LabelStyle style) {
		// The first style builds the label from the stored state; later styles only replace the
		// style, keeping text, scale and alignment.
		if (label == null) {
			label = new Label(text, style);
			label.setFontScale(fontScale);
			label.setAlignment(alignment);
		} else {
			label.setStyle(style);
		}
	}

	public LabelStyle currentStyle() {
		// Throws NullPointerException if called before setStyle.
		return label.getStyle();
	}

	public void setFontScale(float scale) {
		fontScale = scale;
		if (label != null) {
			label.setFontScale(scale);
		}
	}

	public void setAlignment(int align) {
		alignment = align;
		if (label != null) {
			label.setAlignment(align);
		}
	}

	public void updateText(CharSequence text) { setText(text); }
	public void setLabelText(CharSequence text) { setText(text); }
	public void showText(CharSequence text) { setText(text); }
	public void setMessage(CharSequence text) { setText(text); }
	public void useStyle(LabelStyle style) { setStyle(style); }
	public void setLabelStyle(LabelStyle style) { setStyle(style); }
	public void applyStyle(LabelStyle style) { setStyle(style); }
	public void scaleText(float scale) { setFontScale(scale); }
	public void setLabelScale(float scale) { setFontScale(scale); }
	public void setTextScale(float scale) { setFontScale(scale); }
	public void setAlign(int align) { setAlignment(align); }
	public void setLabelAlignment(int align) { setAlignment(align); }
	public void setTextAlignment(int align) { setAlignment(align); }

	public void show() {
		setVisible(true);
	}

	public void hide() {
		setVisible(false);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (label != null) {
			// Bounds are recopied every draw, so moving or resizing this actor needs no extra
			// call.
			label.setBounds(getX(), getY(), getWidth(), getHeight());
			label.setColor(getColor());
			label.draw(batch, parentAlpha);
		}
	}
}
