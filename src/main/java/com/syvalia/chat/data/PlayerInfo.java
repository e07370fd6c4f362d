package com.syvalia.chat.data;

/**
 * Filled by GameState.loadUserData; kingdom (partition), x and y come straight from the login user data.
 */
public final class PlayerInfo {
    public String name;
    public int kingdom;
    public int x;
    public int y;
}
