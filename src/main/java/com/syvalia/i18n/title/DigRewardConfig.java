package com.syvalia.i18n.title;

import java.util.HashMap;
import java.util.Map;

/**
 * What digging a gem out of its hole gives: gem item id to reward item id.
 */
public final class DigRewardConfig {
    public static Map<Integer, Integer> rewardsByGem = new HashMap<>();
}
