/*
 * Draws six resource icons with their amounts across the top of the screen, each pair in its own
 * sixth of the width. The amounts are rewritten from GameState.resources on every act, so the bar
 * needs no push to stay current.
 */
package com.syvalia.assets.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.syvalia.assets.GameAssets;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.city.widget.TextLabel;

/**
 * The bar along the top of the castle and the world map: the player's six resources.
 */
public final class TopBar extends Stage {
	private final TextLabel[] amounts = new TextLabel[6];

	public TopBar(SpriteBatch batch, GameAssets assets) {
		super(new StretchViewport(GameConfig.screenWidth, GameConfig.screenHeight), batch);
		TextureRegion[] icons = {assets.food, assets.wood, assets.stone, assets.iron, assets.coin, assets.jewel};
		// Each slot is screenWidth / 6 wide, and the 24-unit row sits 30 units below the top edge;
		// with a height of 480, for example, y is 450.
		float step = GameConfig.screenWidth / 6f, y = GameConfig.screenHeight - 30;
		for (int i = 0; i < 6; i++) {
			Image icon = new Image(icons[i]);
			icon.setBounds(i * step + 5, y, 24, 24);
			addActor(icon);
			amounts[i] = new TextLabel();
			amounts[i].setLabelStyle(new LabelStyle(assets.fontEn3, Color.WHITE));
			// The icon takes 24 units after a 5-unit margin, and the amount starts at 32 and fills
			// the rest of the slot, step - 32.
			amounts[i].setBounds(i * step + 32, y, step - 32, 24);
			addActor(amounts[i]);
		}
	}

	/** The amounts follow the game state while the bar is shown. */
	@Override
	public void act(float delta) {
		refresh();
		super.act(delta);
	}

	public void refresh() {
		for (int i = 0; i < 6; i++) {
			// Slot i shows resource index i, so the order of the icons array must match the
			// indexes getAmount uses.
			amounts[i].setMessage(String.valueOf(GameState.resources.getAmount(i)));
		}
	}
}
