/*
 * Static shortcut that returns the monster wave list held by GameState.actionGame.
 */
package com.syvalia.core.data;

import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.ActionGameMessage.MonsterWaveInfo;

import java.util.List;

public final class ActionGameData {
    public static List<MonsterWaveInfo> getWaves() {
        return GameState.actionGame.getWaves();
    }
}
