/*
 * Defines protocol-buffer lite messages for items: a single item with its gem list (ItemInfo), an
 * item list with a craft event and the last crafted item id (ItemInfos), the craft event itself
 * (CraftEvent), and an item action request with its action enum. The messages follow the same
 * scheme as HeroMessage: read() switches on the full wire tag and returns false for unlisted tags.
 * writeTo and getSerializedSize emit fields in field-number order, skipping unset singular fields,
 * and then append unknownFields. A singular field's presence bit is 1 << (field - 1), and repeated
 * fields have no bit, so their bit value is simply skipped. ItemInfo is also nested inside
 * HeroMessage.EquipmentInfo.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;
import java.util.*;

import static com.google.protobuf.CodedOutputStream.*;

public final class ItemMessage {
	private ItemMessage() {}
	/**
	 * The body is empty, so the registry passed in is left unchanged.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {}
	/**
	 * Bits are id 1, amount 2, positionId 4. Gems is field 4, repeated and without a bit, read
	 * under tag 32 = (4 << 3) | 0.
	 */
	public static final class ItemInfo extends LiteMessage<ItemInfo, ItemInfo.Builder> {
		static final ItemInfo defaultInstance = new ItemInfo();
		public static ItemInfo getDefaultInstance() { return defaultInstance; }
		public ItemInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<ItemInfo> PARSER = parser(ItemInfo::new);
		public Parser<ItemInfo> getParserForType() { return PARSER; }
		int id_;
		long amount_;
		int positionId_;
		/**
		 * Holds gem values in insertion order; duplicates are kept, and each tag-32 entry on the
		 * wire appends one value.
		 */
		List<Integer> gems_ = new ArrayList<>();
		ItemInfo() {}
		private ItemInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		/**
		 * Field 4 is only accepted as separate varint entries under tag 32. Any other tag,
		 * including a length-delimited form of field 4, goes to the default branch.
		 */
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: id_ = in.readInt32(); break;
			case 16: amount_ = in.readInt64(); break;
			case 24: positionId_ = in.readInt32(); break;
			case 32: gems_.add(in.readInt32()); break;
			default: return false;
			}
			return mark(t);
		}
		public int getId() { return id_; }
		public long getAmount() { return amount_; }
		public int getPositionId() { return positionId_; }
		/**
		 * A read-only view over the live list, so builder changes made afterwards are visible
		 * through it.
		 */
		public List<Integer> getGemsList() { return Collections.unmodifiableList(gems_); }
		/**
		 * Gems are written last among the known fields, one tag and varint per element. An empty
		 * list writes nothing.
		 */
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeInt32(1, id_);
			if (has(2)) o.writeInt64(2, amount_);
			if (has(4)) o.writeInt32(3, positionId_);
			for (int v : gems_) o.writeInt32(4, v);
			o.writeRawBytes(unknownFields);
		}
		/**
		 * Cached in size after the first call, with -1 meaning not yet computed. Example: id = 3
		 * and gems [7, 9] with no unknown bytes give 2 + 2 + 2 = 6.
		 */
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeInt32Size(1, id_);
			if (has(2)) s += computeInt64Size(2, amount_);
			if (has(4)) s += computeInt32Size(3, positionId_);
			for (int v : gems_) s += computeInt32Size(4, v);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		/**
		 * Starts an empty builder and merges p into it, leaving p as it is.
		 */
		public static Builder newBuilder(ItemInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<ItemInfo, Builder> {
			Builder() { super(ItemInfo::new); }
			public Builder setId(int v) { r.id_ = v; return set(1); }
			public Builder setAmount(long v) { r.amount_ = v; return set(2); }
			public Builder setPositionId(int v) { r.positionId_ = v; return set(4); }
			public Builder addGems(int v) { r.gems_.add(v); return this; }
			/**
			 * Appends each element of v in iteration order to the existing list; it does not
			 * replace what is already there.
			 */
			public Builder addAllGems(Iterable<? extends Integer> v) { for (Integer e : v) r.gems_.add(e); return this; }
			/**
			 * Replaces the element at index i. List.set throws IndexOutOfBoundsException unless 0
			 * <= i < current size, so it cannot grow the list.
			 */
			public Builder setGems(int i, int v) { r.gems_.set(i, v); return this; }
			/**
			 * Empties the list. There is no bit to clear, because writeTo emits gems only when the
			 * list is non-empty.
			 */
			public Builder clearGems() { r.gems_.clear(); return this; }
		}
		/**
		 * Wire numbers are the ordinals: Equipment 0 to Chest 4. valueOf returns null outside
		 * 0..4, and new constants must go at the end to keep existing numbers.
		 */
		public enum ItemType implements Internal.EnumLite {
			Equipment, Gem, Material, Misc, Chest;
			public int getNumber() { return ordinal(); }
			public static ItemType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
			public static Internal.EnumLiteMap<ItemType> internalGetValueMap() { return ItemType::valueOf; }
		}
	}
	/**
	 * Infos is field 1 and repeated, so it has no bit. That leaves event on bit 2 (field 2) and
	 * lastCraftedItemId on bit 4 (field 3).
	 */
	public static final class ItemInfos extends LiteMessage<ItemInfos, ItemInfos.Builder> {
		static final ItemInfos defaultInstance = new ItemInfos();
		public static ItemInfos getDefaultInstance() { return defaultInstance; }
		public ItemInfos getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<ItemInfos> PARSER = parser(ItemInfos::new);
		public Parser<ItemInfos> getParserForType() { return PARSER; }
		/**
		 * Each tag-10 entry becomes a separate element, so two entries for the same item id stay
		 * as two list entries.
		 */
		List<ItemInfo> infos_ = new ArrayList<>();
		/**
		 * Starts as the shared CraftEvent default, so getEvent never returns null; hasEvent tells
		 * an absent event from a default one.
		 */
		CraftEvent event_ = CraftEvent.getDefaultInstance();
		int lastCraftedItemId_;
		ItemInfos() {}
		private ItemInfos(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// Each entry is parsed into a new ItemInfo and appended as it is. Unlike event,
			// entries are never combined through merged.
			case 10: infos_.add(in.readMessage(ItemInfo.PARSER, er)); break;
			// Combines the new event with the current one through merged, using bit 2, the bit
			// that hasEvent and writeTo check.
			case 18: event_ = merged(event_, in.readMessage(CraftEvent.PARSER, er), 2); break;
			case 24: lastCraftedItemId_ = in.readInt32(); break;
			default: return false;
			}
			return mark(t);
		}
		public List<ItemInfo> getInfosList() { return Collections.unmodifiableList(infos_); }
		public int getInfosCount() { return infos_.size(); }
		/**
		 * List.get throws IndexOutOfBoundsException unless 0 <= i < getInfosCount().
		 */
		public ItemInfo getInfos(int i) { return infos_.get(i); }
		public boolean hasEvent() { return has(2); }
		public CraftEvent getEvent() { return event_; }
		/**
		 * Lets a caller tell an explicit 0 from an absent field 3, since the getter returns 0 in
		 * both cases.
		 */
		public boolean hasLastCraftedItemId() { return has(4); }
		public int getLastCraftedItemId() { return lastCraftedItemId_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			// All items go first, in list order, each as a length-delimited nested message.
			for (ItemInfo v : infos_) o.writeMessage(1, v);
			if (has(2)) o.writeMessage(2, event_);
			if (has(4)) o.writeInt32(3, lastCraftedItemId_);
			o.writeRawBytes(unknownFields);
		}
		/**
		 * Each item adds its own getSerializedSize plus the tag and length prefix that
		 * computeMessageSize includes.
		 */
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			for (ItemInfo v : infos_) s += computeMessageSize(1, v);
			if (has(2)) s += computeMessageSize(2, event_);
			if (has(4)) s += computeInt32Size(3, lastCraftedItemId_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(ItemInfos p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<ItemInfos, Builder> {
			Builder() { super(ItemInfos::new); }
			/**
			 * Appends without a bit; writeTo emits every element in the list.
			 */
			public Builder addInfos(ItemInfo v) { r.infos_.add(v); return this; }
			public Builder setEvent(CraftEvent v) { r.event_ = v; return set(2); }
			public Builder setLastCraftedItemId(int v) { r.lastCraftedItemId_ = v; return set(4); }
		}
	}
	/**
	 * Bits are recipeId 1, beginTimeStamp 2, totalTime 4. MaterialIds is field 4, repeated and
	 * without a bit, read under tag 32.
	 */
	public static final class CraftEvent extends LiteMessage<CraftEvent, CraftEvent.Builder> {
		static final CraftEvent defaultInstance = new CraftEvent();
		public static CraftEvent getDefaultInstance() { return defaultInstance; }
		public CraftEvent getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<CraftEvent> PARSER = parser(CraftEvent::new);
		public Parser<CraftEvent> getParserForType() { return PARSER; }
		int recipeId_;
		long beginTimeStamp_;
		long totalTime_;
		/**
		 * Keeps material ids in arrival order, including duplicates.
		 */
		List<Integer> materialIds_ = new ArrayList<>();
		CraftEvent() {}
		private CraftEvent(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: recipeId_ = in.readInt32(); break;
			case 16: beginTimeStamp_ = in.readInt64(); break;
			case 24: totalTime_ = in.readInt64(); break;
			case 32: materialIds_.add(in.readInt32()); break;
			default: return false;
			}
			return mark(t);
		}
		public int getRecipeId() { return recipeId_; }
		public long getBeginTimeStamp() { return beginTimeStamp_; }
		public long getTotalTime() { return totalTime_; }
		public List<Integer> getMaterialIdsList() { return Collections.unmodifiableList(materialIds_); }
		/**
		 * Materials are written after the three scalar fields, one tag-32 entry per element.
		 */
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeInt32(1, recipeId_);
			if (has(2)) o.writeInt64(2, beginTimeStamp_);
			if (has(4)) o.writeInt64(3, totalTime_);
			for (int v : materialIds_) o.writeInt32(4, v);
			o.writeRawBytes(unknownFields);
		}
		/**
		 * Mirrors writeTo; computeInt64Size sizes the two long fields as varints, so larger values
		 * take more bytes, up to 10 for negative ones.
		 */
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeInt32Size(1, recipeId_);
			if (has(2)) s += computeInt64Size(2, beginTimeStamp_);
			if (has(4)) s += computeInt64Size(3, totalTime_);
			for (int v : materialIds_) s += computeInt32Size(4, v);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(CraftEvent p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<CraftEvent, Builder> {
			Builder() { super(CraftEvent::new); }
			public Builder setRecipeId(int v) { r.recipeId_ = v; return set(1); }
			public Builder setBeginTimeStamp(long v) { r.beginTimeStamp_ = v; return set(2); }
			public Builder setTotalTime(long v) { r.totalTime_ = v; return set(4); }
			/**
			 * Appends one id and sets no bit, the only way this builder grows the list.
			 */
			public Builder addMaterialIds(int v) { r.materialIds_.add(v); return this; }
		}
	}
	/**
	 * Bits for fields 1 to 4 are 1, 2, 4, 8. Field 5 (materialIds) is repeated, so bit 16 goes
	 * unused, and fields 6 to 9 use 32, 64, 128, 256. For example, speedUpItemId, field 9, uses 1
	 * << 8 = 256.
	 */
	public static final class ItemActionRequest extends LiteMessage<ItemActionRequest, ItemActionRequest.Builder> {
		static final ItemActionRequest defaultInstance = new ItemActionRequest();
		public static ItemActionRequest getDefaultInstance() { return defaultInstance; }
		public ItemActionRequest getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<ItemActionRequest> PARSER = parser(ItemActionRequest::new);
		public Parser<ItemActionRequest> getParserForType() { return PARSER; }
		/**
		 * Defaults to buyItem (number 0), which getAction returns when field 1 is absent.
		 */
		ItemActionType action_ = ItemActionType.buyItem;
		long amount_;
		int itemId_;
		int recipeId_;
		List<Integer> materialIds_ = new ArrayList<>();
		int positionId_;
		int holePositionId_;
		boolean withTweezer_;
		int speedUpItemId_;
		ItemActionRequest() {}
		private ItemActionRequest(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// An action number with no constant, such as 11 for this 11-constant enum, gives null
			// from valueOf. It then goes to unknown(u, t, v); action_ keeps its previous value and
			// mark is not reached.
			case 8: { int v = in.readEnum(); ItemActionType e = ItemActionType.valueOf(v); if (e == null) return unknown(u, t, v); action_ = e; break; }
			case 16: amount_ = in.readInt64(); break;
			case 24: itemId_ = in.readInt32(); break;
			case 32: recipeId_ = in.readInt32(); break;
			// Tag 40 = (5 << 3) | 0. Each entry appends one material id.
			case 40: materialIds_.add(in.readInt32()); break;
			case 48: positionId_ = in.readInt32(); break;
			case 56: holePositionId_ = in.readInt32(); break;
			// Tag 64 = (8 << 3) | 0; readBool treats any non-zero varint as true.
			case 64: withTweezer_ = in.readBool(); break;
			case 72: speedUpItemId_ = in.readInt32(); break;
			default: return false;
			}
			return mark(t);
		}
		public ItemActionType getAction() { return action_; }
		public long getAmount() { return amount_; }
		public int getItemId() { return itemId_; }
		public int getRecipeId() { return recipeId_; }
		public List<Integer> getMaterialIdsList() { return Collections.unmodifiableList(materialIds_); }
		public int getPositionId() { return positionId_; }
		public int getHolePositionId() { return holePositionId_; }
		public boolean getWithTweezer() { return withTweezer_; }
		public int getSpeedUpItemId() { return speedUpItemId_; }
		/**
		 * Fields go out in field-number order, so the materialIds loop (field 5) sits between
		 * recipeId (field 4) and positionId (field 6).
		 */
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeEnum(1, action_.getNumber());
			if (has(2)) o.writeInt64(2, amount_);
			if (has(4)) o.writeInt32(3, itemId_);
			if (has(8)) o.writeInt32(4, recipeId_);
			for (int v : materialIds_) o.writeInt32(5, v);
			if (has(32)) o.writeInt32(6, positionId_);
			if (has(64)) o.writeInt32(7, holePositionId_);
			if (has(128)) o.writeBool(8, withTweezer_);
			if (has(256)) o.writeInt32(9, speedUpItemId_);
			o.writeRawBytes(unknownFields);
		}
		/**
		 * Must keep the same branches and bits as writeTo, including the jump from bit 8 to bit 32
		 * around the repeated field.
		 */
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeEnumSize(1, action_.getNumber());
			if (has(2)) s += computeInt64Size(2, amount_);
			if (has(4)) s += computeInt32Size(3, itemId_);
			if (has(8)) s += computeInt32Size(4, recipeId_);
			for (int v : materialIds_) s += computeInt32Size(5, v);
			if (has(32)) s += computeInt32Size(6, positionId_);
			if (has(64)) s += computeInt32Size(7, holePositionId_);
			if (has(128)) s += computeBoolSize(8, withTweezer_);
			if (has(256)) s += computeInt32Size(9, speedUpItemId_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(ItemActionRequest p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<ItemActionRequest, Builder> {
			Builder() { super(ItemActionRequest::new); }
			public Builder setAction(ItemActionType v) { r.action_ = v; return set(1); }
			public Builder setAmount(long v) { r.amount_ = v; return set(2); }
			public Builder setItemId(int v) { r.itemId_ = v; return set(4); }
			public Builder setRecipeId(int v) { r.recipeId_ = v; return set(8); }
			public Builder addMaterialIds(int v) { r.materialIds_.add(v); return this; }
			public Builder setPositionId(int v) { r.positionId_ = v; return set(32); }
			public Builder setHolePositionId(int v) { r.holePositionId_ = v; return set(64); }
			public Builder setWithTweezer(boolean v) { r.withTweezer_ = v; return set(128); }
			/**
			 * Uses bit 256, matching has(256) in writeTo and getSerializedSize.
			 */
			public Builder setSpeedUpItemId(int v) { r.speedUpItemId_ = v; return set(256); }
		}
	}
	/**
	 * Eleven constants with wire numbers 0 to 10 by ordinal; buyItem is 0 and craftingSpeedUp is
	 * 10. valueOf returns null outside that range, and reordering the constants would change what
	 * stored numbers mean.
	 */
	public enum ItemActionType implements Internal.EnumLite {
		buyItem, useItem, craft, instantCraft, finishCraft, cancelCraft, normalizeCraft, combine, inlay, digup, craftingSpeedUp;
		public int getNumber() { return ordinal(); }
		public static ItemActionType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
		public static Internal.EnumLiteMap<ItemActionType> internalGetValueMap() { return ItemActionType::valueOf; }
	}
}
