/*
 * Encodes and decodes the action-game messages in protobuf wire form: game info with a flag, a
 * list of monster waves and a trigger; each wave with a timeLast value and its monsters; each
 * monster with an id and its item ids; and the result request. The classes share one pattern: read
 * stores each known tag's value in its field, the masks tested by has gate writeTo and
 * getSerializedSize alike, and the Builder setters set those same masks through set. A field's
 * mask is 1 << (number - 1), while repeated fields take no mask and are written once per element.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;
import java.util.*;

import static com.google.protobuf.CodedOutputStream.*;

public final class ActionGameMessage {
	private ActionGameMessage() {}
	/**
	 * Holds the flag, the monster waves in arrival order and the trigger; the flag uses mask 1 and
	 * the trigger mask 4.
	 */
	public static final class ActionGameInfo extends LiteMessage<ActionGameInfo, ActionGameInfo.Builder> {
		static final ActionGameInfo defaultInstance = new ActionGameInfo();
		public static ActionGameInfo getDefaultInstance() { return defaultInstance; }
		public ActionGameInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<ActionGameInfo> PARSER = parser(ActionGameInfo::new);
		public Parser<ActionGameInfo> getParserForType() { return PARSER; }
		boolean hasActionGame_;
		List<MonsterWaveInfo> monsterWaveInfos_ = new ArrayList<>();
		ActionGameTrigger trigger_ = ActionGameTrigger.getDefaultInstance();
		ActionGameInfo() {}
		private ActionGameInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		/**
		 * A tag is (field number << 3) | wire type: 8 is field 1 as a varint, 18 is field 2
		 * length-delimited (2 << 3 | 2), and 26 is field 3 likewise. Any other tag returns false
		 * and is not stored in a field here.
		 */
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: hasActionGame_ = in.readBool(); break;
			// Each tag 18 appends one wave, so waves keep their wire order and repeats pile up
			// instead of replacing one another.
			case 18: monsterWaveInfos_.add(in.readMessage(MonsterWaveInfo.PARSER, er)); break;
			// Passes mask 4, the mask hasTrigger tests and setTrigger sets, since field 3 maps to
			// 1 << 2; mask 2 stays unused because field 2 is repeated.
			case 26: trigger_ = merged(trigger_, in.readMessage(ActionGameTrigger.PARSER, er), 4); break;
			default: return false;
			}
			return mark(t);
		}
		public boolean hasHasActionGame() { return has(1); }
		public boolean getHasActionGame() { return hasActionGame_; }
		/**
		 * A read-only view over the list itself, so waves added later through the Builder show in
		 * it, while callers cannot add to it.
		 */
		public List<MonsterWaveInfo> getMonsterWaveInfosList() { return Collections.unmodifiableList(monsterWaveInfos_); }
		public boolean hasTrigger() { return has(4); }
		public ActionGameTrigger getTrigger() { return trigger_; }
		/**
		 * Fields go out in ascending number order, then the kept unknown bytes; this has to match
		 * getSerializedSize, since an enclosing message writes that size as this one's length
		 * prefix.
		 */
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeBool(1, hasActionGame_);
			for (MonsterWaveInfo v : monsterWaveInfos_) o.writeMessage(2, v);
			if (has(4)) o.writeMessage(3, trigger_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			// The value -1 marks a size not yet computed; after the first call the stored total
			// comes back without walking the fields again.
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeBoolSize(1, hasActionGame_);
			// Each wave costs one tag byte, a length varint and its own serialized size.
			for (MonsterWaveInfo v : monsterWaveInfos_) s += computeMessageSize(2, v);
			if (has(4)) s += computeMessageSize(3, trigger_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(ActionGameInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<ActionGameInfo, Builder> {
			Builder() { super(ActionGameInfo::new); }
			public Builder setHasActionGame(boolean v) { r.hasActionGame_ = v; return set(1); }
			public Builder addMonsterWaveInfos(MonsterWaveInfo v) { r.monsterWaveInfos_.add(v); return this; }
			/**
			 * setTrigger replaces the trigger outright, whereas a parsed tag 26 goes through
			 * merged with the current value.
			 */
			public Builder setTrigger(ActionGameTrigger v) { r.trigger_ = v; return set(4); }
		}
	}
	/**
	 * Has no fields of its own and no read, so its size is exactly unknownFields.size() and
	 * writeTo emits only those bytes.
	 */
	public static final class ActionGameTrigger extends LiteMessage<ActionGameTrigger, ActionGameTrigger.Builder> {
		static final ActionGameTrigger defaultInstance = new ActionGameTrigger();
		public static ActionGameTrigger getDefaultInstance() { return defaultInstance; }
		public ActionGameTrigger getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<ActionGameTrigger> PARSER = parser(ActionGameTrigger::new);
		public Parser<ActionGameTrigger> getParserForType() { return PARSER; }
		ActionGameTrigger() {}
		private ActionGameTrigger(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		public void writeTo(CodedOutputStream o) throws IOException {
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(ActionGameTrigger p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<ActionGameTrigger, Builder> {
			Builder() { super(ActionGameTrigger::new); }
		}
	}
	public static final class MonsterWaveInfo extends LiteMessage<MonsterWaveInfo, MonsterWaveInfo.Builder> {
		static final MonsterWaveInfo defaultInstance = new MonsterWaveInfo();
		public static MonsterWaveInfo getDefaultInstance() { return defaultInstance; }
		public MonsterWaveInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<MonsterWaveInfo> PARSER = parser(MonsterWaveInfo::new);
		public Parser<MonsterWaveInfo> getParserForType() { return PARSER; }
		long timeLast_;
		List<ItemedMonster> itemedMonsters_ = new ArrayList<>();
		MonsterWaveInfo() {}
		private MonsterWaveInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// timeLast is read as a signed int64 varint, so a negative value spans 10 bytes on the
			// wire.
			case 8: timeLast_ = in.readInt64(); break;
			case 18: itemedMonsters_.add(in.readMessage(ItemedMonster.PARSER, er)); break;
			default: return false;
			}
			return mark(t);
		}
		/**
		 * Unlike the flag in ActionGameInfo, timeLast has no has method, so callers cannot tell a
		 * sent zero from an absent field; writeTo still checks mask 1.
		 */
		public long getTimeLast() { return timeLast_; }
		public List<ItemedMonster> getItemedMonstersList() { return Collections.unmodifiableList(itemedMonsters_); }
		public int getItemedMonstersCount() { return itemedMonsters_.size(); }
		/**
		 * Indexes the list directly, so an index outside 0 to count minus 1 throws
		 * IndexOutOfBoundsException.
		 */
		public ItemedMonster getItemedMonsters(int i) { return itemedMonsters_.get(i); }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeInt64(1, timeLast_);
			for (ItemedMonster v : itemedMonsters_) o.writeMessage(2, v);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeInt64Size(1, timeLast_);
			for (ItemedMonster v : itemedMonsters_) s += computeMessageSize(2, v);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(MonsterWaveInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<MonsterWaveInfo, Builder> {
			Builder() { super(MonsterWaveInfo::new); }
			public Builder setTimeLast(long v) { r.timeLast_ = v; return set(1); }
			public Builder addItemedMonsters(ItemedMonster v) { r.itemedMonsters_.add(v); return this; }
			/**
			 * Calls build() on the nested builder at this point and adds the message it returns.
			 */
			public Builder addItemedMonsters(ItemedMonster.Builder v) { return addItemedMonsters(v.build()); }
		}
	}
	public static final class ItemedMonster extends LiteMessage<ItemedMonster, ItemedMonster.Builder> {
		static final ItemedMonster defaultInstance = new ItemedMonster();
		public static ItemedMonster getDefaultInstance() { return defaultInstance; }
		public ItemedMonster getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<ItemedMonster> PARSER = parser(ItemedMonster::new);
		public Parser<ItemedMonster> getParserForType() { return PARSER; }
		int actionMonsterId_;
		List<Integer> itemIds_ = new ArrayList<>();
		ItemedMonster() {}
		private ItemedMonster(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: actionMonsterId_ = in.readInt32(); break;
			// Only the unpacked form is matched, one tag 16 per item id; writeTo emits that same
			// form, while a length-delimited tag 18 here would fall to default.
			case 16: itemIds_.add(in.readInt32()); break;
			default: return false;
			}
			return mark(t);
		}
		public int getActionMonsterId() { return actionMonsterId_; }
		public List<Integer> getItemIdsList() { return Collections.unmodifiableList(itemIds_); }
		public int getItemIdsCount() { return itemIds_.size(); }
		public int getItemIds(int i) { return itemIds_.get(i); }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeInt32(1, actionMonsterId_);
			for (int v : itemIds_) o.writeInt32(2, v);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeInt32Size(1, actionMonsterId_);
			// For example, item ids 5 and 300 add 1 + 1 and 1 + 2 bytes, 5 bytes in all.
			for (int v : itemIds_) s += computeInt32Size(2, v);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(ItemedMonster p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<ItemedMonster, Builder> {
			Builder() { super(ItemedMonster::new); }
			public Builder setActionMonsterId(int v) { r.actionMonsterId_ = v; return set(1); }
			public Builder addItemIds(int v) { r.itemIds_.add(v); return this; }
		}
	}
	public static final class ActionGameResultRequest extends LiteMessage<ActionGameResultRequest, ActionGameResultRequest.Builder> {
		static final ActionGameResultRequest defaultInstance = new ActionGameResultRequest();
		public static ActionGameResultRequest getDefaultInstance() { return defaultInstance; }
		public ActionGameResultRequest getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<ActionGameResultRequest> PARSER = parser(ActionGameResultRequest::new);
		public Parser<ActionGameResultRequest> getParserForType() { return PARSER; }
		boolean winOrLose_;
		long arrowUsed_;
		int heroHitPoint_;
		ActionGameResultRequest() {}
		private ActionGameResultRequest(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		/**
		 * Tags 8, 16 and 24 are fields 1, 2 and 3, all varints; heroHitPoint takes mask 4 because
		 * it is field 3.
		 */
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: winOrLose_ = in.readBool(); break;
			case 16: arrowUsed_ = in.readInt64(); break;
			case 24: heroHitPoint_ = in.readInt32(); break;
			default: return false;
			}
			return mark(t);
		}
		public boolean getWinOrLose() { return winOrLose_; }
		public long getArrowUsed() { return arrowUsed_; }
		public int getHeroHitPoint() { return heroHitPoint_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeBool(1, winOrLose_);
			if (has(2)) o.writeInt64(2, arrowUsed_);
			// Field 3 is written under mask 4, matching setHeroHitPoint; a negative hit point
			// costs 10 bytes, since int32 encodes negatives as 64-bit varints.
			if (has(4)) o.writeInt32(3, heroHitPoint_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeBoolSize(1, winOrLose_);
			if (has(2)) s += computeInt64Size(2, arrowUsed_);
			// Example: win true, 300 arrows and 50 hit points give 2 + (1 + 2) + 2 = 7 bytes, as
			// 300 needs a two-byte varint.
			if (has(4)) s += computeInt32Size(3, heroHitPoint_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(ActionGameResultRequest p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<ActionGameResultRequest, Builder> {
			Builder() { super(ActionGameResultRequest::new); }
			public Builder setWinOrLose(boolean v) { r.winOrLose_ = v; return set(1); }
			public Builder setArrowUsed(long v) { r.arrowUsed_ = v; return set(2); }
			public Builder setHeroHitPoint(int v) { r.heroHitPoint_ = v; return set(4); }
		}
	}
}
