package com.syvalia.audio;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.syvalia.actiongame.ui.GameExitWindow;
import com.syvalia.assets.GameAssets;
import com.syvalia.chat.data.GameConfig;

/**
 * Takes the phone's back key first in the castle and on the world map and hands it to
 * MainActivity.onBackPressed: an Android panel that shows closes first, then the top popup window,
 * or else the game asks whether to leave (back()).
 */
public final class SceneManager extends Stage {
	public SceneManager(SpriteBatch batch, GameAssets assets) {
		super(new StretchViewport(GameConfig.screenWidth, GameConfig.screenHeight), batch);
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	public boolean keyDown(int keyCode) {
		if (keyCode != Input.Keys.BACK && keyCode != Input.Keys.ESCAPE) {
			return false;
		}
		Activity activity = (Activity) Gdx.app;
		activity.runOnUiThread(activity::onBackPressed);
		return true;
	}

	/** Back with no Android panel open: closes the top popup window, or else asks whether to leave. */
	public static void back() {
		if (!WindowManager.getInstance().closeTopPopup()) {
			((GameExitWindow) WindowManager.getWindow(WindowType.gameExitScene)).show();
		}
	}
}
