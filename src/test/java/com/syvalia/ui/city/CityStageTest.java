package com.syvalia.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.syvalia.assets.GameAssets;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.host.StandInGL;
import com.syvalia.protobuf.BuildingMessage.BuildingEvent;
import com.syvalia.protobuf.BuildingMessage.BuildingInfo;
import com.syvalia.protobuf.BuildingMessage.BuildingType;
import com.syvalia.protobuf.CastleMessage.CastleInfo;
import com.syvalia.protobuf.CastleMessage.NewbieGuideInfo;
import com.syvalia.ui.city.building.BuildingActor;
import com.syvalia.ui.queue.ConstructionQueue;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The city stage on its own, on the stand-in GPU of an 800x480 screen. */
public class CityStageTest {
	private CityStage stage;

	@BeforeClass
	public static void screen() {
		GdxNativesLoader.load();
		Gdx.gl = Gdx.gl20 = StandInGL.of(GL20.class);
		Gdx.app = stub(Application.class);
		Gdx.graphics = stub(Graphics.class);
		Gdx.input = stub(Input.class);
	}

	private static <T> T stub(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			String name = method.getName();
			if (name.endsWith("Width")) return 800;
			if (name.endsWith("Height")) return 480;
			Class<?> r = method.getReturnType();
			// Other primitive results are zero or false, since a proxy returning null for one
			// throws on unboxing; object results are null.
			return r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f : r == boolean.class ? false : null;
		}));
	}

	@Before
	public void setUp() {
		GameConfig.debugMode = true;
		stage = new CityStage(null, new SpriteBatch());
		stage.setResources(new GameAssets());
		GameState.newbieGuide.update(NewbieGuideInfo.newBuilder().setFinished(true).build());
	}

	private static BuildingInfo building(BuildingType type, int level, int x, int y, BuildingEvent.EventType event) {
		return BuildingInfo.newBuilder().setType(type).setLevel(level).setX(x).setY(y)
				.setEvent(BuildingEvent.newBuilder().setType(event).build()).build();
	}

	@Test
	public void theCastleShowsEachBuildingOfTheLoginReplyAtItsTileAndQueuesItsWork() {
		// Indexes follow list order: the Empty entry at position 1 still takes one, so the wall is
		// index 2.
		GameState.loadCastleInfo(CastleInfo.newBuilder()
				.addBuildingInfos(building(BuildingType.StrongHold, 3, 2, 2, BuildingEvent.EventType.upgrading))
				.addBuildingInfos(building(BuildingType.Empty, 0, 0, 0, BuildingEvent.EventType.normal))
				.addBuildingInfos(building(BuildingType.Wall, 1, 0, 0, BuildingEvent.EventType.normal)).build());
		stage.rebuildCity();

		BuildingActor castle = stage.buildings.find(BuildingType.StrongHold);
		BuildingActor wall = stage.buildings.find(BuildingType.Wall);
		assertEquals(0, castle.getModel().getIndex());
		// The tile is not the info's x and y: the castle sent at (2,2) sits at (-17,-1).
		assertEquals(-17, castle.getTileX());
		assertEquals(-1, castle.getTileY());
		assertEquals(2, wall.getModel().getIndex());
		assertEquals(6, wall.getTileX());
		Vector2 top = IsoGrid.toScreen(new Vector2(-17, -1));
		// The actor's corner is the tile's screen point moved 4*55 = 220 left and 8*39 = 312 down.
		assertEquals(top.x - 4 * 55, castle.getX(), 0.01f);
		assertEquals(top.y - 8 * 39, castle.getY(), 0.01f);
		// Only the upgrading castle is queued; the two normal entries add nothing.
		assertEquals(1, ConstructionQueue.getInstance().size());
		assertEquals(3, castle.getLevel());
	}

	@Test
	public void pinchingStopsAtTheZoomLimitsAndPanningAtTheMapEdge() {
		CameraController camera = stage.getCameraController();
		camera.touchDown(0, 0, 0, 0);
		// A distance ratio of 1000 either way is clamped to the limit, not applied.
		camera.zoom(1000, 1);
		assertEquals(CityStage.maxZoom, stage.camera.zoom, 0.0001f);
		camera.zoom(1, 1000);
		assertEquals(CityStage.minZoom, stage.camera.zoom, 0.0001f);

		// The pan overshoots the map's top right corner. The camera stops where half the 800x480
		// view, scaled by minZoom, still fits in mapView: 400*minZoom inside its right edge and
		// 240*minZoom below its top.
		camera.pan(0, 0, -100000, 100000);
		assertEquals(stage.mapView.getRight() - CityStage.minZoom * 400, stage.camera.position.x, 0.01f);
		assertEquals(stage.mapView.getTop() - CityStage.minZoom * 240, stage.camera.position.y, 0.01f);
	}

	@Test
	public void placingABuildingTakesAFreeSpot() {
		GameState.loadCastleInfo(CastleInfo.newBuilder()
				.addBuildingInfos(building(BuildingType.StrongHold, 1, 0, 0, BuildingEvent.EventType.normal)).build());
		stage.rebuildCity();
		stage.placeBuilding(BuildingType.StrongHold);

		int x = IsoGrid.freeSpot.x, y = IsoGrid.freeSpot.y;
		// The castle covers the 4x4 tiles from (-17,-1) to (-14,2). This fails if a 4x4 footprint
		// at the free spot overlaps them.
		assertFalse(x + 3 >= -17 && x <= -14 && y + 3 >= -1 && y <= 2);
		int placed = 0;
		for (Actor actor : stage.buildings.getChildren()) {
			if (actor instanceof BuildingActor && ((BuildingActor) actor).getTileX() == x && ((BuildingActor) actor).getTileY() == y) {
				placed++;
			}
		}
		assertEquals(1, placed);
	}

	@Test
	public void tappingTheDebugGridMarksTheTileUnderTheFingerAndAPanMarksNone() {
		Vector2 tile = stage.screenToStageCoordinates(new Vector2(500, 300));
		IsoGrid.toTile(tile);
		// Tiles are shifted by halfSize so negative coordinates index the array from zero.
		int x = MathUtils.floor(tile.x) + DebugGrid.halfSize, y = MathUtils.floor(tile.y) + DebugGrid.halfSize;
		assertFalse(DebugGrid.cells[x][y]);

		stage.touchDown(500, 300, 0, 0);
		// Down and up at one point count as a tap.
		stage.touchUp(500, 300, 0, 0);
		assertTrue(DebugGrid.cells[x][y]);

		// A pan over the grid is no tap: it marks no tile.
		boolean[][] marked = Arrays.stream(DebugGrid.cells).map(boolean[]::clone).toArray(boolean[][]::new);
		stage.touchDown(500, 300, 0, 0);
		for (int i = 1; i <= 5; i++) {
			// Five drags of (20,10) carry the finger (100,50), to (600,350), where the touch ends.
			stage.touchDragged(500 + 20 * i, 300 + 10 * i, 0);
		}
		stage.touchUp(600, 350, 0, 0);
		// marked holds copies of each row, so it still shows the grid before the pan even though
		// cells is changed in place.
		assertTrue(Arrays.deepEquals(marked, DebugGrid.cells));
	}
}
