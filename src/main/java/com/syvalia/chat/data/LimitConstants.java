package com.syvalia.chat.data;

/**
 * Mutable static, so code elsewhere may change it after class load.
 */
public final class LimitConstants {
    public static int maxSlots;

    static {
        maxSlots = 3;
    }
}
