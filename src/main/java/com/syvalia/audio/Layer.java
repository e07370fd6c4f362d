package com.syvalia.audio;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.syvalia.chat.data.GameConfig;

/**
 * A scene stage on the screen's batch that acts only while all its conditions allow.
 */
public abstract class Layer extends Stage {
	private final Array<Condition> conditions = new Array<Condition>();

	public Layer(BaseScreen screen) {
		super(new StretchViewport(GameConfig.screenWidth, GameConfig.screenHeight), screen.getGame().getBatch());
	}

	public void addCondition(Condition condition) {
		conditions.add(condition);
	}

	@Override
	public void act(float delta) {
		for (Condition condition : conditions) {
			if (!condition.isAllowed()) {
				return;
			}
		}
		super.act(delta);
	}
}
