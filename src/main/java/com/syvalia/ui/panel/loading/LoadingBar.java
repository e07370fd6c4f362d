/*
 * Draws the loading screen from GameAssets regions and two centered labels. setup must run before
 * anything is drawn: until then draw paints only children, and a message or hint set earlier is
 * kept in fields and passed to the labels setup creates. The bar is three layers drawn at the same
 * spot, with the middle one's width scaled by progress.
 */
package com.syvalia.ui.panel.loading;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.syvalia.assets.GameAssets;
import com.syvalia.chat.data.GameConfig;

/**
 * The loading screen: background, progress bar, what is being loaded and a hint.
 */
public class LoadingBar extends Group {
	/**
	 * Bar rectangle in stage units; y grows upward, as libGDX draws.
	 */
	private static final float BAR_X = 100, BAR_Y = 60, BAR_WIDTH = 600, BAR_HEIGHT = 24;

	private GameAssets assets;
	private float progress;
	private CharSequence message = "";
	private String hint = "";
	private Label messageLabel;
	private Label hintLabel;

	public void setup(GameAssets assets) {
		this.assets = assets;
		Label.LabelStyle style = new Label.LabelStyle(assets.fontEn1, Color.WHITE);
		// The message sits 8 units above the bar's top (y 92), the hint 40 below its bottom (y
		// 20).
		messageLabel = label(style, BAR_Y + BAR_HEIGHT + 8, message);
		hintLabel = label(style, BAR_Y - 40, hint);
	}

	private Label label(Label.LabelStyle style, float y, CharSequence text) {
		Label label = new Label(text, style);
		label.setBounds(0, y, GameConfig.screenWidth, 24);
		label.setAlignment(Align.center);
		addActor(label);
		return label;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	public void setMessage(CharSequence message) {
		this.message = message;
		if (messageLabel != null) {
			messageLabel.setText(message);
		}
	}

	public void setHint(String hint) {
		this.hint = hint;
		if (hintLabel != null) {
			hintLabel.setText(hint);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (assets != null) {
			float half = GameConfig.screenWidth / 2f;
			batch.draw(assets.loadingBgLeft, 0, 0, half, GameConfig.screenHeight);
			batch.draw(assets.loadingBgRight, half, 0, half, GameConfig.screenHeight);
			batch.draw(assets.loadingProgressBottom, BAR_X, BAR_Y, BAR_WIDTH, BAR_HEIGHT);
			// Progress is clamped to 0..1: 0.25 gives a 150-unit fill, 1.5 the full 600.
			batch.draw(assets.loadingProgressMiddle, BAR_X, BAR_Y, BAR_WIDTH * Math.max(0, Math.min(1, progress)), BAR_HEIGHT);
			batch.draw(assets.loadingProgressTop, BAR_X, BAR_Y, BAR_WIDTH, BAR_HEIGHT);
		}
		super.draw(batch, parentAlpha);
	}
}
