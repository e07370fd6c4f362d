package com.syvalia.ui.city.widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A click listener handing the tap position, in the actor's coordinates, to toggleCell.
 */
public abstract class ClickListenerBase extends ClickListener {
	@Override
	public void clicked(InputEvent event, float x, float y) {
		toggleCell(x, y);
	}

	public abstract void toggleCell(float x, float y);
}
