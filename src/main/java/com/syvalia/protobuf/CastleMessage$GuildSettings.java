/*
 * Holds one string, notice, as field 1 of a lite protobuf message, with "" before any value
 * arrives. The stream constructor parses through read, which claims tag 10 and records it with
 * mark. writeTo and getSerializedSize include the string only under has(1) and both append
 * unknownFields, so the cached size matches the bytes written.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;

import static com.google.protobuf.CodedOutputStream.*;

public final class CastleMessage$GuildSettings extends LiteMessage<CastleMessage$GuildSettings, CastleMessage$GuildSettings$Builder> {
	static final CastleMessage$GuildSettings defaultInstance = new CastleMessage$GuildSettings();
	public static CastleMessage$GuildSettings getDefaultInstance() { return defaultInstance; }
	public CastleMessage$GuildSettings getDefaultInstanceForType() { return defaultInstance; }
	public static final Parser<CastleMessage$GuildSettings> PARSER = parser(CastleMessage$GuildSettings::new);
	public Parser<CastleMessage$GuildSettings> getParserForType() { return PARSER; }
	String notice_ = "";
	CastleMessage$GuildSettings() {}
	private CastleMessage$GuildSettings(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
	boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
		switch (t) {
		// Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2.
		case 10: notice_ = in.readString(); break;
		default: return false;
		}
		return mark(t);
	}
	public boolean hasNotice() { return has(1); }
	public String getNotice() { return notice_; }
	/**
	 * Initialized only when the low bit of bits is set, so an empty default notice that was never
	 * set does not count.
	 */
	public boolean isInitialized() { return (bits & 1) == 1; }
	public void writeTo(CodedOutputStream o) throws IOException {
		if (has(1)) o.writeString(1, notice_);
		o.writeRawBytes(unknownFields);
	}
	public int getSerializedSize() {
		// The first call computes and stores the size. Example: notice "abc" gives 1 tag byte, 1
		// length byte and 3 UTF-8 bytes, which is 5.
		if (size != -1) return size;
		int s = unknownFields.size();
		if (has(1)) s += computeStringSize(1, notice_);
		return size = s;
	}
	public static CastleMessage$GuildSettings$Builder newBuilder() { return new CastleMessage$GuildSettings$Builder(); }
	public CastleMessage$GuildSettings$Builder newBuilderForType() { return new CastleMessage$GuildSettings$Builder(); }
	public static CastleMessage$GuildSettings$Builder newBuilder(CastleMessage$GuildSettings p) { return new CastleMessage$GuildSettings$Builder().mergeFrom(p); }
}
