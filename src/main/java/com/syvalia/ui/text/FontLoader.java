package com.syvalia.ui.text;

import com.syvalia.assets.StringTable;

/**
 * The text lookup (StringTable) plus the font language GameAssets picks. Only English texts are
 * shipped, so the language changes nothing in the lookup.
 */
public class FontLoader extends StringTable {
    public static boolean chineseFonts;

    public static void useEnglishFonts() {
        chineseFonts = false;
    }

    public static void useChineseFonts() {
        chineseFonts = true;
    }
}
