package com.syvalia.chat.data;

public final class HeroManager {
    /** Fireballs per cast: the value of the hero's bonus tier. */
    public static long getFireballCount() {
        return GameState.hero.getBonusValue();
    }
}
