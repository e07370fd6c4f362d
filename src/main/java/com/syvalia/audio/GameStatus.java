package com.syvalia.audio;

import com.syvalia.chat.data.GameState;
import com.syvalia.guide.GuideStep;

/**
 * Figures about the frame being drawn.
 */
public final class GameStatus {
	/** The castle batch's draw calls in the last frame. */
	public static int renderCalls;

	/** Whether the newbie guide waits for this step: it is not over, and this is its first step not done. */
	public static boolean isStep(GuideStep step) {
		if (GameState.newbieGuide.isGuideFinished()) {
			return false;
		}
		for (GuideStep each : GuideStep.values()) {
			if (!GameState.newbieGuide.isStepDone(each.ordinal())) {
				return each == step;
			}
		}
		return false;
	}
}
