package com.syvalia.core.state;

import com.syvalia.chat.data.GameState;

public final class Hero {
    public static long getAttack() {
        return GameState.hero.getAttack();
    }

    /** A fireball hits with the rate of the hero's bonus tier. */
    public static long getFireballAttack() {
        return GameState.hero.getBonusRate();
    }
}
