/*
 * Read access to guild data implemented by CastleMessage$GuildInfo: each optional field pairs a
 * has check with a getter, the name is readable as a String or as UTF-8 bytes, and the chat cache
 * is read by list, index or count.
 */
package com.syvalia.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CastleMessage$GuildInfoOrBuilder
        extends MessageLiteOrBuilder {
    boolean hasName();
    public String getName();
    public ByteString
    getNameBytes();

    boolean hasSettings();
    CastleMessage$GuildSettings getSettings();

    boolean hasMembers();
    CastleMessage$MemberGroup getMembers();

    boolean hasJoinRequestList();
    CastleMessage$MemberGroup getJoinRequestList();

    boolean hasGuildHelpInfo();
    CastleMessage$GuildHelpInfo getGuildHelpInfo();

    boolean hasPower();
    long getPower();

    boolean hasGuildChatInfo();
    CastleMessage$GuildChatInfo getGuildChatInfo();

    /**
     * The list has no has method; an empty list means no entries.
     */
    List<CastleMessage$Chat> 
    getInstantChatCacheList();
    CastleMessage$Chat getInstantChatCache(int index);
    int getInstantChatCacheCount();
}
