package com.syvalia.assets;

import com.badlogic.gdx.utils.IntMap;

/**
 * The game's texts by id, filled from the text table. A text with format arguments is a
 * java.util.Formatter pattern (%s, %d). An unknown id gives "#id".
 */
public class StringTable {
    public static final IntMap<String> texts = new IntMap<>(1024);

    public static String getText(int id, Object... args) {
        String text = texts.get(id);
        if (text == null) {
            return "#" + id;
        }
        return args.length == 0 ? text : String.format(text, args);
    }

    public static String getLocalizedText(int id, Object... args) {
        return getText(id, args);
    }

    public static String text(int id) {
        return getText(id);
    }

    public static String format(int id, Object... args) {
        return getText(id, args);
    }

    public static String getString(int id, Object... args) {
        return getText(id, args);
    }

    /** The same lookup under the name the Android views use. */
    public static class FontLoader extends StringTable {
    }
}
