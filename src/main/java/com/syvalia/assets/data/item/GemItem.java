/*
 * Holds one gem row, typed Gem by its constructor, with a level, a gem type kept as a plain int
 * and combinedId, all read through getters.
 */
package com.syvalia.assets.data.item;

import com.syvalia.protobuf.ItemMessage.ItemInfo.ItemType;

public final class GemItem extends BaseItem {
    private int level;
    private int gemType;
    private int combinedId;

    public GemItem() {
        super(ItemType.Gem);
    }

    public int getLevel() {
        return level;
    }

    public int getGemType() {
        return gemType;
    }

    public int getCombinedId() {
        return combinedId;
    }
}
