package com.syvalia.config.model.entry;

/**
 * One row of the hero level chart. hpRestore is HP per hour; requiredExp is what this level needs
 * to reach the next.
 */
public final class HeroLevel {
    private int level;
    private long attack;
    private long defense;
    private long hitpoints;
    private long hpRestore;
    private long requiredExp;

    public int getLevel() {
        return level;
    }

    public long getAttack() {
        return attack;
    }

    public long getDefense() {
        return defense;
    }

    public long getHitpoints() {
        return hitpoints;
    }

    public long getHpRestore() {
        return hpRestore;
    }

    public long getRequiredExp() {
        return requiredExp;
    }
}
