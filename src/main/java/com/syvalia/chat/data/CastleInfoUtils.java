/*
 * Keeps the guild facts taken from castle info: a membership flag, a name and the last GuildInfo
 * message, each stored by its setter and returned as is. The static hasGuild reads the flag from a
 * CastleInfo message, not from this object.
 */
package com.syvalia.chat.data;

import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.CastleMessage$GuildInfo;

/**
 * The player's guild as the castle info last told it.
 */
public final class CastleInfoUtils {
    private boolean hasGuild;
    private String guildName = "";
    /**
     * Null until updateGuildInfo is first called.
     */
    private CastleMessage$GuildInfo guildInfo;

    public static boolean hasGuild(CastleMessage.CastleInfo info) {
        return info.getHasGuild();
    }

    public void setHasGuild(boolean hasGuild) {
        this.hasGuild = hasGuild;
    }

    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }

    public void updateGuildInfo(CastleMessage$GuildInfo guildInfo) {
        this.guildInfo = guildInfo;
    }

    public CastleMessage$GuildInfo getGuildInfo() {
        return guildInfo;
    }

    public boolean isInGuild() {
        return hasGuild;
    }

    public boolean isMember() {
        return hasGuild;
    }

    public String getGuildName() {
        return guildName;
    }

    public String getName() {
        return guildName;
    }
}
