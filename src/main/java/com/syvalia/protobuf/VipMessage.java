/*
 * Defines the VIP request, the VIP event and the VIP state as LiteMessage types, plus two enums
 * numbered by declaration order. VipInfo nests a VipEvent, and when the event tag repeats during
 * reading the new event is merged into the earlier one rather than replacing it. An enum field
 * whose number has no constant is kept as a raw unknown field, leaving the field at its default
 * and its has-bit clear. Serialization writes only fields whose has-bit is set, then the unknown
 * bytes, and caches the total size.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;

import static com.google.protobuf.CodedOutputStream.*;

public final class VipMessage {
	private VipMessage() {}
	public static final class VipActionRequest extends LiteMessage<VipActionRequest, VipActionRequest.Builder> {
		static final VipActionRequest defaultInstance = new VipActionRequest();
		public static VipActionRequest getDefaultInstance() { return defaultInstance; }
		public VipActionRequest getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<VipActionRequest> PARSER = parser(VipActionRequest::new);
		public Parser<VipActionRequest> getParserForType() { return PARSER; }
		/**
		 * The defaults are the zero-numbered constants, buyVip and knight, and are not written
		 * unless a setter or a read sets the has-bit.
		 */
		VipActionType actionType_ = VipActionType.buyVip;
		VipTitle title_ = VipTitle.knight;
		int days_;
		VipActionRequest() {}
		private VipActionRequest(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// Tags 8 and 16 are fields 1 and 2 as varints. Each enum case decodes the number, and
			// an unmatched one goes through unknown, which returns true so parse does not also
			// hand the tag to parseUnknownField.
			case 8: { int v = in.readEnum(); VipActionType e = VipActionType.valueOf(v); if (e == null) return unknown(u, t, v); actionType_ = e; break; }
			// VipTitle has only knight, so any title number other than 0, such as 1, is stored as
			// unknown and title_ stays knight.
			case 16: { int v = in.readEnum(); VipTitle e = VipTitle.valueOf(v); if (e == null) return unknown(u, t, v); title_ = e; break; }
			case 24: days_ = in.readInt32(); break;
			default: return false;
			}
			return mark(t);
		}
		public VipActionType getActionType() { return actionType_; }
		public VipTitle getTitle() { return title_; }
		public int getDays() { return days_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			// Fields go to the wire in field-number order, with has-bits 1, 2 and 4 standing for
			// fields 1 to 3.
			if (has(1)) o.writeEnum(1, actionType_.getNumber());
			if (has(2)) o.writeEnum(2, title_.getNumber());
			if (has(4)) o.writeInt32(3, days_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeEnumSize(1, actionType_.getNumber());
			if (has(2)) s += computeEnumSize(2, title_.getNumber());
			if (has(4)) s += computeInt32Size(3, days_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(VipActionRequest p) { return new Builder().mergeFrom(p); }
		/**
		 * Each setter writes into the builder's private instance and sets the matching has-bit;
		 * buildPartial hands out that instance and keeps a re-parsed copy for further edits.
		 */
		public static final class Builder extends LiteMessage.Builder<VipActionRequest, Builder> {
			Builder() { super(VipActionRequest::new); }
			public Builder setActionType(VipActionType v) { r.actionType_ = v; return set(1); }
			public Builder setTitle(VipTitle v) { r.title_ = v; return set(2); }
			public Builder setDays(int v) { r.days_ = v; return set(4); }
		}
	}
	public enum VipActionType implements Internal.EnumLite {
		/**
		 * Wire numbers are ordinals: buyVip is 0, getVipGift 1 and doVipTrain 2.
		 */
		buyVip, getVipGift, doVipTrain;
		public int getNumber() { return ordinal(); }
		public static VipActionType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
		public static Internal.EnumLiteMap<VipActionType> internalGetValueMap() { return VipActionType::valueOf; }
	}
	public enum VipTitle implements Internal.EnumLite {
		knight;
		public int getNumber() { return ordinal(); }
		/**
		 * With one constant, only 0 maps to a value and every other number returns null.
		 */
		public static VipTitle valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
		public static Internal.EnumLiteMap<VipTitle> internalGetValueMap() { return VipTitle::valueOf; }
	}
	public static final class VipEvent extends LiteMessage<VipEvent, VipEvent.Builder> {
		static final VipEvent defaultInstance = new VipEvent();
		public static VipEvent getDefaultInstance() { return defaultInstance; }
		public VipEvent getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<VipEvent> PARSER = parser(VipEvent::new);
		public Parser<VipEvent> getParserForType() { return PARSER; }
		long beginTime_;
		VipTitle title_ = VipTitle.knight;
		long totalTime_;
		VipEvent() {}
		private VipEvent(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: beginTime_ = in.readInt64(); break;
			// Same enum handling as the request's title: an unmatched number is kept raw and
			// title_ keeps knight.
			case 16: { int v = in.readEnum(); VipTitle e = VipTitle.valueOf(v); if (e == null) return unknown(u, t, v); title_ = e; break; }
			case 24: totalTime_ = in.readInt64(); break;
			default: return false;
			}
			return mark(t);
		}
		public long getBeginTime() { return beginTime_; }
		public VipTitle getTitle() { return title_; }
		public long getTotalTime() { return totalTime_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeInt64(1, beginTime_);
			if (has(2)) o.writeEnum(2, title_.getNumber());
			if (has(4)) o.writeInt64(3, totalTime_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeInt64Size(1, beginTime_);
			if (has(2)) s += computeEnumSize(2, title_.getNumber());
			if (has(4)) s += computeInt64Size(3, totalTime_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(VipEvent p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<VipEvent, Builder> {
			Builder() { super(VipEvent::new); }
			public Builder setBeginTime(long v) { r.beginTime_ = v; return set(1); }
			public Builder setTitle(VipTitle v) { r.title_ = v; return set(2); }
			public Builder setTotalTime(long v) { r.totalTime_ = v; return set(4); }
		}
	}
	public static final class VipInfo extends LiteMessage<VipInfo, VipInfo.Builder> {
		static final VipInfo defaultInstance = new VipInfo();
		public static VipInfo getDefaultInstance() { return defaultInstance; }
		public VipInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<VipInfo> PARSER = parser(VipInfo::new);
		public Parser<VipInfo> getParserForType() { return PARSER; }
		/**
		 * Begins as the shared default event, so getVipEvent returns an empty event when field 1
		 * was never sent.
		 */
		VipEvent vipEvent_ = VipEvent.getDefaultInstance();
		long lastVipPrizeTime_;
		long lastVipTrainTime_;
		long lastCheapBuyTime_;
		VipInfo() {}
		private VipInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// merged runs before mark sets bit 1, so the first event replaces the default and a
			// later one is merged into it. For example, an event with beginTime 100 followed by
			// one with only totalTime 50 yields beginTime 100 and totalTime 50.
			case 10: vipEvent_ = merged(vipEvent_, in.readMessage(VipEvent.PARSER, er), 1); break;
			case 16: lastVipPrizeTime_ = in.readInt64(); break;
			case 24: lastVipTrainTime_ = in.readInt64(); break;
			case 32: lastCheapBuyTime_ = in.readInt64(); break;
			default: return false;
			}
			return mark(t);
		}
		public VipEvent getVipEvent() { return vipEvent_; }
		public long getLastVipPrizeTime() { return lastVipPrizeTime_; }
		public long getLastVipTrainTime() { return lastVipTrainTime_; }
		public long getLastCheapBuyTime() { return lastCheapBuyTime_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			// The nested event is written length-delimited only when its has-bit is set, so an
			// event that was never set stays off the wire.
			if (has(1)) o.writeMessage(1, vipEvent_);
			if (has(2)) o.writeInt64(2, lastVipPrizeTime_);
			if (has(4)) o.writeInt64(3, lastVipTrainTime_);
			if (has(8)) o.writeInt64(4, lastCheapBuyTime_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			// computeMessageSize asks the nested event for its own size, which that event caches
			// in turn.
			if (has(1)) s += computeMessageSize(1, vipEvent_);
			if (has(2)) s += computeInt64Size(2, lastVipPrizeTime_);
			if (has(4)) s += computeInt64Size(3, lastVipTrainTime_);
			if (has(8)) s += computeInt64Size(4, lastCheapBuyTime_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(VipInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<VipInfo, Builder> {
			Builder() { super(VipInfo::new); }
			/**
			 * Stores the given event as is and sets bit 1; unlike reading, a second call replaces
			 * the event rather than merging into it.
			 */
			public Builder setVipEvent(VipEvent v) { r.vipEvent_ = v; return set(1); }
			public Builder setLastVipPrizeTime(long v) { r.lastVipPrizeTime_ = v; return set(2); }
			public Builder setLastVipTrainTime(long v) { r.lastVipTrainTime_ = v; return set(4); }
			public Builder setLastCheapBuyTime(long v) { r.lastCheapBuyTime_ = v; return set(8); }
		}
	}
}
