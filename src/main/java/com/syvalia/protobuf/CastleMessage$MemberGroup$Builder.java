/*
 * Builds a MemberGroup: the constructor passes the base builder a factory for the message, and
 * setLimit writes the value and sets presence bit 1.
 */
package com.syvalia.protobuf;

public final class CastleMessage$MemberGroup$Builder extends LiteMessage.Builder<CastleMessage$MemberGroup, CastleMessage$MemberGroup$Builder> {
	CastleMessage$MemberGroup$Builder() { super(CastleMessage$MemberGroup::new); }
	public CastleMessage$MemberGroup$Builder setLimit(int v) { r.limit_ = v; return set(1); }
}
