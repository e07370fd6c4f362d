/*
 * Loading phases; LoadingStage.setState shows a message for each except init.
 */
package com.syvalia.ui.city;

public enum LoadingState {
	init, texture_audio, prelogin, downloadCSV, parseCSV, login
}
