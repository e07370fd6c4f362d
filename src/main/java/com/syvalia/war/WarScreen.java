/*
 * Declares the single callback by which game code asks the screen to change scene.
 */
package com.syvalia.war;

import com.syvalia.assets.SceneType;

public interface WarScreen {
	void switchScene(SceneType type);
}
