package com.syvalia.actiongame.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.syvalia.actiongame.scene.base.ButtonClickListener;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.StringTable;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.game.city.control.view.InfoPanel;

/**
 * Back with nothing else open asks whether to leave the game: the quit button leaves, the close
 * button and back keep the game.
 */
public final class GameExitWindow extends BaseWindow {
	private final InfoPanel quitButton = new InfoPanel();

	public GameExitWindow() {
		root.addActor(quitButton);
		quitButton.setClickListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.app.exit();
			}
		});
	}

	@Override
	public void applyTheme(GameAssets assets) {
		super.applyTheme(assets);
		quitButton.setTextures(assets.buttonFont, assets.buttonUp, assets.buttonDown);
		quitButton.setLabelScale(0.8f);
		quitButton.setOffset(0, 5);
		quitButton.setPosition((GameConfig.screenWidth - quitButton.getWidth()) / 2, 200);
	}

	public void show() {
		open(true);
		windowTitle.setText(StringTable.text(3505));
		quitButton.setText(StringTable.text(3506));
	}
}
