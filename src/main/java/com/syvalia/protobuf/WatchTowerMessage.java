/*
 * Two protocol-buffer messages built on LiteMessage: WatchTowerInfos holds two repeated
 * WatchTowerInfo lists, and WatchTowerInfo holds two int64 times and an enum type. read handles
 * one raw wire tag t at a time. writeTo and getSerializedSize cover the same fields in the same
 * order, then the kept unknown-field bytes. Builders write straight into the instance r that they
 * wrap.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;
import java.util.*;

import static com.google.protobuf.CodedOutputStream.*;

public final class WatchTowerMessage {
	private WatchTowerMessage() {}
	public static final class WatchTowerInfos extends LiteMessage<WatchTowerInfos, WatchTowerInfos.Builder> {
		static final WatchTowerInfos defaultInstance = new WatchTowerInfos();
		public static WatchTowerInfos getDefaultInstance() { return defaultInstance; }
		public WatchTowerInfos getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<WatchTowerInfos> PARSER = parser(WatchTowerInfos::new);
		public Parser<WatchTowerInfos> getParserForType() { return PARSER; }
		List<WatchTowerInfo> info_ = new ArrayList<>();
		List<WatchTowerInfo> myInfo_ = new ArrayList<>();
		WatchTowerInfos() {}
		private WatchTowerInfos(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		/**
		 * A tag is the field number shifted left by 3 plus the wire type, so 10 is field 1 and 18
		 * is field 2, both length-delimited (type 2); any other tag returns false here.
		 */
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 10: info_.add(in.readMessage(WatchTowerInfo.PARSER, er)); break;
			case 18: myInfo_.add(in.readMessage(WatchTowerInfo.PARSER, er)); break;
			default: return false;
			}
			return mark(t);
		}
		/**
		 * These are read-only views, so later additions to the lists still show through them.
		 */
		public List<WatchTowerInfo> getInfoList() { return Collections.unmodifiableList(info_); }
		public List<WatchTowerInfo> getMyInfoList() { return Collections.unmodifiableList(myInfo_); }
		/**
		 * Entries go out in list order, field 1 before field 2, then the unknown bytes;
		 * getSerializedSize must add up exactly these pieces.
		 */
		public void writeTo(CodedOutputStream o) throws IOException {
			for (WatchTowerInfo v : info_) o.writeMessage(1, v);
			for (WatchTowerInfo v : myInfo_) o.writeMessage(2, v);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			// A size of -1 means it has not been computed; after that, calls return the stored
			// total without counting again.
			if (size != -1) return size;
			int s = unknownFields.size();
			for (WatchTowerInfo v : info_) s += computeMessageSize(1, v);
			for (WatchTowerInfo v : myInfo_) s += computeMessageSize(2, v);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(WatchTowerInfos p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<WatchTowerInfos, Builder> {
			Builder() { super(WatchTowerInfos::new); }
			public Builder addInfo(WatchTowerInfo v) { r.info_.add(v); return this; }
			public Builder addMyInfo(WatchTowerInfo v) { r.myInfo_.add(v); return this; }
		}
	}
	public static final class WatchTowerInfo extends LiteMessage<WatchTowerInfo, WatchTowerInfo.Builder> {
		static final WatchTowerInfo defaultInstance = new WatchTowerInfo();
		public static WatchTowerInfo getDefaultInstance() { return defaultInstance; }
		public WatchTowerInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<WatchTowerInfo> PARSER = parser(WatchTowerInfo::new);
		public Parser<WatchTowerInfo> getParserForType() { return PARSER; }
		long beginTime_;
		long totalTime_;
		/**
		 * Starts at the constant numbered 0.
		 */
		WatchTowerInfo.WatchTowerInfoType watchTowerInfoType_ = WatchTowerInfo.WatchTowerInfoType.armyCamping;
		WatchTowerInfo() {}
		private WatchTowerInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		/**
		 * Tag 8 is field 1 and 16 is field 2, both varint int64; 24 is field 3, the enum sent as a
		 * varint.
		 */
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: beginTime_ = in.readInt64(); break;
			case 16: totalTime_ = in.readInt64(); break;
			// A number with no constant, for example 5, makes valueOf return null; the value then
			// goes to unknown(u, t, v) and the field keeps its previous value.
			case 24: { int v = in.readEnum(); WatchTowerInfo.WatchTowerInfoType e = WatchTowerInfo.WatchTowerInfoType.valueOf(v); if (e == null) return unknown(u, t, v); watchTowerInfoType_ = e; break; }
			default: return false;
			}
			return mark(t);
		}
		public long getBeginTime() { return beginTime_; }
		public long getTotalTime() { return totalTime_; }
		public WatchTowerInfo.WatchTowerInfoType getWatchTowerInfoType() { return watchTowerInfoType_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			// The argument to has must match what the builder setter passes to set: 1, 2 and 4 for
			// fields 1, 2 and 3, so the third one is not its field number.
			if (has(1)) o.writeInt64(1, beginTime_);
			if (has(2)) o.writeInt64(2, totalTime_);
			if (has(4)) o.writeEnum(3, watchTowerInfoType_.getNumber());
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeInt64Size(1, beginTime_);
			if (has(2)) s += computeInt64Size(2, totalTime_);
			if (has(4)) s += computeEnumSize(3, watchTowerInfoType_.getNumber());
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(WatchTowerInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<WatchTowerInfo, Builder> {
			Builder() { super(WatchTowerInfo::new); }
			public Builder setBeginTime(long v) { r.beginTime_ = v; return set(1); }
			public Builder setTotalTime(long v) { r.totalTime_ = v; return set(2); }
			public Builder setWatchTowerInfoType(WatchTowerInfo.WatchTowerInfoType v) { r.watchTowerInfoType_ = v; return set(4); }
		}
		/**
		 * Wire numbers are ordinals (armyCamping 0, armyCollecting 1, heroBattling 2), so
		 * reordering or inserting constants changes what is read and written.
		 */
		public enum WatchTowerInfoType implements Internal.EnumLite {
			armyCamping, armyCollecting, heroBattling;
			public int getNumber() { return ordinal(); }
			public static WatchTowerInfoType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
			public static Internal.EnumLiteMap<WatchTowerInfoType> internalGetValueMap() { return WatchTowerInfoType::valueOf; }
		}
	}
}
