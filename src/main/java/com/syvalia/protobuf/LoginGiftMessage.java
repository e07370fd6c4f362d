/*
 * Holds two lite message types for the login gift exchange, both built on LiteMessage: a request
 * with no fields of its own, and an info message with repeated item entries and three int32
 * values. Parsing runs through LiteMessage.parse, which calls each type's read for every tag and
 * sends unmatched tags to the unknown fields. writeTo and getSerializedSize then emit only fields
 * whose has-bit is set, followed by the unknown bytes. Builders edit a private instance and hand
 * it out through buildPartial, keeping a re-parsed copy for further edits.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;
import java.util.*;

import static com.google.protobuf.CodedOutputStream.*;

public final class LoginGiftMessage {
	private LoginGiftMessage() {}
	/**
	 * Declares no fields, so read is not overridden and every incoming tag is kept verbatim in
	 * unknownFields; writing echoes those bytes back unchanged.
	 */
	public static final class LoginGiftCollectRequest extends LiteMessage<LoginGiftCollectRequest, LoginGiftCollectRequest.Builder> {
		static final LoginGiftCollectRequest defaultInstance = new LoginGiftCollectRequest();
		public static LoginGiftCollectRequest getDefaultInstance() { return defaultInstance; }
		public LoginGiftCollectRequest getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<LoginGiftCollectRequest> PARSER = parser(LoginGiftCollectRequest::new);
		public Parser<LoginGiftCollectRequest> getParserForType() { return PARSER; }
		LoginGiftCollectRequest() {}
		private LoginGiftCollectRequest(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		public void writeTo(CodedOutputStream o) throws IOException {
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			// The cached size stays valid because buildPartial swaps a fresh instance into the
			// builder, so later setters never touch a message whose size was already computed.
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(LoginGiftCollectRequest p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<LoginGiftCollectRequest, Builder> {
			Builder() { super(LoginGiftCollectRequest::new); }
		}
	}
	public static final class LoginGiftInfo extends LiteMessage<LoginGiftInfo, LoginGiftInfo.Builder> {
		static final LoginGiftInfo defaultInstance = new LoginGiftInfo();
		public static LoginGiftInfo getDefaultInstance() { return defaultInstance; }
		public LoginGiftInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<LoginGiftInfo> PARSER = parser(LoginGiftInfo::new);
		public Parser<LoginGiftInfo> getParserForType() { return PARSER; }
		List<ItemMessage.ItemInfo> itemInfo_ = new ArrayList<>();
		int lastClaimed_;
		int lastAvailable_;
		int timezone_;
		LoginGiftInfo() {}
		private LoginGiftInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		/**
		 * A tag combines field number and wire type as field << 3 | type, so 10 is field 1
		 * length-delimited and 16, 24 and 32 are fields 2 to 4 as varints. Returning false hands
		 * the tag to the unknown-field path.
		 */
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// Each occurrence appends one entry, so repeated tag-1 records accumulate in arrival
			// order.
			case 10: itemInfo_.add(in.readMessage(ItemMessage.ItemInfo.PARSER, er)); break;
			case 16: lastClaimed_ = in.readInt32(); break;
			case 24: lastAvailable_ = in.readInt32(); break;
			case 32: timezone_ = in.readInt32(); break;
			default: return false;
			}
			// mark turns tag 24 into bit 1 << ((24 >>> 3) - 1) = 4, the same value that
			// setLastAvailable passes to set and that writeTo tests.
			return mark(t);
		}
		public List<ItemMessage.ItemInfo> getItemInfoList() { return Collections.unmodifiableList(itemInfo_); }
		public int getLastClaimed() { return lastClaimed_; }
		public int getLastAvailable() { return lastAvailable_; }
		public int getTimezone() { return timezone_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			// Items have no has-bit check, so an empty list simply writes nothing for field 1.
			for (ItemMessage.ItemInfo v : itemInfo_) o.writeMessage(1, v);
			if (has(2)) o.writeInt32(2, lastClaimed_);
			if (has(4)) o.writeInt32(3, lastAvailable_);
			if (has(8)) o.writeInt32(4, timezone_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			for (ItemMessage.ItemInfo v : itemInfo_) s += computeMessageSize(1, v);
			if (has(2)) s += computeInt32Size(2, lastClaimed_);
			if (has(4)) s += computeInt32Size(3, lastAvailable_);
			if (has(8)) s += computeInt32Size(4, timezone_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(LoginGiftInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<LoginGiftInfo, Builder> {
			Builder() { super(LoginGiftInfo::new); }
			public Builder addItemInfo(ItemMessage.ItemInfo v) { r.itemInfo_.add(v); return this; }
			public Builder setLastClaimed(int v) { r.lastClaimed_ = v; return set(2); }
			public Builder setLastAvailable(int v) { r.lastAvailable_ = v; return set(4); }
			public Builder setTimezone(int v) { r.timezone_ = v; return set(8); }
		}
	}
}
