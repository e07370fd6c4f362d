/*
 * Holds a shared label map and turns item ids into string-table text by a fixed offset.
 */
package com.syvalia.i18n.title;

import com.badlogic.gdx.utils.IntMap;
import com.syvalia.assets.data.item.ItemLabel;
import com.syvalia.assets.StringTable;

public final class ItemLabels {

    public static IntMap<ItemLabel> items = new IntMap<>(64);

    public static CharSequence getItemLabel(int itemId) {
        // Ids start at 1, so id 1 reads entry 85.
        return StringTable.getText(85 + itemId - 1);
    }
}
