/*
 * Defines protocol-buffer lite messages for a hero's state (HeroInfo), its five equipment slots
 * (EquipmentInfo, each slot an ItemMessage.ItemInfo), and a hero action request with its action
 * enum. Each message decodes through read(), which switches on the full wire tag, computed as
 * (field number << 3) | wire type. read() stores the value and returns false for any tag it does
 * not list. writeTo and getSerializedSize walk the same fields in field-number order. Each skips a
 * singular field whose presence bit is unset, then appends unknownFields. Builders write straight
 * into the message under construction (r) and set that field's bit; repeated lists carry no bit.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;
import java.util.*;

import static com.google.protobuf.CodedOutputStream.*;

public final class HeroMessage {
	/**
	 * Only holds nested types, so the constructor is private.
	 */
	private HeroMessage() {}
	/**
	 * Presence bits follow field numbers as 1 << (field - 1): isOutSide 1, level 2, exp 4,
	 * hitpoints 8, hitpointsTimestamp 16, equipmentInfo 32, avatar 64, arrow 128. Talents (field
	 * 9) is repeated and has no bit.
	 */
	public static final class HeroInfo extends LiteMessage<HeroInfo, HeroInfo.Builder> {
		static final HeroInfo defaultInstance = new HeroInfo();
		public static HeroInfo getDefaultInstance() { return defaultInstance; }
		public HeroInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<HeroInfo> PARSER = parser(HeroInfo::new);
		public Parser<HeroInfo> getParserForType() { return PARSER; }
		boolean isOutSide_;
		int level_;
		long exp_;
		long hitpoints_;
		long hitpointsTimestamp_;
		/**
		 * Starts as the shared EquipmentInfo default instance, so getEquipmentInfo never returns
		 * null even when field 6 was never read or set.
		 */
		EquipmentInfo equipmentInfo_ = EquipmentInfo.getDefaultInstance();
		int avatar_;
		long arrow_;
		/**
		 * Repeated field: each tag-72 entry read from the wire, and each addTalents call, appends
		 * one value in arrival order; duplicates are kept.
		 */
		List<Integer> talents_ = new ArrayList<>();
		HeroInfo() {}
		private HeroInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		/**
		 * t is the whole tag, not the field number. For example, 50 = (6 << 3) | 2 is field 6 with
		 * length-delimited wire type, and 72 = (9 << 3) | 0 is field 9 as a varint. Returning
		 * false from the default branch leaves an unlisted tag to the caller.
		 */
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: isOutSide_ = in.readBool(); break;
			case 16: level_ = in.readInt32(); break;
			case 24: exp_ = in.readInt64(); break;
			case 32: hitpoints_ = in.readInt64(); break;
			case 40: hitpointsTimestamp_ = in.readInt64(); break;
			// The current value, the newly parsed EquipmentInfo and presence bit 32 all go to
			// merged. Bit 32 is the same bit writeTo tests before writing field 6.
			case 50: equipmentInfo_ = merged(equipmentInfo_, in.readMessage(EquipmentInfo.PARSER, er), 32); break;
			case 56: avatar_ = in.readInt32(); break;
			case 64: arrow_ = in.readInt64(); break;
			// Only the varint tag 72 is listed for talents, so each value must arrive as its own
			// entry.
			case 72: talents_.add(in.readInt32()); break;
			default: return false;
			}
			// Every listed tag ends here with mark(t); only the enum-free fields of this message
			// reach it without an early return.
			return mark(t);
		}
		public boolean getIsOutSide() { return isOutSide_; }
		public int getLevel() { return level_; }
		public long getExp() { return exp_; }
		public long getHitpoints() { return hitpoints_; }
		public long getHitpointsTimestamp() { return hitpointsTimestamp_; }
		public EquipmentInfo getEquipmentInfo() { return equipmentInfo_; }
		public int getAvatar() { return avatar_; }
		public long getArrow() { return arrow_; }
		/**
		 * A read-only view over the live list, so values added later through the builder show up
		 * in an earlier returned view.
		 */
		public List<Integer> getTalentsList() { return Collections.unmodifiableList(talents_); }
		/**
		 * Fields go out in field-number order, and unknownFields goes last as raw bytes. Bytes
		 * kept from input with unlisted tags are therefore written back unchanged after the known
		 * fields.
		 */
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeBool(1, isOutSide_);
			if (has(2)) o.writeInt32(2, level_);
			// From here the bit and the field number differ: field 3 is guarded by bit 4 = 1 << (3
			// - 1).
			if (has(4)) o.writeInt64(3, exp_);
			if (has(8)) o.writeInt64(4, hitpoints_);
			if (has(16)) o.writeInt64(5, hitpointsTimestamp_);
			if (has(32)) o.writeMessage(6, equipmentInfo_);
			if (has(64)) o.writeInt32(7, avatar_);
			if (has(128)) o.writeInt64(8, arrow_);
			// Written without a presence check; an empty list writes nothing.
			for (int v : talents_) o.writeInt32(9, v);
			o.writeRawBytes(unknownFields);
		}
		/**
		 * Caches its result in size, where -1 means not yet computed. Each branch must match a
		 * branch of writeTo exactly, or a parent's length prefix would disagree with the bytes
		 * written. Example: with only level = 5 set and no unknown bytes, the size is 1 tag byte +
		 * 1 varint byte = 2.
		 */
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeBoolSize(1, isOutSide_);
			if (has(2)) s += computeInt32Size(2, level_);
			if (has(4)) s += computeInt64Size(3, exp_);
			if (has(8)) s += computeInt64Size(4, hitpoints_);
			if (has(16)) s += computeInt64Size(5, hitpointsTimestamp_);
			if (has(32)) s += computeMessageSize(6, equipmentInfo_);
			if (has(64)) s += computeInt32Size(7, avatar_);
			if (has(128)) s += computeInt64Size(8, arrow_);
			// One tag plus a varint per element. A negative int32 counts 10 bytes for its value,
			// because computeInt32Size sign-extends it to 64 bits.
			for (int v : talents_) s += computeInt32Size(9, v);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		/**
		 * Starts an empty builder and merges p into it; p itself is left as it is.
		 */
		public static Builder newBuilder(HeroInfo p) { return new Builder().mergeFrom(p); }
		/**
		 * Each setter stores into r and returns set(bit) with the same bit the getters' writeTo
		 * checks. No clear methods exist here, so a set scalar field stays marked present.
		 */
		public static final class Builder extends LiteMessage.Builder<HeroInfo, Builder> {
			Builder() { super(HeroInfo::new); }
			public Builder setIsOutSide(boolean v) { r.isOutSide_ = v; return set(1); }
			public Builder setLevel(int v) { r.level_ = v; return set(2); }
			public Builder setExp(long v) { r.exp_ = v; return set(4); }
			public Builder setHitpoints(long v) { r.hitpoints_ = v; return set(8); }
			public Builder setHitpointsTimestamp(long v) { r.hitpointsTimestamp_ = v; return set(16); }
			public Builder setEquipmentInfo(EquipmentInfo v) { r.equipmentInfo_ = v; return set(32); }
			public Builder setAvatar(int v) { r.avatar_ = v; return set(64); }
			public Builder setArrow(long v) { r.arrow_ = v; return set(128); }
			/**
			 * Appends directly to r's list and sets no bit, because writeTo emits talents whenever
			 * the list is non-empty.
			 */
			public Builder addTalents(int v) { r.talents_.add(v); return this; }
		}
		/**
		 * The wire number is the ordinal: armor 0, caliga 1, helmet 2, ring 3, weapon 4.
		 * Reordering or inserting constants would change what existing data decodes to, so new
		 * constants go at the end.
		 */
		public enum EquipmentType implements Internal.EnumLite {
			armor, caliga, helmet, ring, weapon;
			public int getNumber() { return ordinal(); }
			/**
			 * Returns null for numbers outside 0..4, such as -1 or 5. Callers in read() treat null
			 * as an unrecognized value.
			 */
			public static EquipmentType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
			public static Internal.EnumLiteMap<EquipmentType> internalGetValueMap() { return EquipmentType::valueOf; }
		}
	}
	/**
	 * Holds one optional ItemInfo per slot, in fields 1 to 5 with bits 1, 2, 4, 8, 16, in the same
	 * order as the EquipmentType constants. Each slot starts as the shared ItemInfo default, so
	 * the getters never return null.
	 */
	public static final class EquipmentInfo extends LiteMessage<EquipmentInfo, EquipmentInfo.Builder> {
		static final EquipmentInfo defaultInstance = new EquipmentInfo();
		public static EquipmentInfo getDefaultInstance() { return defaultInstance; }
		public EquipmentInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<EquipmentInfo> PARSER = parser(EquipmentInfo::new);
		public Parser<EquipmentInfo> getParserForType() { return PARSER; }
		ItemMessage.ItemInfo armor_ = ItemMessage.ItemInfo.getDefaultInstance();
		ItemMessage.ItemInfo caliga_ = ItemMessage.ItemInfo.getDefaultInstance();
		ItemMessage.ItemInfo helmet_ = ItemMessage.ItemInfo.getDefaultInstance();
		ItemMessage.ItemInfo ring_ = ItemMessage.ItemInfo.getDefaultInstance();
		ItemMessage.ItemInfo weapon_ = ItemMessage.ItemInfo.getDefaultInstance();
		EquipmentInfo() {}
		private EquipmentInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// Tags 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2; for example, 10 = (1
			// << 3) | 2. Each case passes its slot's presence bit to merged.
			case 10: armor_ = merged(armor_, in.readMessage(ItemMessage.ItemInfo.PARSER, er), 1); break;
			case 18: caliga_ = merged(caliga_, in.readMessage(ItemMessage.ItemInfo.PARSER, er), 2); break;
			case 26: helmet_ = merged(helmet_, in.readMessage(ItemMessage.ItemInfo.PARSER, er), 4); break;
			case 34: ring_ = merged(ring_, in.readMessage(ItemMessage.ItemInfo.PARSER, er), 8); break;
			case 42: weapon_ = merged(weapon_, in.readMessage(ItemMessage.ItemInfo.PARSER, er), 16); break;
			default: return false;
			}
			return mark(t);
		}
		/**
		 * Reports the presence bit rather than comparing with the default. A slot explicitly set
		 * to an empty ItemInfo therefore still counts as present and is written.
		 */
		public boolean hasArmor() { return has(1); }
		public ItemMessage.ItemInfo getArmor() { return armor_; }
		public boolean hasCaliga() { return has(2); }
		public ItemMessage.ItemInfo getCaliga() { return caliga_; }
		public boolean hasHelmet() { return has(4); }
		public ItemMessage.ItemInfo getHelmet() { return helmet_; }
		public boolean hasRing() { return has(8); }
		public ItemMessage.ItemInfo getRing() { return ring_; }
		public boolean hasWeapon() { return has(16); }
		public ItemMessage.ItemInfo getWeapon() { return weapon_; }
		/**
		 * Slot order on the wire is armor, caliga, helmet, ring, weapon. Each slot is
		 * length-delimited through writeMessage, which sizes the nested item with its
		 * getSerializedSize.
		 */
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeMessage(1, armor_);
			if (has(2)) o.writeMessage(2, caliga_);
			if (has(4)) o.writeMessage(3, helmet_);
			if (has(8)) o.writeMessage(4, ring_);
			if (has(16)) o.writeMessage(5, weapon_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeMessageSize(1, armor_);
			if (has(2)) s += computeMessageSize(2, caliga_);
			if (has(4)) s += computeMessageSize(3, helmet_);
			if (has(8)) s += computeMessageSize(4, ring_);
			if (has(16)) s += computeMessageSize(5, weapon_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(EquipmentInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<EquipmentInfo, Builder> {
			Builder() { super(EquipmentInfo::new); }
			public Builder setArmor(ItemMessage.ItemInfo v) { r.armor_ = v; return set(1); }
			/**
			 * Restores the shared default and clears bit 1, so hasArmor returns false and writeTo
			 * skips field 1. The other clear methods do the same with bits 2, 4, 8 and 16.
			 */
			public Builder clearArmor() { r.armor_ = ItemMessage.ItemInfo.getDefaultInstance(); r.bits &= ~1; return this; }
			public Builder setCaliga(ItemMessage.ItemInfo v) { r.caliga_ = v; return set(2); }
			public Builder clearCaliga() { r.caliga_ = ItemMessage.ItemInfo.getDefaultInstance(); r.bits &= ~2; return this; }
			public Builder setHelmet(ItemMessage.ItemInfo v) { r.helmet_ = v; return set(4); }
			public Builder clearHelmet() { r.helmet_ = ItemMessage.ItemInfo.getDefaultInstance(); r.bits &= ~4; return this; }
			public Builder setRing(ItemMessage.ItemInfo v) { r.ring_ = v; return set(8); }
			public Builder clearRing() { r.ring_ = ItemMessage.ItemInfo.getDefaultInstance(); r.bits &= ~8; return this; }
			public Builder setWeapon(ItemMessage.ItemInfo v) { r.weapon_ = v; return set(16); }
			public Builder clearWeapon() { r.weapon_ = ItemMessage.ItemInfo.getDefaultInstance(); r.bits &= ~16; return this; }
		}
	}
	/**
	 * Bits are type 1, diamondNeed 2, talentId 4, equipmentType 8, itemPositionId 16, avatarId 32.
	 * There are no has methods, so an absent field reads as its default.
	 */
	public static final class HeroInfoActionRequest extends LiteMessage<HeroInfoActionRequest, HeroInfoActionRequest.Builder> {
		static final HeroInfoActionRequest defaultInstance = new HeroInfoActionRequest();
		public static HeroInfoActionRequest getDefaultInstance() { return defaultInstance; }
		public HeroInfoActionRequest getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<HeroInfoActionRequest> PARSER = parser(HeroInfoActionRequest::new);
		public Parser<HeroInfoActionRequest> getParserForType() { return PARSER; }
		/**
		 * Defaults to refill_hitpoint (number 0), so getType returns it when field 1 is absent.
		 */
		HeroInfoAcitionType type_ = HeroInfoAcitionType.refill_hitpoint;
		long diamondNeed_;
		int talentId_;
		/**
		 * Defaults to armor (number 0) when field 4 is absent.
		 */
		HeroInfo.EquipmentType equipmentType_ = HeroInfo.EquipmentType.armor;
		int itemPositionId_;
		int avatarId_;
		HeroInfoActionRequest() {}
		private HeroInfoActionRequest(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// readEnum yields the raw number, and valueOf maps it by ordinal. An out-of-range
			// number such as 7 gives null, and the tag and number go to unknown(u, t, v), whose
			// result is returned. In that case type_ keeps its previous value and mark is not
			// reached.
			case 8: { int v = in.readEnum(); HeroInfoAcitionType e = HeroInfoAcitionType.valueOf(v); if (e == null) return unknown(u, t, v); type_ = e; break; }
			case 16: diamondNeed_ = in.readInt64(); break;
			case 24: talentId_ = in.readInt32(); break;
			// Same handling as field 1, for EquipmentType numbers outside 0..4.
			case 32: { int v = in.readEnum(); HeroInfo.EquipmentType e = HeroInfo.EquipmentType.valueOf(v); if (e == null) return unknown(u, t, v); equipmentType_ = e; break; }
			case 40: itemPositionId_ = in.readInt32(); break;
			case 48: avatarId_ = in.readInt32(); break;
			default: return false;
			}
			return mark(t);
		}
		public HeroInfoAcitionType getType() { return type_; }
		public long getDiamondNeed() { return diamondNeed_; }
		public int getTalentId() { return talentId_; }
		public HeroInfo.EquipmentType getEquipmentType() { return equipmentType_; }
		public int getItemPositionId() { return itemPositionId_; }
		public int getAvatarId() { return avatarId_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			// Enums are written by getNumber, which is the ordinal, matching how read() maps
			// numbers back through valueOf.
			if (has(1)) o.writeEnum(1, type_.getNumber());
			if (has(2)) o.writeInt64(2, diamondNeed_);
			if (has(4)) o.writeInt32(3, talentId_);
			if (has(8)) o.writeEnum(4, equipmentType_.getNumber());
			if (has(16)) o.writeInt32(5, itemPositionId_);
			if (has(32)) o.writeInt32(6, avatarId_);
			o.writeRawBytes(unknownFields);
		}
		/**
		 * Mirrors writeTo branch for branch. computeEnumSize sizes the ordinal as an int32 varint,
		 * so every current constant takes one value byte.
		 */
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeEnumSize(1, type_.getNumber());
			if (has(2)) s += computeInt64Size(2, diamondNeed_);
			if (has(4)) s += computeInt32Size(3, talentId_);
			if (has(8)) s += computeEnumSize(4, equipmentType_.getNumber());
			if (has(16)) s += computeInt32Size(5, itemPositionId_);
			if (has(32)) s += computeInt32Size(6, avatarId_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(HeroInfoActionRequest p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<HeroInfoActionRequest, Builder> {
			Builder() { super(HeroInfoActionRequest::new); }
			public Builder setType(HeroInfoAcitionType v) { r.type_ = v; return set(1); }
			public Builder setDiamondNeed(long v) { r.diamondNeed_ = v; return set(2); }
			public Builder setTalentId(int v) { r.talentId_ = v; return set(4); }
			public Builder setEquipmentType(HeroInfo.EquipmentType v) { r.equipmentType_ = v; return set(8); }
			public Builder setItemPositionId(int v) { r.itemPositionId_ = v; return set(16); }
			public Builder setAvatarId(int v) { r.avatarId_ = v; return set(32); }
		}
	}
	/**
	 * Wire numbers are the ordinals 0 to 4, with refill_hitpoint as 0. valueOf returns null
	 * outside that range, which read() sends to unknown().
	 */
	public enum HeroInfoAcitionType implements Internal.EnumLite {
		refill_hitpoint, talent_point_use, equipment_on, equipment_off, change_avatar;
		public int getNumber() { return ordinal(); }
		public static HeroInfoAcitionType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
		public static Internal.EnumLiteMap<HeroInfoAcitionType> internalGetValueMap() { return HeroInfoAcitionType::valueOf; }
	}
}
