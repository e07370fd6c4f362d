/*
 * Pairs an item id with a ShopType; both can only be read through getters.
 */
package com.syvalia.assets.data.item;

public final class ShopItem {
    private int itemId;
    private ShopType shopType;

    public int getItemId() {
        return itemId;
    }

    public ShopType getShopType() {
        return shopType;
    }
}
