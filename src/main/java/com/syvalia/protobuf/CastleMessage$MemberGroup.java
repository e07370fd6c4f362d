/*
 * Holds one 32-bit value, limit, as field 1 of a lite protobuf message. The stream constructor
 * parses through read, which claims tag 8 and records it with mark. writeTo and getSerializedSize
 * include the field only under has(1) and both append unknownFields, so the cached size matches
 * the encoding.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;

import static com.google.protobuf.CodedOutputStream.*;

public final class CastleMessage$MemberGroup extends LiteMessage<CastleMessage$MemberGroup, CastleMessage$MemberGroup$Builder> {
	static final CastleMessage$MemberGroup defaultInstance = new CastleMessage$MemberGroup();
	public static CastleMessage$MemberGroup getDefaultInstance() { return defaultInstance; }
	public CastleMessage$MemberGroup getDefaultInstanceForType() { return defaultInstance; }
	public static final Parser<CastleMessage$MemberGroup> PARSER = parser(CastleMessage$MemberGroup::new);
	public Parser<CastleMessage$MemberGroup> getParserForType() { return PARSER; }
	int limit_;
	CastleMessage$MemberGroup() {}
	private CastleMessage$MemberGroup(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
	boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
		switch (t) {
		// Tag 8 is field 1, varint wire type.
		case 8: limit_ = in.readInt32(); break;
		default: return false;
		}
		return mark(t);
	}
	public boolean hasLimit() { return has(1); }
	public int getLimit() { return limit_; }
	/**
	 * Initialized only when the low bit of bits is set, so limit acts as required.
	 */
	public boolean isInitialized() { return (bits & 1) == 1; }
	public void writeTo(CodedOutputStream o) throws IOException {
		if (has(1)) o.writeInt32(1, limit_);
		o.writeRawBytes(unknownFields);
	}
	public int getSerializedSize() {
		// The first call computes and stores the size. Example: limit 100 gives 1 + 1 = 2 bytes,
		// and limit -1 gives 1 + 10 = 11 bytes, because int32 is sign-extended to 64 bits.
		if (size != -1) return size;
		int s = unknownFields.size();
		if (has(1)) s += computeInt32Size(1, limit_);
		return size = s;
	}
	public static CastleMessage$MemberGroup$Builder newBuilder() { return new CastleMessage$MemberGroup$Builder(); }
	public CastleMessage$MemberGroup$Builder newBuilderForType() { return new CastleMessage$MemberGroup$Builder(); }
	public static CastleMessage$MemberGroup$Builder newBuilder(CastleMessage$MemberGroup p) { return new CastleMessage$MemberGroup$Builder().mergeFrom(p); }
}
