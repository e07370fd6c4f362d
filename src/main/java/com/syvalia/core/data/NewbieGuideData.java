/*
 * Reports whether the newbie guide is finished, from GameState.newbieGuide.
 */
package com.syvalia.core.data;

import com.syvalia.chat.data.GameState;

public final class NewbieGuideData {
    public static boolean isCompleted() {
        return GameState.newbieGuide.isGuideFinished();
    }
}
