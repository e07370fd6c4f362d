package com.syvalia.assets.data.item;

import com.badlogic.gdx.utils.IntArray;

/**
 * The item ids an item yields when it is opened.
 */
public final class ItemComponents {
    private int itemId;
    private IntArray componentIds;

    public int getItemId() {
        return itemId;
    }

    public IntArray getComponentIds() {
        return componentIds;
    }
}
