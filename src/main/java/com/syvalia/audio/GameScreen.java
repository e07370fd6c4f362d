package com.syvalia.audio;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * The stage that holds the game's controls over a scene.
 */
public abstract class GameScreen extends Stage {
	public GameScreen(Viewport viewport, Batch batch) {
		super(viewport, batch);
	}
}
