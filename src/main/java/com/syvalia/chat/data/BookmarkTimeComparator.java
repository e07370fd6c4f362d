/*
 * Orders bookmarks by save time, oldest first, for the sort in BookmarkStore.init; the constructor
 * does not keep its store argument.
 */
package com.syvalia.chat.data;

import java.util.Comparator;

final class BookmarkTimeComparator implements Comparator {
    BookmarkTimeComparator(BookmarkStore store) {
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        Bookmark bookmark1 = (Bookmark) lhs;
        Bookmark bookmark2 = (Bookmark) rhs;

        // Compares the values explicitly instead of subtracting them, so a large gap between long
        // timestamps cannot overflow an int result.
        if (bookmark1.timestamp > bookmark2.timestamp) {
            return 1;
        }

        if (bookmark1.timestamp < bookmark2.timestamp) {
            return -1;
        }

        return 0;
    }
}
