package com.syvalia.ui.city.widget;

import com.badlogic.gdx.input.GestureDetector;

/**
 * The city's gesture detector: (half tap square size, tap count interval, long press duration,
 * max fling delay, listener), fed touches by the stage.
 */
public class TouchHandler extends GestureDetector {
	public TouchHandler(float halfTapSquareSize, float tapCountInterval, float longPressDuration, float maxFlingDelay, GestureListener listener) {
		super(halfTapSquareSize, tapCountInterval, longPressDuration, maxFlingDelay, listener);
	}
}
