/*
 * Builds a GuildSettings: the constructor passes the base builder a factory for the message, and
 * setNotice writes the string and sets presence bit 1.
 */
package com.syvalia.protobuf;

public final class CastleMessage$GuildSettings$Builder extends LiteMessage.Builder<CastleMessage$GuildSettings, CastleMessage$GuildSettings$Builder> {
	CastleMessage$GuildSettings$Builder() { super(CastleMessage$GuildSettings::new); }
	public CastleMessage$GuildSettings$Builder setNotice(String v) { r.notice_ = v; return set(1); }
}
