package com.syvalia.i18n.title;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.IntMap;
import com.syvalia.game.data.model.MonsterConfig;

/**
 * Action-game monsters by id. assets is the game's AssetManager, which preload queues the
 * monster's atlas on.
 */
public final class MonsterConfigs {
    public static final IntMap<MonsterConfig> configs = new IntMap<>(32);
    public static AssetManager assets;

    public static MonsterConfig get(int id) {
        return configs.get(id);
    }
}
