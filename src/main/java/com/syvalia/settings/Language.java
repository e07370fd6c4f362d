/*
 * The two language choices for settings, with English declared first.
 */
package com.syvalia.settings;

public enum Language {
	English, Chineses
}
