package com.syvalia.ui.city.widget;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A click listener handing the tap position, in the actor's coordinates, to toggleCell. A release
 * away from the press, measured on the screen (the camera moves during a pan), ends a drag: no tap.
 */
public abstract class ClickListenerBase extends ClickListener {
	private final Vector2 pressedAt = new Vector2();

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		onScreen(event, pressedAt);
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (onScreen(event, new Vector2()).dst(pressedAt) < getTapSquareSize()) {
			toggleCell(x, y);
		}
	}

	private static Vector2 onScreen(InputEvent event, Vector2 point) {
		return event.getStage().stageToScreenCoordinates(point.set(event.getStageX(), event.getStageY()));
	}

	public abstract void toggleCell(float x, float y);
}
