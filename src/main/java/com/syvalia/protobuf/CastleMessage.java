/*
 * Groups the castle-side messages of a lite protobuf schema as nested final classes inside a
 * holder that cannot be instantiated. Each message keeps its fields plus a presence mask tested
 * through has. It decodes by switching on raw tags in read and calling mark for each claimed tag,
 * and it encodes in writeTo in ascending field order, while getSerializedSize sums the same fields
 * and caches the total. Builders write into the message under construction and set the matching
 * bit. CastleInfo is the aggregate; ScoredCastleInfo and DefaultCastleInfoResponse each wrap one
 * CastleInfo.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;
import java.util.*;

import static com.google.protobuf.CodedOutputStream.*;

public final class CastleMessage {
	/**
	 * The private constructor leaves the class as a namespace for the nested messages only.
	 */
	private CastleMessage() {}
	/**
	 * Full state of one castle in 18 fields. For each singular field n the presence bit is 1 << (n
	 * - 1): guildInfo is field 14, read from tag 114, which is (14 << 3) | 2, and tracked by bit
	 * 8192, which is 1 << 13.
	 */
	public static final class CastleInfo extends LiteMessage<CastleInfo, CastleInfo.Builder> {
		static final CastleInfo defaultInstance = new CastleInfo();
		public static CastleInfo getDefaultInstance() { return defaultInstance; }
		public CastleInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<CastleInfo> PARSER = parser(CastleInfo::new);
		public Parser<CastleInfo> getParserForType() { return PARSER; }
		String name_ = "";
		String guildName_ = "";
		long power_;
		/**
		 * Repeated field 4 has no presence bit; the list itself holds the content, and each
		 * element is read and written as its own field-4 entry.
		 */
		List<BuildingMessage.BuildingInfo> buildingInfos_ = new ArrayList<>();
		/**
		 * Nested message fields start at their type's default instance rather than at null.
		 */
		MilitaryMessage.MilitaryInfo militaryInfo_ = MilitaryMessage.MilitaryInfo.getDefaultInstance();
		ResourceInfos resourceInfos_ = ResourceInfos.getDefaultInstance();
		WatchTowerMessage.WatchTowerInfos watchTowerInfos_ = WatchTowerMessage.WatchTowerInfos.getDefaultInstance();
		HeroMessage.HeroInfo heroInfo_ = HeroMessage.HeroInfo.getDefaultInstance();
		ItemMessage.ItemInfos itemInfos_ = ItemMessage.ItemInfos.getDefaultInstance();
		ResearchInfo researchInfo_ = ResearchInfo.getDefaultInstance();
		QuestInfo questInfo_ = QuestInfo.getDefaultInstance();
		BoostMessage.BoostInfos boostInfos_ = BoostMessage.BoostInfos.getDefaultInstance();
		boolean hasGuild_;
		/**
		 * GuildInfo is a separate top-level class, and its isInitialized is the one
		 * CastleInfo.isInitialized consults.
		 */
		CastleMessage$GuildInfo guildInfo_ = CastleMessage$GuildInfo.getDefaultInstance();
		LoginGiftMessage.LoginGiftInfo loginGiftInfo_ = LoginGiftMessage.LoginGiftInfo.getDefaultInstance();
		NewbieGuideInfo newbieGuideInfo_ = NewbieGuideInfo.getDefaultInstance();
		VipMessage.VipInfo vipInfo_ = VipMessage.VipInfo.getDefaultInstance();
		ActionGameMessage.ActionGameInfo actionGameInfo_ = ActionGameMessage.ActionGameInfo.getDefaultInstance();
		CastleInfo() {}
		private CastleInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			// Tags are (field << 3) | wire type: 10, 18 and 34 carry wire type 2
			// (length-delimited), while 24 and 104 carry wire type 0 (varint).
			switch (t) {
			case 10: name_ = in.readString(); break;
			case 18: guildName_ = in.readString(); break;
			case 24: power_ = in.readInt64(); break;
			// Each occurrence appends one element, so buildings keep their wire order.
			case 34: buildingInfos_.add(in.readMessage(BuildingMessage.BuildingInfo.PARSER, er)); break;
			// The current value, the newly read message and the field's bit (16 for field 5) go to
			// merged, and its result replaces the field.
			case 42: militaryInfo_ = merged(militaryInfo_, in.readMessage(MilitaryMessage.MilitaryInfo.PARSER, er), 16); break;
			case 50: resourceInfos_ = merged(resourceInfos_, in.readMessage(ResourceInfos.PARSER, er), 32); break;
			case 58: watchTowerInfos_ = merged(watchTowerInfos_, in.readMessage(WatchTowerMessage.WatchTowerInfos.PARSER, er), 64); break;
			case 66: heroInfo_ = merged(heroInfo_, in.readMessage(HeroMessage.HeroInfo.PARSER, er), 128); break;
			case 74: itemInfos_ = merged(itemInfos_, in.readMessage(ItemMessage.ItemInfos.PARSER, er), 256); break;
			case 82: researchInfo_ = merged(researchInfo_, in.readMessage(ResearchInfo.PARSER, er), 512); break;
			case 90: questInfo_ = merged(questInfo_, in.readMessage(QuestInfo.PARSER, er), 1024); break;
			case 98: boostInfos_ = merged(boostInfos_, in.readMessage(BoostMessage.BoostInfos.PARSER, er), 2048); break;
			case 104: hasGuild_ = in.readBool(); break;
			case 114: guildInfo_ = merged(guildInfo_, in.readMessage(CastleMessage$GuildInfo.PARSER, er), 8192); break;
			case 122: loginGiftInfo_ = merged(loginGiftInfo_, in.readMessage(LoginGiftMessage.LoginGiftInfo.PARSER, er), 16384); break;
			// From field 16 on, a tag takes two varint bytes on the wire, but it still arrives
			// here as a single int such as 130.
			case 130: newbieGuideInfo_ = merged(newbieGuideInfo_, in.readMessage(NewbieGuideInfo.PARSER, er), 32768); break;
			case 138: vipInfo_ = merged(vipInfo_, in.readMessage(VipMessage.VipInfo.PARSER, er), 65536); break;
			case 146: actionGameInfo_ = merged(actionGameInfo_, in.readMessage(ActionGameMessage.ActionGameInfo.PARSER, er), 131072); break;
			// Unlisted tags return false and leave the message unchanged.
			default: return false;
			}
			return mark(t);
		}
		/**
		 * name and guildName have no has accessor; only writeTo and getSerializedSize consult
		 * their bits 1 and 2.
		 */
		public String getName() { return name_; }
		public String getGuildName() { return guildName_; }
		/**
		 * Mask 4 stands for field 3, power; the masks are bits, not field numbers.
		 */
		public boolean hasPower() { return has(4); }
		public long getPower() { return power_; }
		/**
		 * Returns a read-only view of the internal list, not a snapshot.
		 */
		public List<BuildingMessage.BuildingInfo> getBuildingInfosList() { return Collections.unmodifiableList(buildingInfos_); }
		public int getBuildingInfosCount() { return buildingInfos_.size(); }
		public boolean hasMilitaryInfo() { return has(16); }
		public MilitaryMessage.MilitaryInfo getMilitaryInfo() { return militaryInfo_; }
		public boolean hasResourceInfos() { return has(32); }
		public ResourceInfos getResourceInfos() { return resourceInfos_; }
		public boolean hasWatchTowerInfos() { return has(64); }
		public WatchTowerMessage.WatchTowerInfos getWatchTowerInfos() { return watchTowerInfos_; }
		public boolean hasHeroInfo() { return has(128); }
		public HeroMessage.HeroInfo getHeroInfo() { return heroInfo_; }
		public boolean hasItemInfos() { return has(256); }
		public ItemMessage.ItemInfos getItemInfos() { return itemInfos_; }
		public boolean hasResearchInfo() { return has(512); }
		public ResearchInfo getResearchInfo() { return researchInfo_; }
		public boolean hasQuestInfo() { return has(1024); }
		public QuestInfo getQuestInfo() { return questInfo_; }
		public boolean hasBoostInfos() { return has(2048); }
		public BoostMessage.BoostInfos getBoostInfos() { return boostInfos_; }
		/**
		 * Reports whether boolean field 13 is present, which is separate from the value that
		 * getHasGuild returns.
		 */
		public boolean hasHasGuild() { return has(4096); }
		public boolean getHasGuild() { return hasGuild_; }
		public boolean hasGuildInfo() { return has(8192); }
		public CastleMessage$GuildInfo getGuildInfo() { return guildInfo_; }
		public boolean hasLoginGiftInfo() { return has(16384); }
		public LoginGiftMessage.LoginGiftInfo getLoginGiftInfo() { return loginGiftInfo_; }
		public boolean hasNewbieGuideInfo() { return has(32768); }
		public NewbieGuideInfo getNewbieGuideInfo() { return newbieGuideInfo_; }
		public boolean hasVipInfo() { return has(65536); }
		public VipMessage.VipInfo getVipInfo() { return vipInfo_; }
		public boolean hasActionGameInfo() { return has(131072); }
		public ActionGameMessage.ActionGameInfo getActionGameInfo() { return actionGameInfo_; }
		/**
		 * Only the embedded guildInfo is checked, and only when bit 8192 is set; every other field
		 * may be absent.
		 */
		public boolean isInitialized() { return !has(8192) || guildInfo_.isInitialized(); }
		/**
		 * Fields go out in ascending field number, with one field-4 entry per building placed
		 * between fields 3 and 5.
		 */
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeString(1, name_);
			if (has(2)) o.writeString(2, guildName_);
			if (has(4)) o.writeInt64(3, power_);
			for (BuildingMessage.BuildingInfo v : buildingInfos_) o.writeMessage(4, v);
			if (has(16)) o.writeMessage(5, militaryInfo_);
			if (has(32)) o.writeMessage(6, resourceInfos_);
			if (has(64)) o.writeMessage(7, watchTowerInfos_);
			if (has(128)) o.writeMessage(8, heroInfo_);
			if (has(256)) o.writeMessage(9, itemInfos_);
			if (has(512)) o.writeMessage(10, researchInfo_);
			if (has(1024)) o.writeMessage(11, questInfo_);
			if (has(2048)) o.writeMessage(12, boostInfos_);
			if (has(4096)) o.writeBool(13, hasGuild_);
			if (has(8192)) o.writeMessage(14, guildInfo_);
			if (has(16384)) o.writeMessage(15, loginGiftInfo_);
			if (has(32768)) o.writeMessage(16, newbieGuideInfo_);
			if (has(65536)) o.writeMessage(17, vipInfo_);
			if (has(131072)) o.writeMessage(18, actionGameInfo_);
			o.writeRawBytes(unknownFields);
		}
		/**
		 * Must test the same masks as writeTo; otherwise the cached size would disagree with the
		 * bytes actually written.
		 */
		public int getSerializedSize() {
			// A size of -1 means not yet computed; once set, the cached value is returned without
			// summing again.
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeStringSize(1, name_);
			if (has(2)) s += computeStringSize(2, guildName_);
			if (has(4)) s += computeInt64Size(3, power_);
			// Each building costs its tag byte, a length varint and its own serialized size.
			for (BuildingMessage.BuildingInfo v : buildingInfos_) s += computeMessageSize(4, v);
			if (has(16)) s += computeMessageSize(5, militaryInfo_);
			if (has(32)) s += computeMessageSize(6, resourceInfos_);
			if (has(64)) s += computeMessageSize(7, watchTowerInfos_);
			if (has(128)) s += computeMessageSize(8, heroInfo_);
			if (has(256)) s += computeMessageSize(9, itemInfos_);
			if (has(512)) s += computeMessageSize(10, researchInfo_);
			if (has(1024)) s += computeMessageSize(11, questInfo_);
			if (has(2048)) s += computeMessageSize(12, boostInfos_);
			if (has(4096)) s += computeBoolSize(13, hasGuild_);
			if (has(8192)) s += computeMessageSize(14, guildInfo_);
			if (has(16384)) s += computeMessageSize(15, loginGiftInfo_);
			if (has(32768)) s += computeMessageSize(16, newbieGuideInfo_);
			if (has(65536)) s += computeMessageSize(17, vipInfo_);
			if (has(131072)) s += computeMessageSize(18, actionGameInfo_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(CastleInfo p) { return new Builder().mergeFrom(p); }
		/**
		 * Writes directly into the message under construction (r) and marks presence through set,
		 * using the same masks the message tests.
		 */
		public static final class Builder extends LiteMessage.Builder<CastleInfo, Builder> {
			Builder() { super(CastleInfo::new); }
			public Builder setName(String v) { r.name_ = v; return set(1); }
			public Builder setGuildName(String v) { r.guildName_ = v; return set(2); }
			public Builder setPower(long v) { r.power_ = v; return set(4); }
			/**
			 * Adding a building sets no bit, because the list alone records repeated content.
			 */
			public Builder addBuildingInfos(BuildingMessage.BuildingInfo v) { r.buildingInfos_.add(v); return this; }
			public Builder setMilitaryInfo(MilitaryMessage.MilitaryInfo v) { r.militaryInfo_ = v; return set(16); }
			public Builder setResourceInfos(ResourceInfos v) { r.resourceInfos_ = v; return set(32); }
			public Builder setWatchTowerInfos(WatchTowerMessage.WatchTowerInfos v) { r.watchTowerInfos_ = v; return set(64); }
			public Builder setHeroInfo(HeroMessage.HeroInfo v) { r.heroInfo_ = v; return set(128); }
			public Builder setItemInfos(ItemMessage.ItemInfos v) { r.itemInfos_ = v; return set(256); }
			public Builder setResearchInfo(ResearchInfo v) { r.researchInfo_ = v; return set(512); }
			public Builder setQuestInfo(QuestInfo v) { r.questInfo_ = v; return set(1024); }
			public Builder setBoostInfos(BoostMessage.BoostInfos v) { r.boostInfos_ = v; return set(2048); }
			public Builder setHasGuild(boolean v) { r.hasGuild_ = v; return set(4096); }
			public Builder setGuildInfo(CastleMessage$GuildInfo v) { r.guildInfo_ = v; return set(8192); }
			public Builder setLoginGiftInfo(LoginGiftMessage.LoginGiftInfo v) { r.loginGiftInfo_ = v; return set(16384); }
			public Builder setNewbieGuideInfo(NewbieGuideInfo v) { r.newbieGuideInfo_ = v; return set(32768); }
			public Builder setVipInfo(VipMessage.VipInfo v) { r.vipInfo_ = v; return set(65536); }
			public Builder setActionGameInfo(ActionGameMessage.ActionGameInfo v) { r.actionGameInfo_ = v; return set(131072); }
		}
	}
	/**
	 * Pairs a CastleInfo (field 1, bit 1) with a 64-bit score (field 2, bit 2).
	 */
	public static final class ScoredCastleInfo extends LiteMessage<ScoredCastleInfo, ScoredCastleInfo.Builder> {
		static final ScoredCastleInfo defaultInstance = new ScoredCastleInfo();
		public static ScoredCastleInfo getDefaultInstance() { return defaultInstance; }
		public ScoredCastleInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<ScoredCastleInfo> PARSER = parser(ScoredCastleInfo::new);
		public Parser<ScoredCastleInfo> getParserForType() { return PARSER; }
		CastleInfo who_ = CastleInfo.getDefaultInstance();
		long score_;
		ScoredCastleInfo() {}
		private ScoredCastleInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// Tag 10 is field 1, length-delimited; tag 16 below is field 2, varint.
			case 10: who_ = merged(who_, in.readMessage(CastleInfo.PARSER, er), 1); break;
			case 16: score_ = in.readInt64(); break;
			default: return false;
			}
			return mark(t);
		}
		public CastleInfo getWho() { return who_; }
		public long getScore() { return score_; }
		/**
		 * Valid unless who is present and fails its own check, which reaches down to the castle's
		 * guildInfo.
		 */
		public boolean isInitialized() { return !has(1) || who_.isInitialized(); }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeMessage(1, who_);
			if (has(2)) o.writeInt64(2, score_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeMessageSize(1, who_);
			// Example: a score of 300 adds 1 tag byte and 2 varint bytes, 3 in total.
			if (has(2)) s += computeInt64Size(2, score_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(ScoredCastleInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<ScoredCastleInfo, Builder> {
			Builder() { super(ScoredCastleInfo::new); }
			public Builder setWho(CastleInfo v) { r.who_ = v; return set(1); }
			public Builder setScore(long v) { r.score_ = v; return set(2); }
		}
	}
	/**
	 * Response carrying a success flag (field 1, bit 1), a fail reason (field 2, bit 2) and the
	 * castle state (field 3, bit 4).
	 */
	public static final class DefaultCastleInfoResponse extends LiteMessage<DefaultCastleInfoResponse, DefaultCastleInfoResponse.Builder> {
		static final DefaultCastleInfoResponse defaultInstance = new DefaultCastleInfoResponse();
		public static DefaultCastleInfoResponse getDefaultInstance() { return defaultInstance; }
		public DefaultCastleInfoResponse getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<DefaultCastleInfoResponse> PARSER = parser(DefaultCastleInfoResponse::new);
		public Parser<DefaultCastleInfoResponse> getParserForType() { return PARSER; }
		boolean success_;
		String failReason_ = "";
		CastleInfo castleInfo_ = CastleInfo.getDefaultInstance();
		DefaultCastleInfoResponse() {}
		private DefaultCastleInfoResponse(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: success_ = in.readBool(); break;
			case 18: failReason_ = in.readString(); break;
			// Tag 26 is field 3 with wire type 2.
			case 26: castleInfo_ = merged(castleInfo_, in.readMessage(CastleInfo.PARSER, er), 4); break;
			default: return false;
			}
			return mark(t);
		}
		/**
		 * Returns false both when the flag arrived as false and when it was absent; only bit 1 in
		 * writeTo tells the two apart.
		 */
		public boolean getSuccess() { return success_; }
		public String getFailReason() { return failReason_; }
		public CastleInfo getCastleInfo() { return castleInfo_; }
		/**
		 * Only the embedded castle is validated, and only when its bit 4 is set.
		 */
		public boolean isInitialized() { return !has(4) || castleInfo_.isInitialized(); }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeBool(1, success_);
			if (has(2)) o.writeString(2, failReason_);
			if (has(4)) o.writeMessage(3, castleInfo_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeBoolSize(1, success_);
			if (has(2)) s += computeStringSize(2, failReason_);
			if (has(4)) s += computeMessageSize(3, castleInfo_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(DefaultCastleInfoResponse p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<DefaultCastleInfoResponse, Builder> {
			Builder() { super(DefaultCastleInfoResponse::new); }
			public Builder setSuccess(boolean v) { r.success_ = v; return set(1); }
			public Builder setFailReason(String v) { r.failReason_ = v; return set(2); }
			public Builder setCastleInfo(CastleInfo v) { r.castleInfo_ = v; return set(4); }
		}
	}
	/**
	 * Repeated 64-bit amounts in field 1, with no presence bits.
	 */
	public static final class ResourceInfos extends LiteMessage<ResourceInfos, ResourceInfos.Builder> {
		static final ResourceInfos defaultInstance = new ResourceInfos();
		public static ResourceInfos getDefaultInstance() { return defaultInstance; }
		public ResourceInfos getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<ResourceInfos> PARSER = parser(ResourceInfos::new);
		public Parser<ResourceInfos> getParserForType() { return PARSER; }
		List<Long> amounts_ = new ArrayList<>();
		ResourceInfos() {}
		private ResourceInfos(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// Only the unpacked form, tag 8, is read here, one value per tag; a packed run under
			// tag 10 falls to the default branch.
			case 8: amounts_.add(in.readInt64()); break;
			default: return false;
			}
			return mark(t);
		}
		public List<Long> getAmountsList() { return Collections.unmodifiableList(amounts_); }
		public void writeTo(CodedOutputStream o) throws IOException {
			// Each value is written as its own field-1 entry, in list order.
			for (long v : amounts_) o.writeInt64(1, v);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			// Example: amounts [1, 300] give (1 + 1) + (1 + 2) = 5 bytes plus the unknown bytes.
			for (long v : amounts_) s += computeInt64Size(1, v);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(ResourceInfos p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<ResourceInfos, Builder> {
			Builder() { super(ResourceInfos::new); }
			public Builder addAmounts(long v) { r.amounts_.add(v); return this; }
		}
	}
	/**
	 * Carries no fields of its own; read is not overridden here, so this class claims no tag and
	 * writes only unknownFields.
	 */
	public static final class ResearchInfo extends LiteMessage<ResearchInfo, ResearchInfo.Builder> {
		static final ResearchInfo defaultInstance = new ResearchInfo();
		public static ResearchInfo getDefaultInstance() { return defaultInstance; }
		public ResearchInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<ResearchInfo> PARSER = parser(ResearchInfo::new);
		public Parser<ResearchInfo> getParserForType() { return PARSER; }
		ResearchInfo() {}
		private ResearchInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		public void writeTo(CodedOutputStream o) throws IOException {
			o.writeRawBytes(unknownFields);
		}
		/**
		 * The size is exactly the length of the unknown bytes, cached as in the other messages.
		 */
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(ResearchInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<ResearchInfo, Builder> {
			Builder() { super(ResearchInfo::new); }
		}
	}
	/**
	 * Has the same shape as ResearchInfo: there are no fields, and the encoding consists of
	 * unknownFields alone.
	 */
	public static final class QuestInfo extends LiteMessage<QuestInfo, QuestInfo.Builder> {
		static final QuestInfo defaultInstance = new QuestInfo();
		public static QuestInfo getDefaultInstance() { return defaultInstance; }
		public QuestInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<QuestInfo> PARSER = parser(QuestInfo::new);
		public Parser<QuestInfo> getParserForType() { return PARSER; }
		QuestInfo() {}
		private QuestInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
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
		public static Builder newBuilder(QuestInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<QuestInfo, Builder> {
			Builder() { super(QuestInfo::new); }
		}
	}
	/**
	 * Tracks a finished flag (field 1, bit 1) and a list of completed step numbers (repeated field
	 * 2).
	 */
	public static final class NewbieGuideInfo extends LiteMessage<NewbieGuideInfo, NewbieGuideInfo.Builder> {
		static final NewbieGuideInfo defaultInstance = new NewbieGuideInfo();
		public static NewbieGuideInfo getDefaultInstance() { return defaultInstance; }
		public NewbieGuideInfo getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<NewbieGuideInfo> PARSER = parser(NewbieGuideInfo::new);
		public Parser<NewbieGuideInfo> getParserForType() { return PARSER; }
		boolean finished_;
		List<Integer> doneSteps_ = new ArrayList<>();
		NewbieGuideInfo() {}
		private NewbieGuideInfo(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: finished_ = in.readBool(); break;
			// Tag 16 is field 2, varint; each tag appends one step in wire order.
			case 16: doneSteps_.add(in.readInt32()); break;
			default: return false;
			}
			return mark(t);
		}
		public boolean getFinished() { return finished_; }
		public List<Integer> getDoneStepsList() { return Collections.unmodifiableList(doneSteps_); }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeBool(1, finished_);
			// A negative step costs 10 varint bytes, since int32 is sign-extended to 64 bits on
			// the wire.
			for (int v : doneSteps_) o.writeInt32(2, v);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeBoolSize(1, finished_);
			// Example: finished set and steps [1, 2] give 2 + 2 + 2 = 6 bytes plus the unknown
			// bytes.
			for (int v : doneSteps_) s += computeInt32Size(2, v);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(NewbieGuideInfo p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<NewbieGuideInfo, Builder> {
			Builder() { super(NewbieGuideInfo::new); }
			public Builder setFinished(boolean v) { r.finished_ = v; return set(1); }
			/**
			 * Adding a step sets no bit; only finished has a presence bit.
			 */
			public Builder addDoneSteps(int v) { r.doneSteps_.add(v); return this; }
		}
	}
}
