package com.syvalia.core.data;

import com.syvalia.chat.data.GameState;

public final class HeroData {
    /** The hero's HP going into battle. */
    public static long getBattleHp() {
        return GameState.hero.getBattleHp();
    }
}
