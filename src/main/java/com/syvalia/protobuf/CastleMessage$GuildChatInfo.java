/*
 * Holds one 64-bit value, lastReadTime, as field 1 of a lite protobuf message. Parsing runs
 * through the stream constructor into read, which claims tag 8 and records it with mark. writeTo
 * and getSerializedSize include the field only when has(1) holds, and both add the unknownFields
 * bytes, so the computed size matches what is written.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;

import static com.google.protobuf.CodedOutputStream.*;

public final class CastleMessage$GuildChatInfo extends LiteMessage<CastleMessage$GuildChatInfo, CastleMessage$GuildChatInfo$Builder> {
	static final CastleMessage$GuildChatInfo defaultInstance = new CastleMessage$GuildChatInfo();
	public static CastleMessage$GuildChatInfo getDefaultInstance() { return defaultInstance; }
	public CastleMessage$GuildChatInfo getDefaultInstanceForType() { return defaultInstance; }
	public static final Parser<CastleMessage$GuildChatInfo> PARSER = parser(CastleMessage$GuildChatInfo::new);
	public Parser<CastleMessage$GuildChatInfo> getParserForType() { return PARSER; }
	long lastReadTime_;
	CastleMessage$GuildChatInfo() {}
	private CastleMessage$GuildChatInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
	boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
		switch (t) {
		// Tag 8 is field 1 with wire type 0, that is (1 << 3) | 0, a varint.
		case 8: lastReadTime_ = in.readInt64(); break;
		// Any other tag returns false without changing the message.
		default: return false;
		}
		return mark(t);
	}
	public boolean hasLastReadTime() { return has(1); }
	public long getLastReadTime() { return lastReadTime_; }
	/**
	 * Counts as initialized only when the low bit of bits is set, so field 1 behaves as required.
	 */
	public boolean isInitialized() { return (bits & 1) == 1; }
	public void writeTo(CodedOutputStream o) throws IOException {
		if (has(1)) o.writeInt64(1, lastReadTime_);
		o.writeRawBytes(unknownFields);
	}
	public int getSerializedSize() {
		// A size of -1 means the size has not been computed yet; otherwise the cached sum is
		// returned. Example: lastReadTime 300 with no unknown bytes gives 1 tag byte plus 2 varint
		// bytes, which is 3.
		if (size != -1) return size;
		int s = unknownFields.size();
		if (has(1)) s += computeInt64Size(1, lastReadTime_);
		return size = s;
	}
	public static CastleMessage$GuildChatInfo$Builder newBuilder() { return new CastleMessage$GuildChatInfo$Builder(); }
	public CastleMessage$GuildChatInfo$Builder newBuilderForType() { return new CastleMessage$GuildChatInfo$Builder(); }
	public static CastleMessage$GuildChatInfo$Builder newBuilder(CastleMessage$GuildChatInfo p) { return new CastleMessage$GuildChatInfo$Builder().mergeFrom(p); }
}
