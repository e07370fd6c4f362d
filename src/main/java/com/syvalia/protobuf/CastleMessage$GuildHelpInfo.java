/*
 * Holds one 32-bit count, helpCount, as field 1 of a lite protobuf message. The stream constructor
 * parses through read, which claims only tag 8 and records it with mark. writeTo and
 * getSerializedSize include the field only under has(1) and both add the unknownFields bytes, so
 * the cached size agrees with the encoding.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;

import static com.google.protobuf.CodedOutputStream.*;

public final class CastleMessage$GuildHelpInfo extends LiteMessage<CastleMessage$GuildHelpInfo, CastleMessage$GuildHelpInfo$Builder> {
	static final CastleMessage$GuildHelpInfo defaultInstance = new CastleMessage$GuildHelpInfo();
	public static CastleMessage$GuildHelpInfo getDefaultInstance() { return defaultInstance; }
	public CastleMessage$GuildHelpInfo getDefaultInstanceForType() { return defaultInstance; }
	public static final Parser<CastleMessage$GuildHelpInfo> PARSER = parser(CastleMessage$GuildHelpInfo::new);
	public Parser<CastleMessage$GuildHelpInfo> getParserForType() { return PARSER; }
	int helpCount_;
	CastleMessage$GuildHelpInfo() {}
	private CastleMessage$GuildHelpInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
	boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
		switch (t) {
		// Tag 8 is field 1, varint wire type.
		case 8: helpCount_ = in.readInt32(); break;
		default: return false;
		}
		return mark(t);
	}
	public boolean hasHelpCount() { return has(1); }
	public int getHelpCount() { return helpCount_; }
	/**
	 * Initialized only when the low bit of bits is set, so a message without helpCount fails this
	 * check.
	 */
	public boolean isInitialized() { return (bits & 1) == 1; }
	public void writeTo(CodedOutputStream o) throws IOException {
		if (has(1)) o.writeInt32(1, helpCount_);
		o.writeRawBytes(unknownFields);
	}
	public int getSerializedSize() {
		// The first call computes and stores the size, and later calls return the stored value.
		// Example: helpCount 5 costs 1 tag byte and 1 value byte; a negative count costs 1 + 10,
		// because int32 is sign-extended on the wire.
		if (size != -1) return size;
		int s = unknownFields.size();
		if (has(1)) s += computeInt32Size(1, helpCount_);
		return size = s;
	}
	public static CastleMessage$GuildHelpInfo$Builder newBuilder() { return new CastleMessage$GuildHelpInfo$Builder(); }
	public CastleMessage$GuildHelpInfo$Builder newBuilderForType() { return new CastleMessage$GuildHelpInfo$Builder(); }
	public static CastleMessage$GuildHelpInfo$Builder newBuilder(CastleMessage$GuildHelpInfo p) { return new CastleMessage$GuildHelpInfo$Builder().mergeFrom(p); }
}
