/*
 * Encodes and decodes a castle chat entry in protobuf form: the sender's CastleInfo, the message
 * text, a VIP title and a time. read fills fields by tag, writeTo and getSerializedSize emit those
 * whose presence masks are set, and isInitialized demands the text.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;

import static com.google.protobuf.CodedOutputStream.*;

public final class CastleMessage$Chat extends LiteMessage<CastleMessage$Chat, CastleMessage$Chat$Builder> implements CastleMessage$ChatOrBuilder {
	static final CastleMessage$Chat defaultInstance = new CastleMessage$Chat();
	public static CastleMessage$Chat getDefaultInstance() { return defaultInstance; }
	public CastleMessage$Chat getDefaultInstanceForType() { return defaultInstance; }
	public static final Parser<CastleMessage$Chat> PARSER = parser(CastleMessage$Chat::new);
	public Parser<CastleMessage$Chat> getParserForType() { return PARSER; }
	CastleMessage.CastleInfo who_ = CastleMessage.CastleInfo.getDefaultInstance();
	String msg_ = "";
	VipMessage.VipTitle title_ = VipMessage.VipTitle.knight;
	long time_;
	CastleMessage$Chat() {}
	private CastleMessage$Chat(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
	boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
		switch (t) {
		// A second tag 10 goes to merged with the current who_ and mask 1, not stored as a plain
		// replacement.
		case 10: who_ = merged(who_, in.readMessage(CastleMessage.CastleInfo.PARSER, er), 1); break;
		case 18: msg_ = in.readString(); break;
		// A title number with no VipTitle constant goes to unknown, leaving title_ at its earlier
		// value.
		case 24: { int v = in.readEnum(); VipMessage.VipTitle e = VipMessage.VipTitle.valueOf(v); if (e == null) return unknown(u, t, v); title_ = e; break; }
		case 32: time_ = in.readInt64(); break;
		default: return false;
		}
		return mark(t);
	}
	public CastleMessage.CastleInfo getWho() { return who_; }
	public boolean hasMsg() { return has(2); }
	public String getMsg() { return msg_; }
	public VipMessage.VipTitle getTitle() { return title_; }
	public long getTime() { return time_; }
	/**
	 * Initialized only when mask 2 (msg) is set and any present sender is itself initialized; a
	 * chat with only who set fails.
	 */
	public boolean isInitialized() { return (bits & 2) == 2 && (!has(1) || who_.isInitialized()); }
	public void writeTo(CodedOutputStream o) throws IOException {
		if (has(1)) o.writeMessage(1, who_);
		if (has(2)) o.writeString(2, msg_);
		if (has(4)) o.writeEnum(3, title_.getNumber());
		if (has(8)) o.writeInt64(4, time_);
		o.writeRawBytes(unknownFields);
	}
	public int getSerializedSize() {
		if (size != -1) return size;
		int s = unknownFields.size();
		if (has(1)) s += computeMessageSize(1, who_);
		// computeStringSize counts UTF-8 bytes, so a five-letter ASCII message costs 1 + 1 + 5 = 7
		// bytes.
		if (has(2)) s += computeStringSize(2, msg_);
		if (has(4)) s += computeEnumSize(3, title_.getNumber());
		if (has(8)) s += computeInt64Size(4, time_);
		return size = s;
	}
	public static CastleMessage$Chat$Builder newBuilder() { return new CastleMessage$Chat$Builder(); }
	public CastleMessage$Chat$Builder newBuilderForType() { return new CastleMessage$Chat$Builder(); }
	public static CastleMessage$Chat$Builder newBuilder(CastleMessage$Chat p) { return new CastleMessage$Chat$Builder().mergeFrom(p); }
}
