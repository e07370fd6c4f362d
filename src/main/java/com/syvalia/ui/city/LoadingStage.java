/*
 * Loading screen stage: each act polls the AssetManager, and once the loading UI texture and atlas
 * are in, it runs any pending asset reload, builds the progress bar's UI once and shows the bar.
 * reset detaches the bar and returns to init, while setState and setProgress update the bar's
 * message and fill.
 */
package com.syvalia.ui.city;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.doodlemobile.gamecenter.d.MiscUtils;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.LoginScreen;
import com.syvalia.ui.panel.loading.LoadingBar;
import com.syvalia.ui.text.FontLoader;
import com.syvalia.war.GameApp;

public final class LoadingStage extends Stage {
	private LoginScreen loginScreen;
	private LoadingBar progressBar;
	private AssetManager assets;
	private boolean firstFrame = true;
	
	private GameAssets resources;
	private LoadingState state;
	public LoadingStage(LoginScreen loginScreen, SpriteBatch spriteBatch, AssetManager assets, GameAssets resources) {
		super(new StretchViewport(GameConfig.screenWidth, GameConfig.screenHeight), spriteBatch);
		this.loginScreen = loginScreen;
		this.assets = assets;
		this.resources = resources;
		progressBar = new LoadingBar();
		
	}
	
	public void reset() {
		state = LoadingState.init;
		progressBar.setProgress(0);
		// The next act re-adds the bar at progress 0 once the loading UI is loaded.
		this.getRoot().removeActor(progressBar);
		progressBar.setHint(MiscUtils.getLoadingHint());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		// the loading UI can only be shown once its texture and atlas are loaded
		boolean isReady = true;
		isReady &= this.assets.isLoaded("castle/loading_ui.png", Texture.class);
		if(!isReady) return;
		isReady &= this.assets.isLoaded("castle/loading_ui.pack", TextureAtlas.class);
		if(!isReady) return;
		GameApp game = (GameApp) this.loginScreen.getGame();
		
		// A reload the game asked for runs once and its flag is cleared.
		if(game.isReloadPending()) {
			this.resources.reload();
			game.setReloadPending(false);
		}

		// Loading UI and bar setup happen once per stage, even across reset.
		if(firstFrame) {
			firstFrame = false;
			this.resources.initLoadingUi();
			progressBar.setup(this.resources);
		}

		if(isReady && !getRoot().getChildren().contains(progressBar, true)) {
			addActor(progressBar);
			progressBar.setProgress(0);
		}
	}
	
	public void setProgress(float p) {
		// Values above 1 are capped at 1; lower values pass through unchanged.
		if(p >= 1) {
			p = 1;
		}
		progressBar.setProgress(p);
	}
	
	public void setState(LoadingState value) {

		// Repeating the current state does nothing, so the message changes only on a new state;
		// init sets none.
		if(state != value) {
			state = value;

			switch(state) {
			case init:
				break;
			case texture_audio:
				progressBar.setMessage(FontLoader.getText(2454));
				break;
			case prelogin:
				progressBar.setMessage(FontLoader.getText(2455));
				break;
			case downloadCSV:
				progressBar.setMessage(FontLoader.getText(2456));
				break;
			case parseCSV:
				progressBar.setMessage(FontLoader.getText(2457));
				break;
			case login:
				progressBar.setMessage(FontLoader.getText(2458));
				break;
			default:
				break;
			}

		}
	}
}
