/*
 * Sets a target actor's scale to downScale on touch down and back to upScale on touch up; the
 * default pair is 1.0 and 0.9.
 */
package com.syvalia.ui.city.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Shrinks the target while it is pressed and restores it when released.
 */
public class ScaleTouchListener extends InputListener {
	private final Actor target;
	private final float upScale;
	private final float downScale;

	public ScaleTouchListener(Actor target) {
		this(target, 1.0f, 0.9f);
	}

	public ScaleTouchListener(Actor target, float upScale, float downScale) {
		this.target = target;
		this.upScale = upScale;
		this.downScale = downScale;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		target.setScale(downScale);
		// True claims the touch so touchUp reaches this listener and the scale is restored.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		target.setScale(upScale);
	}
}
