/*
 * Static pass-throughs to GameState.actionGame for one monster wave by index and for the total
 * monster count.
 */
package com.syvalia.chat.data;

import com.syvalia.protobuf.ActionGameMessage.MonsterWaveInfo;

public final class WaveRegistry {
    public static MonsterWaveInfo getWave(int index) {
        return GameState.actionGame.getWave(index);
    }

    public static int getTotalCount() {
        return GameState.actionGame.getMonsterCount();
    }
}
