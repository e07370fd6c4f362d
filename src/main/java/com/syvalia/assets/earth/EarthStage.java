package com.syvalia.assets.earth;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.WorldScreen;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.chat.data.PlayerInfo;

/**
 * The player's layer over the world map: the player's own castle at its kingdom and coordinates,
 * and the drags that pan the map. It looks through the map's camera, so WorldScreen builds the
 * EarthOverlay first.
 */
public final class EarthStage extends Stage {
	private final WorldScreen screen;
	private final Image castle;
	private int lastX;
	private int lastY;

	public EarthStage(WorldScreen screen, GameAssets assets) {
		super(new StretchViewport(GameConfig.screenWidth, GameConfig.screenHeight, screen.getWorldOverlay().getCamera()),
				screen.getGame().getBatch());
		this.screen = screen;
		castle = new Image(assets.getAssets().get("earth/earth.atlas", TextureAtlas.class).findRegion("castle"));
		castle.setSize(EarthMap.TILE, EarthMap.TILE);
		castle.setColor(GameConfig.goldColor);
		addActor(castle);
	}

	/**
	 * Centres the world map on a place (map search and bookmarks call it from the Android UI
	 * thread); a place off the map (EarthMap.inRange) is refused with false.
	 */
	public static boolean goTo(final int kingdom, final int x, final int y) {
		if (!EarthMap.inRange(kingdom, x, y)) {
			return false;
		}
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				Screen shown = ((Game) Gdx.app.getApplicationListener()).getScreen();
				if (shown instanceof WorldScreen && ((WorldScreen) shown).getWorldOverlay() != null) {
					((WorldScreen) shown).getWorldOverlay().map.centreOn(kingdom, x, y);
				}
			}
		});
		return true;
	}

	@Override
	public void act(float delta) {
		PlayerInfo player = GameState.playerInfo;
		castle.setPosition(player.x * EarthMap.TILE, player.y * EarthMap.TILE);
		castle.setVisible(player.kingdom == screen.getWorldOverlay().map.kingdom);
		super.act(delta);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		lastX = screenX;
		lastY = screenY;
		return true;
	}

	/** Dragging moves the ground with the finger. */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		float perPixelX = getViewport().getWorldWidth() / getViewport().getScreenWidth() / EarthMap.TILE;
		float perPixelY = getViewport().getWorldHeight() / getViewport().getScreenHeight() / EarthMap.TILE;
		screen.getWorldOverlay().map.pan((lastX - screenX) * perPixelX, (screenY - lastY) * perPixelY);
		lastX = screenX;
		lastY = screenY;
		return true;
	}
}
