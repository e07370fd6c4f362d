/*
 * Turns gestures into city camera moves and drives a smoothed glide toward a point. pan and zoom
 * both clamp the view to the map afterwards. zoom scales from the zoom saved at touchDown or
 * pinchStop. update must run every frame for a moveTo glide to advance, and a drag cancels the
 * glide.
 */
package com.syvalia.ui.city;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * Moves the city camera: a drag pans, a pinch zooms between CityStage.minZoom and maxZoom, and
 * moveTo glides to a point. The view never leaves the map. A locked camera ignores gestures.
 */
final class CameraController implements GestureListener {
	private final CityStage stage;
	/** True while a moveTo glide runs. */
	boolean busy;
	private boolean locked;
	private float zoomAtStart;
	private final Vector2 target = new Vector2();

	CameraController(CityStage stage) {
		this.stage = stage;
	}

	void update(float delta) {
		if (!busy) {
			return;
		}
		OrthographicCamera camera = stage.camera;
		// At 60 fps the delta is about 0.0167, so the step is about 0.13 of the remaining distance
		// per frame; a frame of 0.125 s or longer jumps straight to the target.
		float step = Math.min(1, delta * 8);
		camera.position.x += (target.x - camera.position.x) * step;
		camera.position.y += (target.y - camera.position.y) * step;
		// The eased approach never lands exactly on the target, so within 1 unit it snaps there
		// and ends the glide.
		if (Math.abs(target.x - camera.position.x) < 1 && Math.abs(target.y - camera.position.y) < 1) {
			camera.position.set(target, 0);
			busy = false;
		}
		camera.update();
	}

	void moveTo(float x, float y) {
		target.set(x, y);
		busy = true;
	}

	void setLocked(boolean locked) {
		this.locked = locked;
	}

	/** Keeps the view inside the map. */
	private void clamp() {
		OrthographicCamera camera = stage.camera;
		MapView map = stage.mapView;
		// These are half the visible size in world units; at zoom 2 on an 800-wide viewport halfW
		// is 800, so x stays from the map's left + 800 to its right - 800.
		float halfW = camera.zoom * camera.viewportWidth / 2, halfH = camera.zoom * camera.viewportHeight / 2;
		camera.position.x = MathUtils.clamp(camera.position.x, map.getX() + halfW, map.getRight() - halfW);
		camera.position.y = MathUtils.clamp(camera.position.y, map.getY() + halfH, map.getTop() - halfH);
		camera.update();
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// zoom() gets distances measured from the gesture's start, so the starting zoom is saved
		// here.
		zoomAtStart = stage.camera.zoom;
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		if (locked) {
			return false;
		}
		busy = false;
		OrthographicCamera camera = stage.camera;
		// Pixels become world units through the viewport-to-screen ratio times zoom; x is negated
		// so the map follows the finger, and y is not negated because gesture y runs downward.
		camera.position.add(-deltaX * camera.zoom * camera.viewportWidth / stage.getViewport().getScreenWidth(),
				deltaY * camera.zoom * camera.viewportHeight / stage.getViewport().getScreenHeight(), 0);
		clamp();
		return true;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		if (locked) {
			return false;
		}
		// Spreading the fingers to twice the start distance halves the zoom, so 1.0 becomes 0.5
		// before clamping.
		stage.camera.zoom = MathUtils.clamp(zoomAtStart * initialDistance / distance, CityStage.minZoom, CityStage.maxZoom);
		clamp();
		return true;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
		// Updates the baseline so the next pinch starts from the zoom just reached.
		zoomAtStart = stage.camera.zoom;
	}
}
