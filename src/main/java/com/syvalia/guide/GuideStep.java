package com.syvalia.guide;

/**
 * The newbie guide's steps in the order the player does them. The server counts steps by
 * ordinal, so the order must not change.
 */
public enum GuideStep {
	construct_farm,
	construct_barracks,
	training_soldier;
}
