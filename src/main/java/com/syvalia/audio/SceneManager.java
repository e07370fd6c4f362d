package com.syvalia.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.syvalia.assets.GameAssets;
import com.syvalia.chat.data.GameConfig;

/**
 * Takes the phone's back key first in the castle and on the world map: it closes the top popup
 * window, or else asks whether to leave the game.
 */
public final class SceneManager extends Stage {
	public static Object sharedState;

	public SceneManager(SpriteBatch batch, GameAssets assets) {
		super(new StretchViewport(GameConfig.screenWidth, GameConfig.screenHeight), batch);
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	public boolean keyDown(int keyCode) {
		if (keyCode != Input.Keys.BACK && keyCode != Input.Keys.ESCAPE) {
			return false;
		}
		if (!WindowManager.getInstance().closeTopPopup()) {
			WindowManager.getWindow(WindowType.gameExitScene);
		}
		return true;
	}
}
