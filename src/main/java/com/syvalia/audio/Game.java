package com.syvalia.audio;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The application: one sprite batch and one asset manager shared by every screen and stage.
 */
public abstract class Game extends com.badlogic.gdx.Game {
	protected SpriteBatch batch;
	protected AssetManager assetManager;

	public SpriteBatch getBatch() {
		return batch;
	}

	public AssetManager getAssetManager() {
		return assetManager;
	}
}
