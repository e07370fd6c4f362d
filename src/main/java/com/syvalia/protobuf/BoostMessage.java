/*
 * Encodes and decodes boost data as protobuf messages: BoostInfos groups entries into five lists
 * of BoostInfo plus one list of TimedBoostInfo, each BoostInfo pairs a BoostType with an amount,
 * and each TimedBoostInfo adds an item id, a begin time and a total time to a TimedBoostType. read
 * stores values by wire tag, and writeTo and getSerializedSize emit the same fields in ascending
 * order when their presence masks are set. Both enums take their wire numbers from declaration
 * order, which reading and writing rely on alike.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;
import java.util.*;

import static com.google.protobuf.CodedOutputStream.*;

public final class BoostMessage {
	private BoostMessage() {}
	public static final class BoostInfos extends LiteMessage<BoostInfos, BoostInfos.Builder> {
		static final BoostInfos defaultInstance = new BoostInfos();
		public static BoostInfos getDefaultInstance() { return defaultInstance; }
		public BoostInfos getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<BoostInfos> PARSER = parser(BoostInfos::new);
		public Parser<BoostInfos> getParserForType() { return PARSER; }
		/**
		 * Six repeated fields, numbered 1 to 6; none has a presence mask, so an empty list writes
		 * nothing at all.
		 */
		List<BoostInfo> researchBoost_ = new ArrayList<>();
		List<BoostInfo> buildingBoost_ = new ArrayList<>();
		List<BoostInfo> heroTalentBoost_ = new ArrayList<>();
		List<BoostInfo> heroEquipmentBoost_ = new ArrayList<>();
		List<BoostInfo> vipBoost_ = new ArrayList<>();
		List<TimedBoostInfo> timedBoostInfos_ = new ArrayList<>();
		BoostInfos() {}
		private BoostInfos(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		/**
		 * All six tags are length-delimited, from 10 = 1 << 3 | 2 up to 50 = 6 << 3 | 2. Five
		 * lists share the BoostInfo parser and differ only in field number, so the list an entry
		 * lands in depends solely on its tag.
		 */
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 10: researchBoost_.add(in.readMessage(BoostInfo.PARSER, er)); break;
			case 18: buildingBoost_.add(in.readMessage(BoostInfo.PARSER, er)); break;
			case 26: heroTalentBoost_.add(in.readMessage(BoostInfo.PARSER, er)); break;
			case 34: heroEquipmentBoost_.add(in.readMessage(BoostInfo.PARSER, er)); break;
			case 42: vipBoost_.add(in.readMessage(BoostInfo.PARSER, er)); break;
			case 50: timedBoostInfos_.add(in.readMessage(TimedBoostInfo.PARSER, er)); break;
			default: return false;
			}
			return mark(t);
		}
		/**
		 * Each getter returns a read-only view over its list, not a copy.
		 */
		public List<BoostInfo> getResearchBoostList() { return Collections.unmodifiableList(researchBoost_); }
		public List<BoostInfo> getBuildingBoostList() { return Collections.unmodifiableList(buildingBoost_); }
		public List<BoostInfo> getHeroTalentBoostList() { return Collections.unmodifiableList(heroTalentBoost_); }
		public List<BoostInfo> getHeroEquipmentBoostList() { return Collections.unmodifiableList(heroEquipmentBoost_); }
		public List<BoostInfo> getVipBoostList() { return Collections.unmodifiableList(vipBoost_); }
		public List<TimedBoostInfo> getTimedBoostInfosList() { return Collections.unmodifiableList(timedBoostInfos_); }
		/**
		 * Output follows field number first, then element order within each list.
		 */
		public void writeTo(CodedOutputStream o) throws IOException {
			for (BoostInfo v : researchBoost_) o.writeMessage(1, v);
			for (BoostInfo v : buildingBoost_) o.writeMessage(2, v);
			for (BoostInfo v : heroTalentBoost_) o.writeMessage(3, v);
			for (BoostInfo v : heroEquipmentBoost_) o.writeMessage(4, v);
			for (BoostInfo v : vipBoost_) o.writeMessage(5, v);
			for (TimedBoostInfo v : timedBoostInfos_) o.writeMessage(6, v);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			// Example: one research entry of 4 bytes costs 1 tag byte, 1 length byte and the 4
			// bytes, 6 in all.
			for (BoostInfo v : researchBoost_) s += computeMessageSize(1, v);
			for (BoostInfo v : buildingBoost_) s += computeMessageSize(2, v);
			for (BoostInfo v : heroTalentBoost_) s += computeMessageSize(3, v);
			for (BoostInfo v : heroEquipmentBoost_) s += computeMessageSize(4, v);
			for (BoostInfo v : vipBoost_) s += computeMessageSize(5, v);
			for (TimedBoostInfo v : timedBoostInfos_) s += computeMessageSize(6, v);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(BoostInfos p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<BoostInfos, Builder> {
			Builder() { super(BoostInfos::new); }
			public Builder addResearchBoost(BoostInfo v) { r.researchBoost_.add(v); return this; }
			public Builder addBuildingBoost(BoostInfo v) { r.buildingBoost_.add(v); return this; }
			public Builder addHeroTalentBoost(BoostInfo v) { r.heroTalentBoost_.add(v); return this; }
			public Builder addHeroEquipmentBoost(BoostInfo v) { r.heroEquipmentBoost_.add(v); return this; }
			public Builder addVipBoost(BoostInfo v) { r.vipBoost_.add(v); return this; }
			public Builder addTimedBoostInfos(TimedBoostInfo v) { r.timedBoostInfos_.add(v); return this; }
		}
	}
	public static final class BoostInfo extends LiteMessage<BoostInfo, BoostInfo.Builder> {
		static final BoostInfo defaultInstance = new BoostInfo();
		public static BoostInfo getDefaultInstance() { return defaultInstance; }
		public BoostInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<BoostInfo> PARSER = parser(BoostInfo::new);
		public Parser<BoostInfo> getParserForType() { return PARSER; }
		/**
		 * Defaults to the first constant, ordinal 0, the wire value an absent enum field stands
		 * for.
		 */
		BoostType type_ = BoostType.gathering_all;
		long amount_;
		BoostInfo() {}
		private BoostInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// A number outside 0 to 13 makes valueOf return null; it is then passed to unknown
			// instead of type_, which keeps its earlier value.
			case 8: { int v = in.readEnum(); BoostType e = BoostType.valueOf(v); if (e == null) return unknown(u, t, v); type_ = e; break; }
			case 16: amount_ = in.readInt64(); break;
			default: return false;
			}
			return mark(t);
		}
		public BoostType getType() { return type_; }
		public long getAmount() { return amount_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			// Writes the ordinal, so reordering the BoostType constants would change what each
			// number means on the wire.
			if (has(1)) o.writeEnum(1, type_.getNumber());
			if (has(2)) o.writeInt64(2, amount_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			// Example: hero_attack (ordinal 7) with amount 100 costs 1 + 1 and 1 + 1 bytes, 4 in
			// all.
			if (has(1)) s += computeEnumSize(1, type_.getNumber());
			if (has(2)) s += computeInt64Size(2, amount_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(BoostInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<BoostInfo, Builder> {
			Builder() { super(BoostInfo::new); }
			public Builder setType(BoostType v) { r.type_ = v; return set(1); }
			public Builder setAmount(long v) { r.amount_ = v; return set(2); }
		}
	}
	public static final class TimedBoostInfo extends LiteMessage<TimedBoostInfo, TimedBoostInfo.Builder> {
		static final TimedBoostInfo defaultInstance = new TimedBoostInfo();
		public static TimedBoostInfo getDefaultInstance() { return defaultInstance; }
		public TimedBoostInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<TimedBoostInfo> PARSER = parser(TimedBoostInfo::new);
		public Parser<TimedBoostInfo> getParserForType() { return PARSER; }
		/**
		 * Defaults to ordinal 0, matching an absent field on the wire.
		 */
		TimedBoostType type_ = TimedBoostType.tb_gathering_speed_up;
		int itemId_;
		long beginTime_;
		long totalTime_;
		TimedBoostInfo() {}
		private TimedBoostInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// TimedBoostType covers numbers 0 to 6; anything else goes to unknown and leaves type_
			// unchanged.
			case 8: { int v = in.readEnum(); TimedBoostType e = TimedBoostType.valueOf(v); if (e == null) return unknown(u, t, v); type_ = e; break; }
			case 16: itemId_ = in.readInt32(); break;
			case 24: beginTime_ = in.readInt64(); break;
			case 32: totalTime_ = in.readInt64(); break;
			default: return false;
			}
			return mark(t);
		}
		public TimedBoostType getType() { return type_; }
		public int getItemId() { return itemId_; }
		public long getBeginTime() { return beginTime_; }
		public long getTotalTime() { return totalTime_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeEnum(1, type_.getNumber());
			if (has(2)) o.writeInt32(2, itemId_);
			// Field 3 is tested with mask 4 and field 4 with mask 8, the masks setBeginTime and
			// setTotalTime set.
			if (has(4)) o.writeInt64(3, beginTime_);
			if (has(8)) o.writeInt64(4, totalTime_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeEnumSize(1, type_.getNumber());
			if (has(2)) s += computeInt32Size(2, itemId_);
			if (has(4)) s += computeInt64Size(3, beginTime_);
			// Example: tb_march_speed_up, item 1001, begin 1000000 and total 3600 give 2 + 3 + 4 +
			// 3 = 12 bytes.
			if (has(8)) s += computeInt64Size(4, totalTime_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(TimedBoostInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<TimedBoostInfo, Builder> {
			Builder() { super(TimedBoostInfo::new); }
			public Builder setType(TimedBoostType v) { r.type_ = v; return set(1); }
			public Builder setItemId(int v) { r.itemId_ = v; return set(2); }
			public Builder setBeginTime(long v) { r.beginTime_ = v; return set(4); }
			public Builder setTotalTime(long v) { r.totalTime_ = v; return set(8); }
		}
	}
	/**
	 * Wire numbers are the ordinals: gathering_all is 0 and hero_hp_restore 13, so valueOf maps
	 * only 0 to 13 back and yields null for the rest.
	 */
	public enum BoostType implements Internal.EnumLite {
		gathering_all, march_speed_per, army_protection_up_per, army_damage_up_per, enemy_protection_down_per, enemy_damage_down_per, hero_xp_per, hero_attack, hero_att_per, hero_defense, hero_def_per, hero_hp, hero_hp_per, hero_hp_restore;
		public int getNumber() { return ordinal(); }
		public static BoostType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
		/**
		 * Hands the lite runtime an int-to-constant lookup by reusing valueOf, so unknown numbers
		 * map to null here too.
		 */
		public static Internal.EnumLiteMap<BoostType> internalGetValueMap() { return BoostType::valueOf; }
	}
	public enum TimedBoostType implements Internal.EnumLite {
		tb_gathering_speed_up, tb_march_speed_up, tb_army_protection_up_per, tb_army_damage_up_per, tb_enemy_protection_down_per, tb_enemy_damage_down_per, tb_hero_exp_per;
		public int getNumber() { return ordinal(); }
		/**
		 * Seven constants, 0 to 6; a negative number or 7 and up gives null.
		 */
		public static TimedBoostType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
		public static Internal.EnumLiteMap<TimedBoostType> internalGetValueMap() { return TimedBoostType::valueOf; }
	}
}
