package com.syvalia.game.data.model;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.syvalia.i18n.title.MonsterConfigs;

/**
 * One action-game monster: count is how many it stands for in a wave's total, atlas the picture
 * file it needs.
 */
public final class MonsterConfig {
    private int id;
    private int count;
    private int damage;
    private int defense;
    private int maxHp;
    private String atlas;

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public int getDamage() {
        return damage;
    }

    public int getDefense() {
        return defense;
    }

    public int getMaxHp() {
        return maxHp;
    }

    /** Queues the atlas unless it is loaded or queued already; the caller finishes loading. */
    public void preload() {
        if (!MonsterConfigs.assets.contains(atlas)) {
            MonsterConfigs.assets.load(atlas, TextureAtlas.class);
        }
    }
}
