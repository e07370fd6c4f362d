/*
 * Scene2d stage for the city view: it stacks the map, building, overlay and effect layers, sets
 * zoom limits from the screen size, and rebuilds building actors from GameState.buildings. Touches
 * go to the stage's actors first, and only when none cleared touchActive and no blocker is
 * registered are they given a compact slot number and passed to TouchHandler, which drives
 * CameraController. The zoom limits, the pointer slot tables and the blocker list are static, so
 * they are shared by every instance. setResources must run before rebuildCity, placeBuilding or
 * addOverlay, which hand the stored assets to new actors.
 */
package com.syvalia.ui.city;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.audio.GameStatus;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.BuildingMessage.BuildingInfo;
import com.syvalia.protobuf.BuildingMessage.BuildingType;
import com.syvalia.scene.DebugCheck;
import com.syvalia.scene.EffectLayer;
import com.syvalia.scene.HudLayer;
import com.syvalia.scene.SceneActor;
import com.syvalia.guide.GuideStep;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.WorldScreen;
import com.syvalia.ui.city.building.BuildingActor;
import com.syvalia.ui.city.building.BuildingFactory;
import com.syvalia.ui.city.building.WallBuilding;
import com.syvalia.ui.city.building.common.OverlayItem;
import com.syvalia.ui.city.building.common.UiScale;
import com.syvalia.ui.city.widget.TouchHandler;
import com.syvalia.ui.queue.ConstructionQueue;
import com.syvalia.util.GameLogger;

public final class CityStage extends Stage {

	/**
	 * Set true at each touchDown before actors see the event; if it is false after they have
	 * handled it, the touch is kept from TouchHandler.
	 */
	public static boolean touchActive;
	
	/**
	 * While this holds any value, touches skip TouchHandler and updateBuildings does nothing.
	 */
	public static Array<Integer> blockers = new Array<Integer>();
	
	private GameAssets resources;
	
	public WorldScreen screen;
	private HudLayer hud;
	MapView mapView;
	BuildingLayer buildings;
	private OverlayLayer overlay;
	private EffectLayer effects;

	OrthographicCamera camera;
	private CameraController cameraController;
	
	private TouchHandler touchHandler;
	
	public CityStage(WorldScreen screen, SpriteBatch spriteBatch) {
		// Width is the longer screen side and height the shorter, so the stage is landscape-sized
		// whatever the device orientation.
		super(new StretchViewport(maxScreenSide(), minScreenSide()), spriteBatch);
		this.screen = screen;
		hud = new HudLayer();
		// Scene2d draws children in the order they are added, so each layer added later draws over
		// the earlier ones.
		addActor(hud);
		
		this.mapView = new MapView(getWidth(), getHeight());
		addActor(mapView);
		if(GameConfig.debugMode) addActor(new DebugGrid(getWidth(), getHeight()));
		
		buildings = new BuildingLayer();
		addActor(buildings);

		this.overlay = new OverlayLayer();
		addActor(this.overlay);
		
		this.effects = new EffectLayer();
		addActor(this.effects);

		this.camera = (OrthographicCamera)getCamera();

		final float deviceWidth = getWidth();
		final float deviceHeight = getHeight();
		
		// Largest zoom at which the view still fits the 4096 by 3072 map on its tighter axis; for
		// a 1280x720 stage, 4096/1280 = 3.2 and 3072/720 ≈ 4.27, so maxZoom = 3.2, minZoom = 0.96
		// and minZoomSpecial = 0.8.
		maxZoom = Math.min(4096.0f / deviceWidth, 3072.0f / deviceHeight);
		minZoom = 0.3f * maxZoom;
		minZoomSpecial = 0.25f * maxZoom;
		
		// The starting zoom grows with screen size: 1280 + 720 = 2000 takes the last branch,
		// starting at 0.55 * 3.2 = 1.76.
		if((deviceWidth+deviceHeight) < 1000){
			camera.zoom = maxZoom * 0.35f;
		}else if((deviceWidth+deviceHeight) < 1400){
			camera.zoom = maxZoom * 0.45f;
		}else
			camera.zoom = maxZoom * 0.55f;
		
		GameLogger.log("maxZoom == " + maxZoom);
		GameLogger.log("minZoom == " + minZoom);
		GameLogger.log("minZoomSpecial == " + minZoomSpecial);
		GameLogger.log("deviceWidth == " + deviceWidth);
		GameLogger.log("deviceHeight == " + deviceHeight);
		GameLogger.log("camera.zoom == " + camera.zoom);
		
		defaultZoom = camera.zoom;
		
		// UI scaling
		UiScale.factor = (1.f * deviceWidth / 1920.0f + 1.f * deviceHeight / 1080.0f) * 1 / 2;
		
		//camera zooming controller
		this.cameraController = new CameraController(this);
		this.touchHandler =  new TouchHandler(
				20f,
				0.5f,
				2f,
				0.15f,
				this.cameraController
				);
		this.tmpVec = new Vector2();
		
		// IsoGrid is set up from the stage size before focusCamera and the placement code convert
		// tiles with it.
		IsoGrid.init(getWidth(), getHeight());
		
		resetPointers();
		
		new DebugCheck();
	}
	
	private Vector2 tmpVec;
	
	public static float maxZoom;
	public static float minZoom;
	public static float minZoomSpecial;
	
	public static float defaultZoom;
	
	/**
	 * Picks the larger window side so the viewport can be sized before the stage exists.
	 */
	public static int maxScreenSide() {
		return com.badlogic.gdx.Gdx.graphics.getWidth() < com.badlogic.gdx.Gdx.graphics.getHeight() ?
				com.badlogic.gdx.Gdx.graphics.getHeight() :
					com.badlogic.gdx.Gdx.graphics.getWidth();
	}
	
	public static int minScreenSide() {
		return com.badlogic.gdx.Gdx.graphics.getWidth() < com.badlogic.gdx.Gdx.graphics.getHeight() ?
				com.badlogic.gdx.Gdx.graphics.getWidth() :
					com.badlogic.gdx.Gdx.graphics.getHeight();
	}
	
	@Override
	public void act(float delta) {
		// Camera motion is applied before actors act, and currentZoom copies this frame's zoom for
		// code without a stage reference.
		this.cameraController.update(delta);
		currentZoom = ((OrthographicCamera)getCamera()).zoom;
		
		super.act(delta);
	}
	
	public static float currentZoom = 1.0f;

	@Override
	public void draw() {
		super.draw();
		
		GameStatus.renderCalls = ((SpriteBatch)getBatch()).renderCalls;
	}
	

	/**
	 * Frees every slot and mapping, empties the shared blocker list and clears the primary
	 * pointer; rebuildCity calls it so no stale touch survives a rebuild.
	 */
	private void resetPointers() {
		for(int i = 0; i < pointerSlots.length; i++) {
			pointerSlots[i] = -1;
		}
		for(int i = 0; i < pointerIndex.length; i++) {
			pointerIndex[i] = -1;
		}
		
		blockers.clear();

		primaryPointer = -1;
	}
	
	/**
	 * Slot number to pointer id; -1 marks a free slot.
	 */
	private static int[] pointerSlots = new int[40];
	/**
	 * Pointer id to slot number; -1 means the pointer is not forwarded to TouchHandler.
	 */
	private static int[] pointerIndex = new int[40];

	/**
	 * First pointer down while none was held; cleared only when that same pointer lifts.
	 */
	int primaryPointer = -1;
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if(primaryPointer == -1) {
			primaryPointer = pointer;
		}
		touchActive = true;
		// Actors handle the event first; one of them can clear touchActive during this call to
		// keep the touch away from the camera.
		boolean base = super.touchDown(screenX, screenY, pointer, button);
		
		if(!touchActive || blockers.size != 0) {
			return base;
		}
		
		// first free slot
		int index = 0;
		// Takes the lowest free slot: if pointers 0 and 1 hold slots 0 and 1 and pointer 0 lifts,
		// the next new pointer gets slot 0 again.
		for(int i = 0; i < pointerSlots.length; i++) {
			if(pointerSlots[i] == -1) {
				index = i;
				break;
			}
			index = pointerSlots.length;
		}
		
		pointerSlots[index] = pointer;
		pointerIndex[pointer] = index;

		touchHandler.touchDown(screenX, screenY, index, button);
		
		return base;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if(primaryPointer == pointer) {
			primaryPointer = -1;
		}
		boolean base = super.touchUp(screenX, screenY, pointer, button);
		// Pointers that got no slot at touchDown, because they were blocked or consumed, only pass
		// through the stage's own handling.
		if(pointerIndex[pointer] == -1) {
			return base;
		}
		
		int index = pointerIndex[pointer];
		
		// free the slot
		pointerSlots[index] = -1;
		// Both tables are cleared so the slot can be reused and later drags of this pointer id are
		// ignored.
		pointerIndex[pointer] = -1;
		
		touchHandler.touchUp(screenX, screenY, index, button);
		
		return base;
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		boolean base = super.touchDragged(screenX, screenY, pointer);

		// Only pointers registered at touchDown reach TouchHandler, under their slot number.
		if(pointerIndex[pointer] == -1) {
			return base;
		}
		
		int index = pointerIndex[pointer];
		
		touchHandler.touchDragged(screenX, screenY, index);
		
		return base;
	}
	
	public void setResources(GameAssets resources) {
		this.resources = resources;
		this.mapView.setup(resources);
		this.hud.setup(resources);
	}
	
	/**
	 * Indexed by slot number, not pointer id, so this reports whether that slot is occupied.
	 */
	public static boolean isPointerDown(int pointer) {
		return pointerSlots[pointer] != -1;
	}

	public static void addBlocker(int blocker) {
		blockers.add(Integer.valueOf(blocker));
	}

	/**
	 * Removes one value equal to the argument, so a value added twice stays until removed twice.
	 */
	public static void removeBlocker(int blocker) {
		blockers.removeValue(Integer.valueOf(blocker), false);
	}

	public void updateBuildings() {
		if(blockers.size != 0) return;

		this.buildings.update();
	}

	public void rebuildCity() {
		// While the controller is busy the view is left alone; otherwise the viewport is refreshed
		// with the camera recentred and zoom reset to defaultZoom.
		if(!this.cameraController.busy) {
			getViewport().update(com.badlogic.gdx.Gdx.graphics.getWidth(), com.badlogic.gdx.Gdx.graphics.getHeight(), true);
			((OrthographicCamera)getCamera()).zoom = defaultZoom;
		}
		
		// Touch state, the construction queue and all building actors are cleared first, so the
		// loop is the only source of buildings and queue entries.
		resetPointers();
		ConstructionQueue.getInstance().clearTimers();
		ConstructionQueue.getInstance().clearQueue();
		this.buildings.clearBuildings();
		// The model index is the list position, and skipped Empty entries do not shift it, so each
		// actor keeps its own GameState index.
		for(int i = 0; i < GameState.buildings.getAll().size(); i++) {
			BuildingInfo info = GameState.buildings.getAll().get(i);

			if(info.getType() == BuildingType.Empty) {
				continue;
			}
			
			BuildingActor actor = BuildingFactory.create(info.getType());
			actor.getModel().setIndex(i);
			actor.setup(resources);
			this.buildings.addActor(actor);
			actor.setLevel(info.getLevel());
			int x = info.getX();
			int y = info.getY();
			// The stronghold and the wall always go to fixed tiles (-17, -1) and (6, -1), whatever
			// coordinates are stored.
			if(info.getType() == BuildingType.StrongHold) {
				x = -17;
				y = -1;
			} else if(info.getType() == BuildingType.Wall) {
				x = 6;
				y = -1;
			} 
					
			IsoGrid.toScreen(tmpVec.set(x, y));
			// Moves from the tile's screen point to the drawing corner: for sizeX = sizeY = 3 the
			// actor shifts 3*110/2 = 165 left and 6*78/2 = 234 down.
			actor.setPosition(tmpVec.x - actor.getSizeX() * 110.0f / 2, tmpVec.y  - (actor.getSizeY() + actor.getSizeX()) * 78.0f / 2);
			actor.setTileX(x);
			actor.setTileY(y);
			actor.occupyTiles(x, y);
			// The stored event re-registers the building with the queue emptied above, or marks it
			// normal.
			switch(info.getEvent().getType()) {
			case constructing:
				ConstructionQueue.getInstance().addConstructing(actor.getModel());
				break;
			case upgrading:
				ConstructionQueue.getInstance().addUpgrading(actor.getModel());
				break;
			case deconstructing:
				ConstructionQueue.getInstance().addDeconstructing(actor.getModel());
				break;
			case normal:
				actor.getModel().setNormal();
				break;
			default:
				break;
			}
			
			if(info.getType() == BuildingType.Wall) {
				((WallBuilding)actor).attachTo(buildings);
			}
			
			actor.refreshDepth();
		}
		this.effects.refresh();
		this.hud.refresh();
	}

	public void releaseAllTouches() {
		// Lifts pointer ids 0 to 19 through touchUp, so their slots are freed and TouchHandler
		// hears each release.
		for(int i = 0; i < 20; i++) {
			touchUp(0, 0, i, 0);
		}
	}

	/**
	 * If the entry became Empty the actor is removed and returned to its pool; otherwise it is
	 * repositioned as in rebuildCity, leaving the construction queue untouched.
	 */
	public void refreshBuilding(int index, BuildingActor actor) {
		BuildingInfo info = GameState.buildings.getInfo(index);

		if(info.getType() == BuildingType.Empty) {
			this.buildings.removeActor(actor);
			Pools.free(actor);
			return;
		}
		
		actor.getModel().setIndex(index);
		actor.setLevel(info.getLevel());
		int x = info.getX();
		int y = info.getY();
		if(info.getType() == BuildingType.StrongHold) {
			x = -17;
			y = -1;
		} else if(info.getType() == BuildingType.Wall) {
			x = 6;
			y = -1;
		}
		
		IsoGrid.toScreen(tmpVec.set(x, y));
		actor.setPosition(tmpVec.x - actor.getSizeX() * 110.0f / 2, tmpVec.y  - (actor.getSizeY() + actor.getSizeX()) * 78.0f / 2);
		actor.setTileX(x);
		actor.setTileY(y);
		actor.occupyTiles(x, y);

		actor.refreshDepth();
		
		this.buildings.sortBuildings();
	}
	
	/**
	 * Centres on a tile, shifted down by tileSize*78/2, then clamps so the zoomed view stays
	 * within mapView; at zoom 1.76 with a 1280-wide viewport the view is 2252.8 wide, so x stays
	 * at least 1126.4 from each map edge.
	 */
	private void focusCamera(int xToFocus, int yToFocus, int tileSize) {
		tmpVec.set(xToFocus, yToFocus);
		IsoGrid.toScreen(tmpVec);
		float x = tmpVec.x;
		float y = tmpVec.y - 78.0f * tileSize/2;

		// keep the camera inside the map
		OrthographicCamera camera = (OrthographicCamera)getCamera();
		final float cameraWidth = camera.zoom * camera.viewportWidth;
		final float cameraHeight = camera.zoom * camera.viewportHeight;
		final float minX = mapView.getX();
		final float maxX = mapView.getX() + mapView.getWidth();
		final float maxY = mapView.getY() + mapView.getHeight();
		final float minY = mapView.getY();
		
		// The right edge is checked first, so if the view is wider than the map, x is set from the
		// right edge.
		if(x + cameraWidth / 2 > maxX) {
			x = maxX - cameraWidth / 2;
		}else if(x - cameraWidth / 2 < minX) {
			x = minX + cameraWidth / 2;
		}
		if(y - cameraHeight / 2 < minY) {
			y = minY + cameraHeight / 2;
		}else if(y + cameraHeight / 2 > maxY) {
			y = maxY - cameraHeight / 2;
		}
		cameraController.moveTo(x, y);
	}
	
	public void placeBuilding(BuildingType type) {
		int idToUse = GameState.buildings.nextId();

		BuildingActor actor = BuildingFactory.create(type);
		actor.getModel().setIndex(idToUse);
		actor.setup(resources);
		this.buildings.setPlacing(actor);
		this.buildings.sortBuildings();

		// The camera moves only when findFreeSpot returns 0; freeSpot is used for the tile below
		// in either case.
		if(IsoGrid.findFreeSpot((OrthographicCamera)getCamera(), actor.getTileSize(), actor.getZone()) == 0) {
			focusCamera(IsoGrid.freeSpot.x, IsoGrid.freeSpot.y, actor.getTileSize());
		}

		tmpVec.x = IsoGrid.freeSpot.x;
		tmpVec.y = IsoGrid.freeSpot.y;
		actor.setTileX(IsoGrid.freeSpot.x);
		actor.setTileY(IsoGrid.freeSpot.y);
		actor.occupyTiles(IsoGrid.freeSpot.x, IsoGrid.freeSpot.y);
		
		IsoGrid.toScreen(tmpVec);
		actor.setPosition(tmpVec.x - actor.getSizeX() * 110.0f / 2, tmpVec.y  - (actor.getSizeY() + actor.getSizeX()) * 78.0f / 2);
		
		actor.getModel().startPlacing();

		this.buildings.addActor(actor);
		actor.beginPlacement();
		actor.refreshDepth();
		
		// During the barracks or farm guide step the matching tutorial hint is shown once the
		// building is placed.
		if(GameStatus.isStep(GuideStep.construct_barracks)) {
			screen.getHud().getTutorialPanel().showBarracksHint();
		} else if(GameStatus.isStep(GuideStep.construct_farm)) {
			screen.getHud().getTutorialPanel().showFarmHint();
		}
	}
	public CameraController getCameraController() {
		return this.cameraController;
	}

	public boolean relocateBuilding(BuildingType type) {
		// Selects and starts moving whatever buildings.find returns for the type, then centres the
		// camera on it; returns false without acting when none is found.
		BuildingActor actor = buildings.find(type);

		if(actor != null) {
			actor.select();
			actor.beginMove();
			
			focusCamera(actor.getTileX(), actor.getTileY(), actor.getTileSize());
			
			return true;
		}
		
		return false;
	}

	public void showRect(Rectangle rectangle) {
		overlay.showRect(rectangle, this.resources);
	}
	
	public void addOverlay(com.syvalia.ui.item.ItemOverlay itemOverlay) {
		itemOverlay.setup(resources);
		this.overlay.addItem(itemOverlay);
	}

	public void showMarker(float x, float y, int velocityAngle,
			int posAngle) {
		this.overlay.showMarker(x, y, velocityAngle, posAngle, this.resources);
	}

	public void addOverlay(OverlayItem itemOverlay) {
		this.overlay.addEffect(itemOverlay);
	}

	public void addBuildingActor(SceneActor actor) {
		this.buildings.addActor(actor);
	}

	public void setCameraLocked(boolean value) {
		this.cameraController.setLocked(value);
	}

}
