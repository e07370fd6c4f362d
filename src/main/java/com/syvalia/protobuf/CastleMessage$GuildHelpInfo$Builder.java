/*
 * Builds a GuildHelpInfo: the constructor passes the base builder a factory for the message, and
 * setHelpCount writes the field and sets presence bit 1.
 */
package com.syvalia.protobuf;

public final class CastleMessage$GuildHelpInfo$Builder extends LiteMessage.Builder<CastleMessage$GuildHelpInfo, CastleMessage$GuildHelpInfo$Builder> {
	CastleMessage$GuildHelpInfo$Builder() { super(CastleMessage$GuildHelpInfo::new); }
	public CastleMessage$GuildHelpInfo$Builder setHelpCount(int v) { r.helpCount_ = v; return set(1); }
}
