/*
 * Builds a CastleMessage$Chat: each setter stores one field and sets its mask, 1 for who, 2 for
 * msg, 4 for title, 8 for time.
 */
package com.syvalia.protobuf;

public final class CastleMessage$Chat$Builder extends LiteMessage.Builder<CastleMessage$Chat, CastleMessage$Chat$Builder> {
	CastleMessage$Chat$Builder() { super(CastleMessage$Chat::new); }
	public CastleMessage$Chat$Builder setWho(CastleMessage.CastleInfo v) { r.who_ = v; return set(1); }
	public CastleMessage$Chat$Builder setMsg(String v) { r.msg_ = v; return set(2); }
	public CastleMessage$Chat$Builder setTitle(VipMessage.VipTitle v) { r.title_ = v; return set(4); }
	public CastleMessage$Chat$Builder setTime(long v) { r.time_ = v; return set(8); }
}
