/*
 * Caches the castle's stat boosts by source (research, buildings, hero talents, hero equipment,
 * timed items and VIP) as maps from type to amount. Each update from GameState.loadCastleInfo
 * refills all of them. Getters return 0 for any type a source lacks, and the two sum methods add
 * the sources together, so callers never handle nulls. Timed boosts are kept twice: the raw infos
 * keyed by timed type, and their item values translated into ordinary boost types so that they
 * join the sums.
 */
package com.syvalia.chat.data;

import com.syvalia.assets.DataTables;
import com.syvalia.assets.data.item.SpecialItem;
import com.syvalia.protobuf.BoostMessage;
import com.syvalia.protobuf.CastleMessage;

import java.util.HashMap;
import java.util.Iterator;

public final class BoostState {
    /**
     * Each map holds at most one amount per type; if a type repeats in a message, its last amount
     * wins.
     */
    private HashMap<BoostMessage.BoostType, Long> researchBoosts;
    private HashMap<BoostMessage.BoostType, Long> buildingBoosts;
    private HashMap<BoostMessage.BoostType, Long> heroTalentBoosts;
    private HashMap<BoostMessage.BoostType, Long> heroEquipmentBoosts;
    /**
     * Filled only from timed boosts, keyed by the ordinary boost type chosen by the switch in
     * update.
     */
    private HashMap<BoostMessage.BoostType, Long> timedBoostValues;
    private HashMap<BoostMessage.BoostType, Long> vipBoosts;
    /**
     * Full timed-boost info, including start time and length, keyed by timed type.
     */
    private HashMap<BoostMessage.TimedBoostType, BoostMessage.TimedBoostInfo> timedBoostInfos;

    public BoostState() {
        researchBoosts = new HashMap<>();
        buildingBoosts = new HashMap<>();
        heroTalentBoosts = new HashMap<>();
        heroEquipmentBoosts = new HashMap<>();
        timedBoostValues = new HashMap<>();
        vipBoosts = new HashMap<>();
        timedBoostInfos = new HashMap<>();
    }

    public final void update(BoostMessage.BoostInfos boostInfos) {
        // Every map is cleared before it is refilled, so a source missing from the message ends up
        // empty rather than stale.
        researchBoosts.clear();
        Iterator it = boostInfos.getResearchBoostList().iterator();
        while (it.hasNext()) {
            BoostMessage.BoostInfo info = (BoostMessage.BoostInfo) it.next();
            researchBoosts.put(info.getType(), info.getAmount());
        }

        buildingBoosts.clear();
        it = boostInfos.getBuildingBoostList().iterator();
        while (it.hasNext()) {
            BoostMessage.BoostInfo info = (BoostMessage.BoostInfo) it.next();
            buildingBoosts.put(info.getType(), info.getAmount());
        }

        heroTalentBoosts.clear();
        it = boostInfos.getHeroTalentBoostList().iterator();
        while (it.hasNext()) {
            BoostMessage.BoostInfo info = (BoostMessage.BoostInfo) it.next();
            heroTalentBoosts.put(info.getType(), info.getAmount());
        }

        heroEquipmentBoosts.clear();
        it = boostInfos.getHeroEquipmentBoostList().iterator();
        while (it.hasNext()) {
            BoostMessage.BoostInfo boostInfo = (BoostMessage.BoostInfo) it.next();
            heroEquipmentBoosts.put(boostInfo.getType(), boostInfo.getAmount());
        }

        timedBoostInfos.clear();
        timedBoostValues.clear();
        it = boostInfos.getTimedBoostInfosList().iterator();
        while (it.hasNext()) {
            BoostMessage.TimedBoostInfo info = (BoostMessage.TimedBoostInfo) it.next();
            // Stored before the switch, so a timed type with no case still appears in
            // getTimedBoostInfo and in the active count, but adds nothing to the sums.
            timedBoostInfos.put(info.getType(), info);

            // The item id must resolve to a misc item in the registry, because the cast depends on
            // it. Its value becomes the boost amount.
            long value = ((SpecialItem) DataTables.items.get(
                    info.getItemId())).getValue();

            // Each listed timed type feeds exactly one boost type; for example, a gathering
            // speed-up item feeds gathering_all. If two infos map to the same boost type, only the
            // later value is kept.
            switch (info.getType()) {
                case tb_gathering_speed_up:
                    timedBoostValues.put(BoostMessage.BoostType.gathering_all, value);
                    break;
                case tb_march_speed_up:
                    timedBoostValues.put(BoostMessage.BoostType.march_speed_per, value);
                    break;
                case tb_army_protection_up_per:
                    timedBoostValues.put(BoostMessage.BoostType.army_protection_up_per, value);
                    break;
                case tb_army_damage_up_per:
                    timedBoostValues.put(BoostMessage.BoostType.army_damage_up_per, value);
                    break;
                case tb_enemy_protection_down_per:
                    timedBoostValues.put(BoostMessage.BoostType.enemy_protection_down_per, value);
                    break;
                case tb_enemy_damage_down_per:
                    timedBoostValues.put(BoostMessage.BoostType.enemy_damage_down_per, value);
                    break;
                case tb_hero_exp_per:
                    timedBoostValues.put(BoostMessage.BoostType.hero_xp_per, value);
                    break;
            }
        }

        vipBoosts.clear();
        it = boostInfos.getVipBoostList().iterator();
        while (it.hasNext()) {
            BoostMessage.BoostInfo info = (BoostMessage.BoostInfo) it.next();
            vipBoosts.put(info.getType(), info.getAmount());
        }
    }

    /**
     * Excludes the hero bonuses. Example: research 5, building 3, VIP 2 and timed 10 give 20.
     */
    public final long getTotalBoost(BoostMessage.BoostType boostType) {
        return getResearchBoost(boostType) + getBuildingBoost(boostType) + (
                vipBoosts.containsKey(boostType) ? vipBoosts.get(
                        boostType)
                        .longValue() : 0L) + (
                timedBoostValues.containsKey(boostType) ? timedBoostValues.get(boostType)
                        .longValue() : 0L);
    }

    /**
     * Adds hero talent and equipment boosts to getTotalBoost: talent 4 and equipment 1 on top of
     * the 20 above give 25.
     */
    public final long getOverallBoost(BoostMessage.BoostType boostType) {
        return getTotalBoost(boostType) + getHeroTalentBoost(boostType) + getHeroEquipmentBoost(
                boostType);
    }

    public final long getResearchBoost(BoostMessage.BoostType boostType) {
        return researchBoosts.containsKey(boostType) ? researchBoosts.get(boostType)
                .longValue() : 0L;
    }

    public final long getBuildingBoost(BoostMessage.BoostType boostType) {
        return buildingBoosts.containsKey(boostType) ? buildingBoosts.get(boostType)
                .longValue() : 0L;
    }

    public final long getHeroTalentBoost(BoostMessage.BoostType boostType) {
        return heroTalentBoosts.containsKey(boostType) ? heroTalentBoosts.get(
                boostType)
                .longValue() : 0L;
    }

    public final long getHeroEquipmentBoost(BoostMessage.BoostType boostType) {
        return heroEquipmentBoosts.containsKey(boostType) ? heroEquipmentBoosts.get(
                boostType)
                .longValue() : 0L;
    }

    /**
     * Returns null when the last update carried no timed boost of that type.
     */
    public final BoostMessage.TimedBoostInfo getTimedBoostInfo(BoostMessage.TimedBoostType timedBoostType) {
        return timedBoostInfos.containsKey(timedBoostType) ? timedBoostInfos.get(
                timedBoostType) : null;
    }

    /**
     * Counts infos whose start plus length is still after the server clock, so an info ending
     * exactly now is not counted. Expired infos stay stored until the next update.
     */
    public final int countActiveTimedBoosts() {
        int count = 0;
        Iterator it = timedBoostInfos.values().iterator();
        while (it.hasNext()) {
            BoostMessage.TimedBoostInfo info = (BoostMessage.TimedBoostInfo) it.next();
            if (info.getBeginTime() + info.getTotalTime() >
                    GameState.getServerTime()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Reads the given castle message directly rather than the cached maps, and does not check
     * whether the boost has expired.
     */
    public static boolean hasTimedBoost(CastleMessage.CastleInfo castleInfo,
                                        BoostMessage.TimedBoostType timedBoostType) {
        Iterator it = castleInfo.getBoostInfos().getTimedBoostInfosList()
                .iterator();
        while (it.hasNext()) {
            if (((BoostMessage.TimedBoostInfo) it.next()).getType() ==
                    timedBoostType) {
                return true;
            }
        }
        return false;
    }
}
