/*
 * Holds the client version number, set to 3 when the class loads.
 */
package com.syvalia.chat.data;

public final class LimitConstants {
    public static int clientVersion;

    static {
        clientVersion = 3;
    }
}
