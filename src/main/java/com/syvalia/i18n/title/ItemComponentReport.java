/*
 * Keeps ItemComponents records keyed by item id and, for one item, tallies how often each
 * component id appears, then shows one green toast per distinct component with its count and
 * display name. clearComponents and addComponents fill the shared map that reportComponents reads.
 */
package com.syvalia.i18n.title;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.IntMap;
import com.syvalia.assets.data.item.ItemComponents;
import com.syvalia.assets.StringTable;
import com.syvalia.assets.ui.toast.MessageToast;

public final class ItemComponentReport {

    private static IntMap<ItemComponents> componentsByItem = new IntMap<>(16);

    public static void clearComponents() {
        componentsByItem.clear();
    }

    public static void addComponents(ItemComponents item) {
        componentsByItem.put(item.getItemId(), item);
    }

    /**
     * Scratch tally shared by every reportComponents call and cleared at the start of each one, so
     * it only reflects the latest report.
     */
    private static IntMap<Integer> componentCounts = new IntMap<>(8);

    /**
     * addComponents must have been called for itemId first. One toast is shown per distinct
     * component, with its repeat count.
     */
    public static void reportComponents(int itemId) {
        IntArray components = componentsByItem.get(itemId).getComponentIds();
        componentCounts.clear();
        int size = components.size;
        int count;
        // Example: component ids [7, 3, 7] leave the tally as 7 to 2 and 3 to 1, giving two
        // toasts.
        for (int i = 0; i < size; i++) {
            int componentId = components.get(i);
            if (componentCounts.containsKey(componentId)) {
                count = componentCounts.get(componentId) + 1;
            } else {
                count = 1;
            }
            componentCounts.put(componentId, count);
        }
        for (IntMap.Entry<Integer> entry : componentCounts.entries()) {
            int id = entry.key;
            CharSequence label = ItemRegistry.describeItem(ItemRegistry.getItem(id));
            // Text entry 2229 receives the repeat count and then the component's name from
            // ItemRegistry.describeItem as its arguments.
            MessageToast.show(StringTable.getLocalizedText(2229, entry.value, label), Color.GREEN);
        }
    }
}
