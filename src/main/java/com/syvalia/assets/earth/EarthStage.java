package com.syvalia.assets.earth;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.syvalia.android.MapLabelChooseLayout;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.WorldScreen;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.chat.data.PlayerInfo;
import com.syvalia.protobuf.WarMessage.MapCastle;

/**
 * The player's layer over the world map: the player's own castle at its kingdom and coordinates,
 * the drags that pan the map and the taps that bookmark a place. It looks through the map's camera,
 * so WorldScreen builds the EarthOverlay first.
 */
public final class EarthStage extends Stage {
	private final WorldScreen screen;
	private final Image castle;
	private int lastX;
	private int lastY;
	private int downX;
	private int downY;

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
		lastX = downX = screenX;
		lastY = downY = screenY;
		return true;
	}

	/**
	 * A touch that ends where it began (a tap, not a pan) opens the bookmark editor for the place,
	 * named after the owner of the castle standing there.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (Math.abs(screenX - downX) > 10 || Math.abs(screenY - downY) > 10) {
			return true;
		}
		Vector2 at = screenToStageCoordinates(new Vector2(screenX, screenY));
		int x = MathUtils.floor(at.x / EarthMap.TILE);
		int y = MathUtils.floor(at.y / EarthMap.TILE);
		int kingdom = screen.getWorldOverlay().map.kingdom;
		if (EarthMap.inRange(kingdom, x, y)) {
			MapLabelChooseLayout.showLabel(x, y, kingdom, ownerAt(kingdom, x, y), false);
		}
		return true;
	}

	private String ownerAt(int kingdom, int x, int y) {
		PlayerInfo player = GameState.playerInfo;
		if (player.kingdom == kingdom && player.x == x && player.y == y) {
			return player.name;
		}
		for (MapCastle castle : screen.getWorldOverlay().map.castles.values()) {
			if (castle.getPartition() == kingdom && castle.getX() == x && castle.getY() == y) {
				return castle.getName();
			}
		}
		return "";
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
