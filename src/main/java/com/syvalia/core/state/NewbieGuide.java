/*
 * Static shortcut asking GameState.newbieGuide whether the guide is finished.
 */
package com.syvalia.core.state;

import com.syvalia.chat.data.GameState;

public final class NewbieGuide {
    public static boolean isFinished() {
        return GameState.newbieGuide.isGuideFinished();
    }
}
