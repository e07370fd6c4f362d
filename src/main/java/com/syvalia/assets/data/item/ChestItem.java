/*
 * Holds one chest row; its constructor fixes the type to Chest, and value is read-only.
 */
package com.syvalia.assets.data.item;

import com.syvalia.protobuf.ItemMessage.ItemInfo.ItemType;

public final class ChestItem extends BaseItem {
    private int value;

    public ChestItem() {
        super(ItemType.Chest);
    }

    public int getValue() {
        return value;
    }
}
