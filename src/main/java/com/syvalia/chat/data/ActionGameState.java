/*
 * Holds the action mini-game data that castle updates deliver: an active flag, the server's
 * monster waves and the last trigger received. GameState.loadCastleInfo feeds update. Readers
 * check isReady, then walk the waves through the accessors, and recordResult ends the round and
 * can add item ids to the shared inventory. Each accessor tests the guide state on every call, so
 * finishing the guide switches the wave source with no reset.
 */
package com.syvalia.chat.data;

import com.syvalia.protobuf.ActionGameMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Once the newbie guide is finished, the wave accessors read the server's waves; until then they
 * read the built-in default waves. recordResult always reads the server's waves.
 */
public final class ActionGameState {
    /**
     * True only when the last update carried the has-action-game field set to true; recordResult
     * clears it again.
     */
    private boolean active;
    /**
     * Null until the first update; each update replaces the whole list rather than merging into
     * it.
     */
    private List<ActionGameMessage.MonsterWaveInfo> waves;
    /**
     * Fixed three-wave list built by the constructor, read by the accessors while the guide is
     * unfinished.
     */
    private List<ActionGameMessage.MonsterWaveInfo> defaultWaves;
    /**
     * Kept when an update omits the trigger, so it holds the most recent trigger received.
     */
    private ActionGameMessage.ActionGameTrigger trigger;

    public ActionGameState() {
        // Each wave has a duration and a list of monsters, and only the last monster of the third
        // wave carries item ids. The waves hold 2, 4 and 7 monsters, so getMonsterCount returns 13
        // during the guide.
        defaultWaves = new ArrayList<>();
        defaultWaves.add(ActionGameMessage.MonsterWaveInfo.newBuilder()
                .setTimeLast(1000L)
                .addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(85))
                .addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(1))
                .build());
        defaultWaves.add(ActionGameMessage.MonsterWaveInfo.newBuilder()
                .setTimeLast(3000L)
                .addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(64))
                .addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(43))
                .addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(22))
                .addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(22))
                .build());
        defaultWaves.add(ActionGameMessage.MonsterWaveInfo.newBuilder()
                .setTimeLast(100L)
                .addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(1))
                .addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(1))
                .addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(22))
                .addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(22))
                .addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(43))
                .addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(43))
                .addItemedMonsters(ActionGameMessage.ItemedMonster.newBuilder().setActionMonsterId(64)
                        .addItemIds(60009).addItemIds(63034).addItemIds(63034))
                .build());
    }

    public final void update(ActionGameMessage.ActionGameInfo state) {
        // The presence check comes first, so an unset field counts as inactive instead of relying
        // on the field's default value.
        active = state.hasHasActionGame() && state.getHasActionGame();
        waves = state.getMonsterWaveInfosList();
        // When no trigger is present, the previous one stays in place instead of being cleared.
        if (state.hasTrigger()) {
            trigger = state.getTrigger();
        }
    }

    /**
     * Always ready during the newbie guide. Once the guide is finished, it needs an active game and
     * a trigger received at some point.
     */
    public final boolean isReady() {
        return !GameState.newbieGuide.isGuideFinished() || active && trigger != null;
    }

    public final ActionGameMessage.MonsterWaveInfo getWave(int index) {
        // The index must lie within 0 to getWaveCount() - 1 for the same source; the list's get
        // throws otherwise.
        return (GameState.newbieGuide.isGuideFinished() ? waves : defaultWaves).get(index);
    }

    public final List<ActionGameMessage.MonsterWaveInfo> getWaves() {
        return (GameState.newbieGuide.isGuideFinished() ? waves : defaultWaves);
    }

    public final int getWaveCount() {
        return (GameState.newbieGuide.isGuideFinished() ? waves : defaultWaves).size();
    }

    /**
     * Counts monster entries, not distinct ids, so an id repeated within a wave counts once for
     * each entry.
     */
    public final int getMonsterCount() {
        int count = 0;
        List<ActionGameMessage.MonsterWaveInfo> waveList = GameState.newbieGuide.isGuideFinished() ? waves : defaultWaves;

        for (int i = 0; i < waveList.size(); i++) {
            count += waveList.get(i).getItemedMonstersCount();
        }

        return count;
    }

    public final void recordResult(boolean addItems) {
        // Cleared whether or not items are granted, so once the guide is done isReady stays false
        // until an update sets the flag again.
        active = false;

        // Each id in a monster's item list is added once per occurrence, so an id listed twice is
        // added twice.
        if (addItems) {
            for (int waveIndex = 0; waveIndex < waves.size(); waveIndex++) {
                ActionGameMessage.MonsterWaveInfo wave = waves.get(waveIndex);

                for (int monsterIndex = 0; monsterIndex < wave.getItemedMonstersCount(); monsterIndex++) {
                    ActionGameMessage.ItemedMonster itemedMonster = wave.getItemedMonsters(monsterIndex);

                    for (int itemIndex = 0; itemIndex < itemedMonster.getItemIdsCount(); itemIndex++) {
                        int itemId = itemedMonster.getItemIds(itemIndex);

                        GameState.items.addItem(itemId);
                    }
                }
            }
        }
    }

    public final ActionGameMessage.ActionGameTrigger getTrigger() {
        return trigger;
    }
}
