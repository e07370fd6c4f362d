/*
 * Names the five shops a ShopItem can be listed under.
 */
package com.syvalia.assets.data.item;

public enum ShopType {
    shop_resource,
    shop_gem_chest,
    shop_material_chest,
    shop_misc,
    shop_diamond
}
