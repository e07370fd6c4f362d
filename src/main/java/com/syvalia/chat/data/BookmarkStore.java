/*
 * Keeps up to 20 bookmarks in numbered slots, mirrored in a slot-keyed map and a list, and
 * persists each one as a string under its slot number in the "bookmarks" preference section. init
 * reloads both views from storage. Add, update and remove change both views and write the slot
 * back immediately.
 */
package com.syvalia.chat.data;

import com.badlogic.gdx.utils.IntMap;

import java.util.ArrayList;
import java.util.Collections;

public final class BookmarkStore {
    /**
     * Maps slot number to bookmark; a missing key marks a free slot for addBookmark.
     */
    private IntMap<Bookmark> bookmarksById;
    /**
     * Holds the same bookmarks in display order: oldest first after init, then in the order later
     * calls append or replace them.
     */
    private ArrayList<Bookmark> bookmarkList;

    public BookmarkStore() {
        bookmarksById = new IntMap<>();
        bookmarkList = new ArrayList<>();
    }

    public final void init() {
        // Both views are cleared first, so calling init again reloads from storage instead of
        // duplicating entries.
        bookmarksById.clear();
        bookmarkList.clear();

        try {
            for (int i = 0; i < 20; ++i) {
                // Slot i is stored under the key "i" with an empty default, so an unset slot
                // parses to null and stays free.
                String savedValue = com.doodlemobile.gamecenter.d.MiscUtils.getString("" + i, "bookmarks", "");

                Bookmark bookmark = Bookmark.parse(savedValue);
                if (bookmark != null) {
                    bookmarksById.put(i, bookmark);
                    bookmarkList.add(bookmark);
                }
            }

            // Sorting is skipped if an earlier read throws, and the bookmarks loaded up to that
            // point are kept.
            Collections.sort(bookmarkList, new BookmarkTimeComparator(this));
        } catch (NoSuchMethodError error) {
            error.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final ArrayList<Bookmark> getAll() {
        return bookmarkList;
    }

    /**
     * Replaces only a bookmark whose slot is already in the list; otherwise nothing changes and
     * nothing is written. The replacement keeps the old list position but gets a fresh timestamp.
     */
    public final void updateBookmark(int slot, Bookmark bookmark) {
        boolean exists = false;
        int listIndex = 0;
        for (Bookmark existingBookmark : bookmarkList) {
            if (existingBookmark.slot == slot) {
                exists = true;
                break;
            }

            ++listIndex;
        }

        if (exists) {
            bookmark.slot = slot;
            bookmark.timestamp = System.currentTimeMillis();
            bookmarksById.put(slot, bookmark);
            bookmarkList.set(listIndex, bookmark);

            com.doodlemobile.gamecenter.d.MiscUtils.putString("" + slot, "bookmarks", bookmark.toString());
        }
    }

    public final boolean addBookmark(Bookmark bookmark) {
        int nextSlot = -1;
        // Takes the lowest free slot, so after slot 3 of slots 0 to 5 is removed, the next add
        // reuses 3. Returns false when all 20 slots are used.
        for (int slotIndex = 0; slotIndex < 20; ++slotIndex) {
            if (!bookmarksById.containsKey(slotIndex)) {
                nextSlot = slotIndex;
                break;
            }
        }

        if (nextSlot != -1) {
            bookmark.slot = nextSlot;
            bookmark.timestamp = System.currentTimeMillis();

            bookmarksById.put(nextSlot, bookmark);
            // Appended at the end, after the older entries.
            bookmarkList.add(bookmark);

            com.doodlemobile.gamecenter.d.MiscUtils.putString("" + nextSlot, "bookmarks", bookmark.toString());

            return true;
        }

        return false;
    }

    public final void removeBookmark(int slot) {
        // The map entry is removed even when no list entry matches, but the empty value is written
        // only when a list entry matched.
        bookmarksById.remove(slot);

        boolean exists = false;
        int listIndex = 0;
        for (Bookmark existingBookmark : bookmarkList) {
            if (existingBookmark.slot == slot) {
                exists = true;
                break;
            }

            ++listIndex;
        }

        if (exists) {
            bookmarkList.remove(listIndex);

            // An empty value fails parse on the next init, which frees the slot.
            com.doodlemobile.gamecenter.d.MiscUtils.putString("" + slot, "bookmarks", "");
        }
    }
}
