package com.syvalia.scene;

import com.syvalia.chat.data.GameConfig;
import com.syvalia.util.GameLogger;

/** Logs, when the city is built, whether the debug tools are on. */
public final class DebugCheck {
	public DebugCheck() {
		GameLogger.log("debugMode == " + GameConfig.debugMode);
	}
}
