package com.syvalia.chat.data;

/**
 * Filled by GameState.loadUserData; partition, x and y come straight from the login user data.
 */
public final class PlayerInfo {
    public String name;
    public int partition;
    public int x;
    public int y;
}
