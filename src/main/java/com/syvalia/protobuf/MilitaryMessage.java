/*
 * Defines the army state, a training request and a training event as LiteMessage types, with the
 * TrainActionType enum numbered by declaration order. MilitaryInfo holds two repeated int64 lists
 * and two nested TrainingEvent messages. When a nested message appears more than once during
 * reading, merged folds the new copy into the old one, so later fields win and fields the new copy
 * lacks survive. Every type serializes only the fields whose has-bit is set, appends the unknown
 * bytes, and caches its size on first request.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;
import java.util.*;

import static com.google.protobuf.CodedOutputStream.*;

public final class MilitaryMessage {
	private MilitaryMessage() {}
	public static final class MilitaryInfo extends LiteMessage<MilitaryInfo, MilitaryInfo.Builder> {
		static final MilitaryInfo defaultInstance = new MilitaryInfo();
		public static MilitaryInfo getDefaultInstance() { return defaultInstance; }
		public MilitaryInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<MilitaryInfo> PARSER = parser(MilitaryInfo::new);
		public Parser<MilitaryInfo> getParserForType() { return PARSER; }
		/**
		 * Repeated lists carry no has-bit, and an empty list writes nothing.
		 */
		List<Long> troops_ = new ArrayList<>();
		List<Long> traps_ = new ArrayList<>();
		/**
		 * Both events start as the shared default instance so getters never return null;
		 * hasTroopTraining and hasTrapTraining tell an absent event from one that was sent.
		 */
		TrainingEvent troopTraining_ = TrainingEvent.getDefaultInstance();
		TrainingEvent trapTraining_ = TrainingEvent.getDefaultInstance();
		MilitaryInfo() {}
		private MilitaryInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// Only the one-value-per-tag varint form is matched here; a packed run of troops would
			// arrive under tag 10 and be kept in the unknown fields.
			case 8: troops_.add(in.readInt64()); break;
			case 16: traps_.add(in.readInt64()); break;
			// merged is called before mark, so on the first tag 26 has(4) is false and the parsed
			// event replaces the default instead of merging into it. On a second tag 26, say the
			// first sets amount 5 and troopType 2 and the next sets amount 7, the old event's
			// builder parses the new bytes over it, giving amount 7 and troopType 2.
			case 26: troopTraining_ = merged(troopTraining_, in.readMessage(TrainingEvent.PARSER, er), 4); break;
			case 34: trapTraining_ = merged(trapTraining_, in.readMessage(TrainingEvent.PARSER, er), 8); break;
			default: return false;
			}
			return mark(t);
		}
		public List<Long> getTroopsList() { return Collections.unmodifiableList(troops_); }
		public List<Long> getTrapsList() { return Collections.unmodifiableList(traps_); }
		/**
		 * Bit 4 comes from mark on tag 26: (26 >>> 3) - 1 = 2, and 1 << 2 = 4.
		 */
		public boolean hasTroopTraining() { return has(4); }
		public TrainingEvent getTroopTraining() { return troopTraining_; }
		public boolean hasTrapTraining() { return has(8); }
		public TrainingEvent getTrapTraining() { return trapTraining_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			// Each list element is written as its own tag-1 or tag-2 varint, the same form that
			// read expects.
			for (long v : troops_) o.writeInt64(1, v);
			for (long v : traps_) o.writeInt64(2, v);
			if (has(4)) o.writeMessage(3, troopTraining_);
			if (has(8)) o.writeMessage(4, trapTraining_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			for (long v : troops_) s += computeInt64Size(1, v);
			for (long v : traps_) s += computeInt64Size(2, v);
			if (has(4)) s += computeMessageSize(3, troopTraining_);
			if (has(8)) s += computeMessageSize(4, trapTraining_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(MilitaryInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<MilitaryInfo, Builder> {
			Builder() { super(MilitaryInfo::new); }
			public Builder addTroops(long v) { r.troops_.add(v); return this; }
			public Builder addTraps(long v) { r.traps_.add(v); return this; }
			/**
			 * These setters store the event as given, whereas reading merges repeated occurrences.
			 */
			public Builder setTroopTraining(TrainingEvent v) { r.troopTraining_ = v; return set(4); }
			public Builder setTrapTraining(TrainingEvent v) { r.trapTraining_ = v; return set(8); }
		}
	}
	public static final class TrainActionRequest extends LiteMessage<TrainActionRequest, TrainActionRequest.Builder> {
		static final TrainActionRequest defaultInstance = new TrainActionRequest();
		public static TrainActionRequest getDefaultInstance() { return defaultInstance; }
		public TrainActionRequest getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<TrainActionRequest> PARSER = parser(TrainActionRequest::new);
		public Parser<TrainActionRequest> getParserForType() { return PARSER; }
		TrainActionType trainActionType_ = TrainActionType.train;
		int troopType_;
		long amount_;
		boolean isTrap_;
		int speedUpItemId_;
		TrainActionRequest() {}
		private TrainActionRequest(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// A number with no TrainActionType, such as 8, is written back as a raw tag and value
			// to the unknown fields and leaves the has-bit clear, so trainActionType_ keeps its
			// train default.
			case 8: { int v = in.readEnum(); TrainActionType e = TrainActionType.valueOf(v); if (e == null) return unknown(u, t, v); trainActionType_ = e; break; }
			case 16: troopType_ = in.readInt32(); break;
			case 24: amount_ = in.readInt64(); break;
			case 32: isTrap_ = in.readBool(); break;
			case 40: speedUpItemId_ = in.readInt32(); break;
			default: return false;
			}
			return mark(t);
		}
		public TrainActionType getTrainActionType() { return trainActionType_; }
		public int getTroopType() { return troopType_; }
		public long getAmount() { return amount_; }
		public boolean getIsTrap() { return isTrap_; }
		public int getSpeedUpItemId() { return speedUpItemId_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			// An enum is written by its ordinal, so trainingSpeedUp goes out as 6.
			if (has(1)) o.writeEnum(1, trainActionType_.getNumber());
			if (has(2)) o.writeInt32(2, troopType_);
			if (has(4)) o.writeInt64(3, amount_);
			if (has(8)) o.writeBool(4, isTrap_);
			if (has(16)) o.writeInt32(5, speedUpItemId_);
			o.writeRawBytes(unknownFields);
		}
		/**
		 * Sums the same guarded fields as writeTo so that the cached value equals the bytes
		 * written; a field added to one method must be added to the other.
		 */
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeEnumSize(1, trainActionType_.getNumber());
			if (has(2)) s += computeInt32Size(2, troopType_);
			if (has(4)) s += computeInt64Size(3, amount_);
			if (has(8)) s += computeBoolSize(4, isTrap_);
			if (has(16)) s += computeInt32Size(5, speedUpItemId_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(TrainActionRequest p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<TrainActionRequest, Builder> {
			Builder() { super(TrainActionRequest::new); }
			public Builder setTrainActionType(TrainActionType v) { r.trainActionType_ = v; return set(1); }
			public Builder setTroopType(int v) { r.troopType_ = v; return set(2); }
			public Builder setAmount(long v) { r.amount_ = v; return set(4); }
			public Builder setIsTrap(boolean v) { r.isTrap_ = v; return set(8); }
			public Builder setSpeedUpItemId(int v) { r.speedUpItemId_ = v; return set(16); }
		}
	}
	public enum TrainActionType implements Internal.EnumLite {
		/**
		 * Declaration order is the wire number, from train at 0 to normalizeTrain at 7, so
		 * inserting a constant shifts every later number.
		 */
		train, dismissTroop, instantTrain, finishTrain, finishLastAndTrainNew, cancelTrain, trainingSpeedUp, normalizeTrain;
		public int getNumber() { return ordinal(); }
		/**
		 * Returns null for negatives and for 8 or more, which read treats as an unknown value.
		 */
		public static TrainActionType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
		public static Internal.EnumLiteMap<TrainActionType> internalGetValueMap() { return TrainActionType::valueOf; }
	}
	public static final class TrainingEvent extends LiteMessage<TrainingEvent, TrainingEvent.Builder> {
		static final TrainingEvent defaultInstance = new TrainingEvent();
		public static TrainingEvent getDefaultInstance() { return defaultInstance; }
		public TrainingEvent getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<TrainingEvent> PARSER = parser(TrainingEvent::new);
		public Parser<TrainingEvent> getParserForType() { return PARSER; }
		long beginTimeStamp_;
		long amount_;
		int troopType_;
		long totalTime_;
		TrainingEvent() {}
		private TrainingEvent(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// Four varint fields: troopType is int32 and the others are int64, which decides the
			// reader and the size function used for each.
			case 8: beginTimeStamp_ = in.readInt64(); break;
			case 16: amount_ = in.readInt64(); break;
			case 24: troopType_ = in.readInt32(); break;
			case 32: totalTime_ = in.readInt64(); break;
			default: return false;
			}
			return mark(t);
		}
		public long getBeginTimeStamp() { return beginTimeStamp_; }
		public long getAmount() { return amount_; }
		public int getTroopType() { return troopType_; }
		public long getTotalTime() { return totalTime_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeInt64(1, beginTimeStamp_);
			if (has(2)) o.writeInt64(2, amount_);
			if (has(4)) o.writeInt32(3, troopType_);
			if (has(8)) o.writeInt64(4, totalTime_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeInt64Size(1, beginTimeStamp_);
			if (has(2)) s += computeInt64Size(2, amount_);
			if (has(4)) s += computeInt32Size(3, troopType_);
			if (has(8)) s += computeInt64Size(4, totalTime_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(TrainingEvent p) { return new Builder().mergeFrom(p); }
		/**
		 * A builder setter sets the field's has-bit, so a zero value such as amount 0 is still
		 * emitted once it has been set.
		 */
		public static final class Builder extends LiteMessage.Builder<TrainingEvent, Builder> {
			Builder() { super(TrainingEvent::new); }
			public Builder setBeginTimeStamp(long v) { r.beginTimeStamp_ = v; return set(1); }
			public Builder setAmount(long v) { r.amount_ = v; return set(2); }
			public Builder setTroopType(int v) { r.troopType_ = v; return set(4); }
			public Builder setTotalTime(long v) { r.totalTime_ = v; return set(8); }
		}
	}
}
