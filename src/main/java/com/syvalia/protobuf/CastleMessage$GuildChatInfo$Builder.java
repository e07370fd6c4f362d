/*
 * Builds a GuildChatInfo: the constructor passes the base builder a factory for the message, and
 * setLastReadTime writes the field and sets presence bit 1.
 */
package com.syvalia.protobuf;

public final class CastleMessage$GuildChatInfo$Builder extends LiteMessage.Builder<CastleMessage$GuildChatInfo, CastleMessage$GuildChatInfo$Builder> {
	CastleMessage$GuildChatInfo$Builder() { super(CastleMessage$GuildChatInfo::new); }
	public CastleMessage$GuildChatInfo$Builder setLastReadTime(long v) { r.lastReadTime_ = v; return set(1); }
}
