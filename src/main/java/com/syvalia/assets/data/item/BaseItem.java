package com.syvalia.assets.data.item;

import com.syvalia.protobuf.ItemMessage.ItemInfo.ItemType;

/**
 * One row of an item table. The table an item comes from sets its type.
 */
public class BaseItem {
    protected int itemId;
    protected int subId;
    protected ItemType type;

    protected BaseItem(ItemType type) {
        this.type = type;
    }

    public final int getItemId() {
        return itemId;
    }

    public final int getSubId() {
        return subId;
    }

    public final ItemType getType() {
        return type;
    }
}
