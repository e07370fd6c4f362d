/*
 * Accumulates a GuildInfo in a private working message m and produces results by copying it field
 * by field. Setters and mergeFrom write directly into m and OR its bitField0_. build and
 * buildPartial return copies of m, so a returned message keeps its own field slots when the
 * builder changes afterwards. Parsing from a stream goes through the message's PARSER and then the
 * message-level mergeFrom.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;
import java.util.*;

public final class CastleMessage$GuildInfo$Builder extends GeneratedMessageLite.Builder<CastleMessage$GuildInfo, CastleMessage$GuildInfo$Builder> {
	// Private working copy; buildPartial hands out a fresh copy of it.
	CastleMessage$GuildInfo m = copy(CastleMessage$GuildInfo.getDefaultInstance());
	static CastleMessage$GuildInfo$Builder create() { return new CastleMessage$GuildInfo$Builder(); }
	/**
	 * The copy is shallow: nested messages and the chat list are shared by reference, and
	 * mergeFrom replaces them with new objects instead of changing them in place.
	 */
	CastleMessage$GuildInfo copy(CastleMessage$GuildInfo s) {
		CastleMessage$GuildInfo r = new CastleMessage$GuildInfo(this);
		r.bitField0_ = s.bitField0_;
		r.name_ = s.name_;
		r.settings_ = s.settings_;
		r.members_ = s.members_;
		r.joinRequestList_ = s.joinRequestList_;
		r.guildHelpInfo_ = s.guildHelpInfo_;
		r.power_ = s.power_;
		r.guildChatInfo_ = s.guildChatInfo_;
		r.instantChatCache_ = s.instantChatCache_;
		return r;
	}
	public CastleMessage$GuildInfo$Builder clear() {
		super.clear();
		// Resets m to a copy rather than to the default instance itself, because setters write
		// into m and would otherwise alter the shared default.
		m = copy(CastleMessage$GuildInfo.getDefaultInstance());
		return this;
	}
	public CastleMessage$GuildInfo$Builder clone() { return create().mergeFrom(buildPartial()); }
	public CastleMessage$GuildInfo getDefaultInstanceForType() { return CastleMessage$GuildInfo.getDefaultInstance(); }
	/**
	 * Checks a fresh copy of m, so checking leaves the builder unchanged.
	 */
	public boolean isInitialized() { return buildPartial().isInitialized(); }
	public CastleMessage$GuildInfo build() {
		CastleMessage$GuildInfo r = buildPartial();
		if (!r.isInitialized()) throw newUninitializedMessageException(r);
		return r;
	}
	public CastleMessage$GuildInfo buildPartial() { return copy(m); }
	public CastleMessage$GuildInfo$Builder mergeFrom(CastleMessage$GuildInfo o) {
		if (o.hasName()) m.name_ = o.name_;
		// A nested message is merged recursively when both sides have it; otherwise o's instance
		// is taken as is.
		if (o.hasSettings()) m.settings_ = m.hasSettings() ? m.settings_.toBuilder().mergeFrom(o.settings_).buildPartial() : o.settings_;
		if (o.hasMembers()) m.members_ = m.hasMembers() ? m.members_.toBuilder().mergeFrom(o.members_).buildPartial() : o.members_;
		if (o.hasJoinRequestList()) m.joinRequestList_ = m.hasJoinRequestList() ? m.joinRequestList_.toBuilder().mergeFrom(o.joinRequestList_).buildPartial() : o.joinRequestList_;
		if (o.hasGuildHelpInfo()) m.guildHelpInfo_ = m.hasGuildHelpInfo() ? m.guildHelpInfo_.toBuilder().mergeFrom(o.guildHelpInfo_).buildPartial() : o.guildHelpInfo_;
		if (o.hasPower()) m.power_ = o.power_;
		if (o.hasGuildChatInfo()) m.guildChatInfo_ = m.hasGuildChatInfo() ? m.guildChatInfo_.toBuilder().mergeFrom(o.guildChatInfo_).buildPartial() : o.guildChatInfo_;
		// Presence bits are OR-ed only after the has checks above, so those checks see what m held
		// before this merge.
		m.bitField0_ |= o.bitField0_;
		// The chat list is appended with m's entries first: [a] merged with [b, c] gives [a, b,
		// c]. A new unmodifiable list replaces the old one, so copies already handed out keep
		// their own list.
		if (!o.instantChatCache_.isEmpty()) {
			List<CastleMessage$Chat> l = new ArrayList<>(m.instantChatCache_);
			l.addAll(o.instantChatCache_);
			m.instantChatCache_ = Collections.unmodifiableList(l);
		}
		// o's unknown bytes are appended to the builder's own unknown fields, not to m.
		return setUnknownFields(getUnknownFields().concat(o.unknownFields));
	}
	public CastleMessage$GuildInfo$Builder mergeFrom(CodedInputStream in, ExtensionRegistryLite er) throws IOException {
		try {
			return mergeFrom(CastleMessage$GuildInfo.PARSER.parsePartialFrom(in, er));
		} catch (InvalidProtocolBufferException e) {
			// On a parse error, any fields read before the failure are still merged in, and then
			// the exception is rethrown.
			if (e.getUnfinishedMessage() != null) mergeFrom((CastleMessage$GuildInfo) e.getUnfinishedMessage());
			throw e;
		}
	}
	/**
	 * Bit 1 marks name as present; setPower below uses bit 32.
	 */
	public CastleMessage$GuildInfo$Builder setName(String v) { m.name_ = v; m.bitField0_ |= 1; return this; }
	public CastleMessage$GuildInfo$Builder setPower(long v) { m.power_ = v; m.bitField0_ |= 32; return this; }
}
