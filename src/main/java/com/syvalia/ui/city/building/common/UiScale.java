package com.syvalia.ui.city.building.common;

/** How much the city's markers are scaled for this screen against a 1920x1080 one. */
public final class UiScale {
	public static float factor = 1;
}
