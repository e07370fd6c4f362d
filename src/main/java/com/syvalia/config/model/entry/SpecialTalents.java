package com.syvalia.config.model.entry;

import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.IntMap;

/**
 * The talents that unlock the action game's weapons (groups A and B) and the bonus tiers 1 to 5,
 * keyed by tier.
 */
public final class SpecialTalents {
    public static IntMap<Tier> groupA = new IntMap<>();
    public static IntMap<Tier> groupB = new IntMap<>();
    public static IntMap<Tier> bonusTiers = new IntMap<>();

    /** One row: group is A, B or bonus. */
    public static final class Tier {
        public String group;
        public int tier;
        public IntArray talentIds;
        public long value;
        public long rate;
    }

    public static void add(Tier tier) {
        ("A".equals(tier.group) ? groupA : "B".equals(tier.group) ? groupB : bonusTiers).put(tier.tier, tier);
    }
}
