/*
 * A bar built once from the assets: a background, a guide picture and a centred white label,
 * hidden until asked for. Each show method loads a text through FontLoader by id and makes the
 * panel visible.
 */
package com.syvalia.ui.city;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.syvalia.assets.GameAssets;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.ui.city.widget.TextLabel;
import com.syvalia.ui.text.FontLoader;

/**
 * The guide's hint at the bottom of the screen while the player places the building a guide step
 * asks for.
 */
public final class TutorialPanel extends Group {
	private final TextLabel text = new TextLabel();

	public TutorialPanel(GameAssets assets) {
		// A group with touch disabled lets neither itself nor its children take a touch.
		setTouchable(Touchable.disabled);
		Image background = new Image(assets.tutorialDialogBg);
		// Sizes are in GameConfig screen units: the background is inset 100 on each side, and the
		// text sits 20 further in (120 and width - 240).
		background.setBounds(100, 10, GameConfig.screenWidth - 200, 80);
		addActor(background);
		Image guide = new Image(assets.guide);
		guide.setPosition(20, 10);
		addActor(guide);
		text.setLabelStyle(new LabelStyle(assets.fontEn3, Color.WHITE));
		text.setBounds(120, 20, GameConfig.screenWidth - 240, 60);
		text.setAlign(Align.center);
		addActor(text);
		setVisible(false);
	}

	public void showBarracksHint() {
		show(2459);
	}

	public void showFarmHint() {
		show(2460);
	}

	private void show(int textId) {
		text.setMessage(FontLoader.getText(textId));
		setVisible(true);
	}
}
