package com.syvalia.ui.city.building.common;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** An effect drawn over the city's buildings, on the overlay layer. */
public class OverlayItem extends Actor {
}
