/*
 * Holds one material row, typed Material by its constructor, with a quality, a count and
 * combinedId; the class offers only getters and never changes them itself.
 */
package com.syvalia.assets.data.item;

import com.syvalia.protobuf.ItemMessage.ItemInfo.ItemType;

/**
 * Four of a material combine into combinedId.
 */
public final class MaterialItem extends BaseItem {
    private int quality;
    private int count;
    private int combinedId;

    public MaterialItem() {
        super(ItemType.Material);
    }

    public int getQuality() {
        return quality;
    }

    public int getCount() {
        return count;
    }

    public int getCombinedId() {
        return combinedId;
    }
}
