/*
 * Orders SpecialItem objects ascending by priority, breaking ties by sub-priority;
 * ItemRegistry.sortSpeedUpLists uses the shared instance to sort its special-item lists.
 */
package com.syvalia.i18n.title;

import com.syvalia.assets.data.item.SpecialItem;

import java.util.Comparator;

public final class ItemComparator implements Comparator {

    public static ItemComparator instance = new ItemComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        SpecialItem item1 = (SpecialItem)o1;
        SpecialItem item2 = (SpecialItem)o2;
        long p1 = item1.getPriority();
        long p2 = item2.getPriority();
        // Example: priorities 5 and 2 return 1, and 2 and 5 fall through to the final -1; equal
        // priorities compare sub-priorities the same way, returning 0 only when both match.
        if (p1 >= p2) {
            if (p1 > p2) {
                return 1;
            }
            p1 = item1.getSubPriority();
            p2 = item2.getSubPriority();
            if (p1 >= p2) {
                if (p1 > p2) {
                    return 1;
                }
                return 0;
            }
        }
        return -1;
    }
}
