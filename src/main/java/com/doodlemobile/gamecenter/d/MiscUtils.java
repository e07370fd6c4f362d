package com.doodlemobile.gamecenter.d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;
import com.syvalia.assets.StringTable;

import java.util.TimeZone;

/**
 * Small helpers: named preference files, the loading hint, the timezone and chest names.
 */
public final class MiscUtils {
    /** The saved string, or def when the key is absent. */
    public static String getString(String key, String file, String def) {
        return Gdx.app.getPreferences(file).getString(key, def);
    }

    public static void putString(String key, String file, String value) {
        Preferences prefs = Gdx.app.getPreferences(file);
        prefs.putString(key, value);
        prefs.flush();
    }

    /** A random loading-screen hint, texts 2460 to 2464. */
    public static String getLoadingHint() {
        return StringTable.getText(2460 + MathUtils.random(4));
    }

    /** The device's timezone offset in whole hours. */
    public static int getTimezoneHours() {
        return TimeZone.getDefault().getRawOffset() / 3600000;
    }

    /** Chest names are texts 3400 onward by subId. */
    public static CharSequence getChestName(int subId) {
        return StringTable.getText(3400 + subId - 1);
    }

    public static CharSequence getChestLevelText(int subId) {
        return getChestName(subId);
    }
}
