/*
 * A saved map position with a type, kind, label, save time and storage slot, converted to and from
 * an equals-separated string for the values BookmarkStore persists.
 */
package com.syvalia.chat.data;

public final class Bookmark {
    public int type;
    public int x;
    public int y;
    public int kind;
    public String label;
    public long timestamp;
    public int slot;

    @Override
    public final String toString() {
        // The label goes last so that it may itself contain '=' characters; parse depends on this
        // field order.
        return type + "=" + x + "=" + y + "=" + kind + "=" + timestamp + "=" + slot + "=" + label;
    }

    public static Bookmark parse(String data) {
        // The limit of 7 keeps any extra '=' inside the label, so "1=10=20=3=5000=2=a=b" yields
        // the label "a=b".
        String[] parts = data.split("=", 7);

        if (parts.length == 7) {
            Bookmark bookmark = new Bookmark();

            try {
                bookmark.type = Integer.parseInt(parts[0]);
                bookmark.x = Integer.parseInt(parts[1]);
                bookmark.y = Integer.parseInt(parts[2]);
                bookmark.kind = Integer.parseInt(parts[3]);
                bookmark.timestamp = Long.parseLong(parts[4]);
                bookmark.slot = Integer.parseInt(parts[5]);
                bookmark.label = parts[6];
            } catch (Exception ex) {
                ex.printStackTrace();
                // A non-numeric field prints the trace and yields null, the same result as a wrong
                // part count.
                return null;
            }

            return bookmark;
        }

        // Any string with fewer than six separators ends here, including the empty value written
        // for removed slots.
        return null;
    }
}
