package com.syvalia.assets.earth.overlay;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.syvalia.assets.WorldScreen;
import com.syvalia.assets.earth.EarthMap;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.chat.data.PlayerInfo;
import com.syvalia.protobuf.WarMessage.MapCastle;
import com.syvalia.protobuf.WarMessage.MapInfoUpdatesPush;

/**
 * The world map under everything else: the earth ground of the kingdom looked at and the castles
 * map-update pushes reported there, one Image named after each. It keeps the player's place in
 * view: whenever the player's kingdom or coordinates change (a teleport), it centres there again.
 */
public final class EarthOverlay extends Stage {
	public final EarthMap map = new EarthMap();
	private final TextureRegion castleRegion;
	private int shownKingdom;
	private int shownX;
	private int shownY;

	public EarthOverlay(WorldScreen screen) {
		super(new StretchViewport(GameConfig.screenWidth, GameConfig.screenHeight), screen.getGame().getBatch());
		TextureAtlas atlas = screen.getGameAssets().getAssets().get("earth/earth.atlas", TextureAtlas.class);
		castleRegion = atlas.findRegion("castle");
		addActor(new Ground(atlas.findRegion("earth_ground")));
	}

	/** Centres the map on the player's castle. */
	public void refresh() {
		PlayerInfo player = GameState.playerInfo;
		shownKingdom = player.kingdom;
		shownX = player.x;
		shownY = player.y;
		map.centreOn(player.kingdom, player.x, player.y);
	}

	public void applyMapUpdates(MapInfoUpdatesPush push) {
		map.apply(push);
	}

	@Override
	public void act(float delta) {
		PlayerInfo player = GameState.playerInfo;
		if (player.kingdom != shownKingdom || player.x != shownX || player.y != shownY) {
			refresh();
		}
		for (MapCastle castle : map.castles.values()) {
			if (castle.getName().equals(player.name)) {
				continue; // EarthStage draws the player's own castle where the player is now
			}
			Actor actor = getRoot().findActor(castle.getName());
			if (actor == null) {
				actor = new Image(castleRegion);
				actor.setName(castle.getName());
				actor.setSize(EarthMap.TILE, EarthMap.TILE);
				addActor(actor);
			}
			actor.setPosition(castle.getX() * EarthMap.TILE, castle.getY() * EarthMap.TILE);
			actor.setVisible(castle.getPartition() == map.kingdom);
		}
		getCamera().position.set(map.x * EarthMap.TILE, map.y * EarthMap.TILE, 0);
		super.act(delta);
	}

	/** The ground region repeated over the part of the kingdom in view. */
	private static final class Ground extends Actor {
		private final TextureRegion region;

		Ground(TextureRegion region) {
			this.region = region;
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			Camera camera = getStage().getCamera();
			float w = region.getRegionWidth();
			float h = region.getRegionHeight();
			float end = EarthMap.SIZE * EarthMap.TILE;
			float left = Math.max(0, camera.position.x - camera.viewportWidth / 2);
			float bottom = Math.max(0, camera.position.y - camera.viewportHeight / 2);
			float right = Math.min(end, camera.position.x + camera.viewportWidth / 2);
			float top = Math.min(end, camera.position.y + camera.viewportHeight / 2);
			for (float gx = left - left % w; gx < right; gx += w) {
				for (float gy = bottom - bottom % h; gy < top; gy += h) {
					batch.draw(region, gx, gy);
				}
			}
		}
	}
}
