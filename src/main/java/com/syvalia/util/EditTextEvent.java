package com.syvalia.util;

/**
 * What happens to the Android text fields laid over the game view.
 */
public enum EditTextEvent {
	all_edit_text_disable,
	all_edit_text_enable
}
