package com.syvalia.war;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.LoginScreen;
import com.syvalia.assets.SceneType;
import com.syvalia.assets.WorldScreen;
import com.syvalia.assets.config.csv.CsvLoader;
import com.syvalia.audio.BaseScreen;
import com.syvalia.audio.Game;
import com.syvalia.audio.SoundManager;
import com.syvalia.api.TeleportApi;
import com.syvalia.net.Connection;
import com.syvalia.net.MessageHandler;
import com.syvalia.net.TimeoutScheduler;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.war.billing.Store;

/**
 * The game: loads the assets, logs in on the login screen, then shows the castle, the world map
 * or the action game. Pushes from the server go to the screen shown; a lost connection
 * (serverException) goes back to the login screen, which logs in again.
 */
public class WarGame extends Game implements GameApp, WarScreen, MessageHandler {
	public GameAssets gameAssets;
	public Store store = new Store();
	private LoginScreen loginScreen;
	private WorldScreen worldScreen;
	private SceneType sceneType = SceneType.castle;
	private boolean reloadPending;
	private boolean csvUpdated;

	@Override
	public void create() {
		batch = new SpriteBatch();
		assetManager = new AssetManager();
		gameAssets = new GameAssets();
		gameAssets.loadAll(assetManager);
		SoundManager.loadAssets(assetManager);
		Connection.setGlobalHandler(this);
		Connection.setTimeoutScheduler(new TimeoutScheduler());
		CsvLoader.loadTexts();
		loginScreen = new LoginScreen(this);
		setScreen(loginScreen);
	}

	/** Called once logged in, again after a lost connection: the castle sets its chat as at the first login. */
	public void startGame() {
		gameAssets.loadCastleAtlases();
		new SoundManager().cacheAssets(assetManager);
		if (worldScreen == null) {
			worldScreen = new WorldScreen(this, gameAssets);
		}
		worldScreen.requestFirstRender();
		switchScene(SceneType.castle);
	}

	@Override
	public void switchScene(SceneType type) {
		if (sceneType == SceneType.action && type != SceneType.action) {
			gameAssets.unloadActionAssets();
			worldScreen.markActionStale(true);
		}
		if (sceneType == SceneType.earth && type != SceneType.earth) {
			TeleportApi.quitWorldMap();
			gameAssets.unloadEarthAssets();
			worldScreen.markEarthStale(true);
		}
		if (type == SceneType.action && gameAssets.loadActionAssets()) {
			assetManager.finishLoading();
		}
		if (type == SceneType.earth && gameAssets.loadEarthAssets()) {
			assetManager.finishLoading();
		}
		sceneType = type;
		setScreen(worldScreen);
	}

	@Override
	public void render() {
		super.render();
		SoundManager.drainQueue();
	}

	/** The login screen runs the requests at its next frame. */
	@Override
	public void pause() {
		super.pause();
		loginScreen.requestPause();
	}

	@Override
	public void resume() {
		super.resume();
		loginScreen.requestResume();
	}

	public void setCsvUpdated(boolean updated) {
		csvUpdated = updated;
	}

	public SceneType getSceneType() {
		return sceneType;
	}

	/** The login screen shows the top bar when the player comes back to it. */
	public LoginScreen getTopBarHolder() {
		return loginScreen;
	}

	@Override
	public boolean isReloadPending() {
		return reloadPending;
	}

	@Override
	public void setReloadPending(boolean pending) {
		reloadPending = pending;
	}

	@Override
	public void onResponse(GeneratedExtension<Msg, ?> extension, Msg msg) {
		if (extension == WarMessage.serverException) {
			// WarClient tells of it on the thread that sent the request.
			Gdx.app.postRunnable(() -> {
				loginScreen.reset();
				setScreen(loginScreen);
			});
			return;
		}
		Screen screen = getScreen();
		if (screen instanceof BaseScreen) {
			((BaseScreen) screen).onMessage(extension, msg);
		}
	}
}
