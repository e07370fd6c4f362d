/*
 * Defines the envelope message Msg and the payload messages carried inside it for a protobuf-lite
 * protocol. Msg has one optional int field, index, and every payload is attached to it as a
 * message extension with a field number from 10 to 37. A receiver has to fill an
 * ExtensionRegistryLite through registerAllExtensions before parsing, so that payloads decode as
 * their types. The payload classes share one pattern built on LiteMessage: read dispatches on the
 * wire tag, a builder setter records a presence bit, and writeTo and getSerializedSize emit only
 * the fields whose bit has reports, caching the size in size.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import java.io.IOException;
import java.util.*;

import static com.google.protobuf.CodedOutputStream.*;

public final class WarMessage {
	/**
	 * WarMessage only holds static extensions and nested types, so it is never instantiated.
	 */
	private WarMessage() {}
	/**
	 * Registers all 28 extensions declared below, numbers 10 to 37. A Msg parsed with a registry
	 * that lacks one of them keeps that field as raw bytes in unknownFields instead of a typed
	 * payload.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
		registry.add(loginRequest);
		registry.add(loginResponse);
		registry.add(preLoginRequest);
		registry.add(preLoginResponse);
		registry.add(serverException);
		registry.add(mailRequest);
		registry.add(mailResponse);
		registry.add(leaderboardRequest);
		registry.add(leaderboardResponse);
		registry.add(billingVerification);
		registry.add(defaultCastleInfoResponse);
		registry.add(heroInfoActionRequest);
		registry.add(itemActionRequest);
		registry.add(trainActionRequest);
		registry.add(vipActionRequest);
		registry.add(loginGiftCollectRequest);
		registry.add(quitWorldMapRequest);
		registry.add(teleportRequest);
		registry.add(teleportResponse);
		registry.add(actionGameResultRequest);
		registry.add(mapInfoUpdatesPush);
		registry.add(randomRewardsResultPush);
		registry.add(chatRequest);
		registry.add(worldChatPush);
		registry.add(allianceChatPush);
		registry.add(blockListRequest);
		registry.add(blockListResponse);
		registry.add(enterSceneRequest);
	}
	/**
	 * Builds a singular message-typed extension of Msg under field number number. d serves both as
	 * the default value returned when the extension is absent and as the prototype used to parse
	 * the payload bytes, and d.getClass() is the runtime type. The null argument is the enum value
	 * map, which a MESSAGE field does not use.
	 */
	private static <T extends MessageLite> GeneratedExtension<Msg, T> ext(T d, int number) {
		return GeneratedMessageLite.newSingularGeneratedExtension(Msg.getDefaultInstance(), d, d, null, number, WireFormat.FieldType.MESSAGE, d.getClass());
	}
	/**
	 * Each extension is created during WarMessage class initialisation and calls the payload's
	 * getDefaultInstance first. On the wire, field 10 with the length-delimited wire type gets tag
	 * 10<<3|2 = 82. Extension numbers must stay distinct within Msg, or two payloads would share a
	 * tag.
	 */
	public static final GeneratedExtension<Msg, WarMessage$LoginRequest> loginRequest = ext(WarMessage$LoginRequest.getDefaultInstance(), 10);
	public static final GeneratedExtension<Msg, LoginResponse> loginResponse = ext(LoginResponse.getDefaultInstance(), 11);
	public static final GeneratedExtension<Msg, WarMessage$PreLoginRequest> preLoginRequest = ext(WarMessage$PreLoginRequest.getDefaultInstance(), 12);
	public static final GeneratedExtension<Msg, PreLoginResponse> preLoginResponse = ext(PreLoginResponse.getDefaultInstance(), 13);
	public static final GeneratedExtension<Msg, ServerException> serverException = ext(ServerException.getDefaultInstance(), 14);
	public static final GeneratedExtension<Msg, MailRequest> mailRequest = ext(MailRequest.getDefaultInstance(), 15);
	public static final GeneratedExtension<Msg, MailResponse> mailResponse = ext(MailResponse.getDefaultInstance(), 16);
	public static final GeneratedExtension<Msg, LeaderboardRequest> leaderboardRequest = ext(LeaderboardRequest.getDefaultInstance(), 17);
	public static final GeneratedExtension<Msg, LeaderboardResponse> leaderboardResponse = ext(LeaderboardResponse.getDefaultInstance(), 18);
	public static final GeneratedExtension<Msg, BillingVerification> billingVerification = ext(BillingVerification.getDefaultInstance(), 19);
	public static final GeneratedExtension<Msg, CastleMessage.DefaultCastleInfoResponse> defaultCastleInfoResponse = ext(CastleMessage.DefaultCastleInfoResponse.getDefaultInstance(), 20);
	public static final GeneratedExtension<Msg, HeroMessage.HeroInfoActionRequest> heroInfoActionRequest = ext(HeroMessage.HeroInfoActionRequest.getDefaultInstance(), 21);
	public static final GeneratedExtension<Msg, ItemMessage.ItemActionRequest> itemActionRequest = ext(ItemMessage.ItemActionRequest.getDefaultInstance(), 22);
	public static final GeneratedExtension<Msg, MilitaryMessage.TrainActionRequest> trainActionRequest = ext(MilitaryMessage.TrainActionRequest.getDefaultInstance(), 23);
	public static final GeneratedExtension<Msg, VipMessage.VipActionRequest> vipActionRequest = ext(VipMessage.VipActionRequest.getDefaultInstance(), 24);
	public static final GeneratedExtension<Msg, LoginGiftMessage.LoginGiftCollectRequest> loginGiftCollectRequest = ext(LoginGiftMessage.LoginGiftCollectRequest.getDefaultInstance(), 25);
	public static final GeneratedExtension<Msg, QuitWorldMapRequest> quitWorldMapRequest = ext(QuitWorldMapRequest.getDefaultInstance(), 26);
	public static final GeneratedExtension<Msg, TeleportRequest> teleportRequest = ext(TeleportRequest.getDefaultInstance(), 27);
	public static final GeneratedExtension<Msg, TeleportResponse> teleportResponse = ext(TeleportResponse.getDefaultInstance(), 28);
	public static final GeneratedExtension<Msg, ActionGameMessage.ActionGameResultRequest> actionGameResultRequest = ext(ActionGameMessage.ActionGameResultRequest.getDefaultInstance(), 29);
	public static final GeneratedExtension<Msg, MapInfoUpdatesPush> mapInfoUpdatesPush = ext(MapInfoUpdatesPush.getDefaultInstance(), 30);
	public static final GeneratedExtension<Msg, RandomRewardsResultPush> randomRewardsResultPush = ext(RandomRewardsResultPush.getDefaultInstance(), 31);
	public static final GeneratedExtension<Msg, ChatRequest> chatRequest = ext(ChatRequest.getDefaultInstance(), 32);
	/**
	 * worldChatPush and allianceChatPush share the payload type CastleMessage$Chat, so only their
	 * field numbers, 33 and 34, separate the two on the wire.
	 */
	public static final GeneratedExtension<Msg, CastleMessage$Chat> worldChatPush = ext(CastleMessage$Chat.getDefaultInstance(), 33);
	public static final GeneratedExtension<Msg, CastleMessage$Chat> allianceChatPush = ext(CastleMessage$Chat.getDefaultInstance(), 34);
	public static final GeneratedExtension<Msg, BlockListRequest> blockListRequest = ext(BlockListRequest.getDefaultInstance(), 35);
	public static final GeneratedExtension<Msg, BlockListResponse> blockListResponse = ext(BlockListResponse.getDefaultInstance(), 36);
	public static final GeneratedExtension<Msg, EnterSceneRequest> enterSceneRequest = ext(EnterSceneRequest.getDefaultInstance(), 37);
	/**
	 * Envelope message holding an optional index plus any number of registered extensions. Parsing
	 * goes through PARSER to the private stream constructor and building goes through Builder, and
	 * both paths set the same presence bit 1 for index.
	 */
	public static final class Msg extends GeneratedMessageLite.ExtendableMessage<Msg> {
		/**
		 * Shared empty instance. getDefaultInstance and both getDefaultInstanceForType methods
		 * return it, and ext uses it as the containing type of every extension.
		 */
		static final Msg defaultInstance = new Msg();
		public static Msg getDefaultInstance() { return defaultInstance; }
		public Msg getDefaultInstanceForType() { return defaultInstance; }
		/**
		 * Each parse creates a fresh Msg through the private stream constructor. Errors surface as
		 * InvalidProtocolBufferException carrying the partially read message.
		 */
		public static final Parser<Msg> PARSER = new AbstractParser<Msg>() {
			public Msg parsePartialFrom(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { return new Msg(in, er); }
		};
		public Parser<Msg> getParserForType() { return PARSER; }
		/**
		 * Bytes of fields that were neither index nor a registered extension. writeTo appends them
		 * last, so they survive a parse and reserialize round trip.
		 */
		ByteString unknownFields = ByteString.EMPTY;
		/**
		 * Presence mask for the message itself; bit 1 means index_ was read or set.
		 */
		int bits;
		int index_;
		Msg() {}
		Msg(Builder b) { super(b); }
		/**
		 * Reads tags until readTag returns 0 at the end of input. Tag 8 is field 1 with the varint
		 * wire type (1<<3|0). Every other tag goes to parseUnknownField, which stores registered
		 * extensions and copies the rest into u. A false result from it, as for an end-group tag,
		 * ends construction early.
		 */
		private Msg(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException {
			ByteString.Output uo = ByteString.newOutput();
			CodedOutputStream u = CodedOutputStream.newInstance(uo);
			try {
				for (int t; (t = in.readTag()) != 0; ) switch (t) {
					case 8: index_ = in.readInt32(); bits |= 1; break;
					default: if (!parseUnknownField(in, u, er, t)) return;
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaching this lets Builder.mergeFrom recover the fields read before the
				// failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Plain I/O errors are wrapped, so the parser throws only
				// InvalidProtocolBufferException.
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs on success and failure alike, so unknownFields and the frozen extension set
				// are filled in even on a partially read message. u writes only to the in-memory
				// uo, and a flush exception here is dropped.
				try { u.flush(); } catch (IOException e) {}
				unknownFields = uo.toByteString();
				makeExtensionsImmutable();
			}
		}
		/**
		 * Needed to tell an unset index from one set to 0, since getIndex returns 0 in both cases.
		 */
		public boolean hasIndex() { return (bits & 1) != 0; }
		public int getIndex() { return index_; }
		/**
		 * Depends only on the extension payloads; index_ is never required.
		 */
		public final boolean isInitialized() { return extensionsAreInitialized(); }
		public void writeTo(CodedOutputStream o) throws IOException {
			if ((bits & 1) != 0) o.writeInt32(1, index_);
			// 536870912 is 2^29, one past the largest legal field number, so every extension
			// present is written after index and before the unknown bytes.
			newExtensionWriter().writeUntil(536870912, o);
			o.writeRawBytes(unknownFields);
		}
		/**
		 * Cached serialized size, -1 until first computed. Nothing resets it, so it relies on
		 * bits, index_ and unknownFields staying unchanged once getSerializedSize has run.
		 */
		int size = -1;
		/**
		 * Example: index 3 with no extensions or unknown bytes gives computeInt32Size(1, 3) = 1
		 * tag byte + 1 varint byte = 2, which is then stored in size.
		 */
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size() + extensionsSerializedSize();
			if ((bits & 1) != 0) s += CodedOutputStream.computeInt32Size(1, index_);
			return size = s;
		}
		/**
		 * Uses the given registry to decode payloads; with an empty registry every extension stays
		 * as raw bytes.
		 */
		public static Msg parseFrom(byte[] data, ExtensionRegistryLite er) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, er); }
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		/**
		 * Goes through mergeFrom, so only p's present index plus its extensions and unknown bytes
		 * are carried over.
		 */
		public static Builder newBuilder(Msg p) { return new Builder().mergeFrom(p); }
		public Builder toBuilder() { return newBuilder(this); }
		/**
		 * Mutable counterpart of Msg with its own presence mask; buildPartial snapshots it into a
		 * new Msg.
		 */
		public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<Msg, Builder> {
			int bits;
			int index_;
			/**
			 * super.clear() drops the extension values held by the builder; the line after it
			 * resets index and its bit.
			 */
			public Builder clear() { super.clear(); bits = index_ = 0; return this; }
			public Builder clone() { return new Builder().mergeFrom(buildPartial()); }
			public Msg getDefaultInstanceForType() { return defaultInstance; }
			public boolean isInitialized() { return extensionsAreInitialized(); }
			/**
			 * Fails when any extension payload reports itself uninitialized, checked through the
			 * built message's isInitialized.
			 */
			public Msg build() {
				Msg m = buildPartial();
				if (!m.isInitialized()) throw newUninitializedMessageException(m);
				return m;
			}
			/**
			 * The Msg(Builder) constructor hands the builder's extension values to the message
			 * through super(b), and the fields below are then copied by hand. Later builder
			 * changes to index_ do not reach m, because ints are copied by value and ByteString is
			 * immutable.
			 */
			public Msg buildPartial() {
				Msg m = new Msg(this);
				m.bits = bits;
				m.index_ = index_;
				m.unknownFields = getUnknownFields();
				return m;
			}
			/**
			 * index is overwritten only when o has it. Extension values merge through
			 * mergeExtensionFields, and o's unknown bytes are appended after this builder's.
			 */
			public Builder mergeFrom(Msg o) {
				if (o.hasIndex()) setIndex(o.index_);
				mergeExtensionFields(o);
				return setUnknownFields(getUnknownFields().concat(o.unknownFields));
			}
			/**
			 * Parses a whole Msg and then merges it. On failure, the partial message, if any, is
			 * merged before the exception is rethrown, so fields read before the error remain in
			 * the builder.
			 */
			public Builder mergeFrom(CodedInputStream in, ExtensionRegistryLite er) throws IOException {
				try {
					return mergeFrom(PARSER.parsePartialFrom(in, er));
				} catch (InvalidProtocolBufferException e) {
					if (e.getUnfinishedMessage() != null) mergeFrom((Msg) e.getUnfinishedMessage());
					throw e;
				}
			}
			/**
			 * Records bit 1, which hasIndex, writeTo, getSerializedSize and mergeFrom all test.
			 */
			public Builder setIndex(int v) { index_ = v; bits |= 1; return this; }
		}
	}
	/**
	 * Error payload with a single optional string, reason, in field 1.
	 */
	public static final class ServerException extends LiteMessage<ServerException, ServerException.Builder> {
		static final ServerException defaultInstance = new ServerException();
		public static ServerException getDefaultInstance() { return defaultInstance; }
		public ServerException getDefaultInstanceForType() { return defaultInstance; }
		/**
		 * PARSER is made by parser from a reference to the private stream constructor, which
		 * delegates to parse.
		 */
		public static final Parser<ServerException> PARSER = parser(ServerException::new);
		public Parser<ServerException> getParserForType() { return PARSER; }
		String reason_ = "";
		ServerException() {}
		private ServerException(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		/**
		 * Called once per tag during parse. A recognised tag stores its value and returns mark(t);
		 * any other tag returns false so LiteMessage handles it. Tag 10 is field 1 with the
		 * length-delimited wire type (1<<3|2).
		 */
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 10: reason_ = in.readString(); break;
			default: return false;
			}
			return mark(t);
		}
		public String getReason() { return reason_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			// Presence decides output: reason is written only when bit 1 is set, which setReason
			// records through set(1).
			if (has(1)) o.writeString(1, reason_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			// Example: reason "abc" adds computeStringSize(1, "abc") = 1 tag byte + 1 length byte
			// + 3 bytes = 5.
			if (has(1)) s += computeStringSize(1, reason_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(ServerException p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<ServerException, Builder> {
			Builder() { super(ServerException::new); }
			/**
			 * Passes bit 1 to set. writeTo and getSerializedSize test the same bit through has(1),
			 * so a field's bit must match in all three places.
			 */
			public Builder setReason(String v) { r.reason_ = v; return set(1); }
		}
	}
	/**
	 * Reply to the pre-login request carrying two optional strings, fields 1 and 2 with presence
	 * bits 1 and 2.
	 */
	public static final class PreLoginResponse extends LiteMessage<PreLoginResponse, PreLoginResponse.Builder> {
		static final PreLoginResponse defaultInstance = new PreLoginResponse();
		public static PreLoginResponse getDefaultInstance() { return defaultInstance; }
		public PreLoginResponse getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<PreLoginResponse> PARSER = parser(PreLoginResponse::new);
		public Parser<PreLoginResponse> getParserForType() { return PARSER; }
		String lastCSVmd5Md5_ = "";
		String lastCSVUpdateTime_ = "";
		PreLoginResponse() {}
		private PreLoginResponse(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 10: lastCSVmd5Md5_ = in.readString(); break;
			// Tag 18 is field 2, length-delimited (2<<3|2).
			case 18: lastCSVUpdateTime_ = in.readString(); break;
			default: return false;
			}
			return mark(t);
		}
		public String getLastCSVmd5Md5() { return lastCSVmd5Md5_; }
		public String getLastCSVUpdateTime() { return lastCSVUpdateTime_; }
		/**
		 * Fields are written in field-number order and then the unknown bytes, the same parts
		 * summed in getSerializedSize.
		 */
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeString(1, lastCSVmd5Md5_);
			if (has(2)) o.writeString(2, lastCSVUpdateTime_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeStringSize(1, lastCSVmd5Md5_);
			if (has(2)) s += computeStringSize(2, lastCSVUpdateTime_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(PreLoginResponse p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<PreLoginResponse, Builder> {
			Builder() { super(PreLoginResponse::new); }
			public Builder setLastCSVmd5Md5(String v) { r.lastCSVmd5Md5_ = v; return set(1); }
			public Builder setLastCSVUpdateTime(String v) { r.lastCSVUpdateTime_ = v; return set(2); }
		}
	}
	/**
	 * Login reply holding a success flag, an optional reason, a partition count, a server
	 * timestamp and a nested UserData. Presence bits double per field (1, 2, 4, 8, 16) while field
	 * numbers run from 1 to 5, so each field's bit is 1 << (field - 1).
	 */
	public static final class LoginResponse extends LiteMessage<LoginResponse, LoginResponse.Builder> {
		static final LoginResponse defaultInstance = new LoginResponse();
		public static LoginResponse getDefaultInstance() { return defaultInstance; }
		public LoginResponse getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<LoginResponse> PARSER = parser(LoginResponse::new);
		public Parser<LoginResponse> getParserForType() { return PARSER; }
		boolean success_;
		String reason_ = "";
		int totalPartitionSize_;
		long serverTimeStamp_;
		UserData data_ = UserData.getDefaultInstance();
		LoginResponse() {}
		private LoginResponse(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: success_ = in.readBool(); break;
			case 18: reason_ = in.readString(); break;
			case 24: totalPartitionSize_ = in.readInt32(); break;
			// Tag 32 is field 4 with the varint wire type; readInt64 keeps the full 64-bit value.
			case 32: serverTimeStamp_ = in.readInt64(); break;
			// Tag 42 is field 5, length-delimited. The newly parsed UserData goes to merged
			// together with the current data_ and bit 16, the same bit that gates field 5 in
			// writeTo and isInitialized.
			case 42: data_ = merged(data_, in.readMessage(UserData.PARSER, er), 16); break;
			default: return false;
			}
			return mark(t);
		}
		public boolean getSuccess() { return success_; }
		/**
		 * Lets callers tell a reason that was never sent from one that was.
		 */
		public boolean hasReason() { return has(2); }
		public String getReason() { return reason_; }
		public int getTotalPartitionSize() { return totalPartitionSize_; }
		public long getServerTimeStamp() { return serverTimeStamp_; }
		public UserData getData() { return data_; }
		/**
		 * The nested UserData is checked only when present; an absent data_ never makes the
		 * response uninitialized.
		 */
		public boolean isInitialized() { return !has(16) || data_.isInitialized(); }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeBool(1, success_);
			if (has(2)) o.writeString(2, reason_);
			// Bit 4 gates field 3 and bit 8 gates field 4, so bit values and field numbers differ
			// here; the setter, writeTo and getSerializedSize must agree on both.
			if (has(4)) o.writeInt32(3, totalPartitionSize_);
			if (has(8)) o.writeInt64(4, serverTimeStamp_);
			if (has(16)) o.writeMessage(5, data_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeBoolSize(1, success_);
			if (has(2)) s += computeStringSize(2, reason_);
			if (has(4)) s += computeInt32Size(3, totalPartitionSize_);
			// Example: timestamp 1 costs computeInt64Size(4, 1) = 2 bytes. Any negative timestamp
			// costs 1 + 10 = 11, because int64 varints sign-extend to ten bytes.
			if (has(8)) s += computeInt64Size(4, serverTimeStamp_);
			if (has(16)) s += computeMessageSize(5, data_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(LoginResponse p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<LoginResponse, Builder> {
			Builder() { super(LoginResponse::new); }
			public Builder setSuccess(boolean v) { r.success_ = v; return set(1); }
			public Builder setReason(String v) { r.reason_ = v; return set(2); }
			public Builder setTotalPartitionSize(int v) { r.totalPartitionSize_ = v; return set(4); }
			public Builder setServerTimeStamp(long v) { r.serverTimeStamp_ = v; return set(8); }
			/**
			 * Replaces any earlier data_ outright; only the parse path combines values through
			 * merged.
			 */
			public Builder setData(UserData v) { r.data_ = v; return set(16); }
		}
	}
	/**
	 * Player snapshot holding name, id, rename flag, partition, x/y position, and nested mail and
	 * castle info. Presence bits 1 through 128 map to fields 1 through 8 in order.
	 */
	public static final class UserData extends LiteMessage<UserData, UserData.Builder> {
		static final UserData defaultInstance = new UserData();
		public static UserData getDefaultInstance() { return defaultInstance; }
		public UserData getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<UserData> PARSER = parser(UserData::new);
		public Parser<UserData> getParserForType() { return PARSER; }
		String name_ = "";
		int id_;
		boolean isNameChanged_;
		int partition_;
		int x_;
		int y_;
		MailMessage.MailInfo mailInfo_ = MailMessage.MailInfo.getDefaultInstance();
		CastleMessage.CastleInfo castleInfo_ = CastleMessage.CastleInfo.getDefaultInstance();
		UserData() {}
		private UserData(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 10: name_ = in.readString(); break;
			case 16: id_ = in.readInt32(); break;
			case 24: isNameChanged_ = in.readBool(); break;
			case 32: partition_ = in.readInt32(); break;
			case 40: x_ = in.readInt32(); break;
			case 48: y_ = in.readInt32(); break;
			// Fields 7 and 8 are nested messages (tags 58 and 66), and each passes its own
			// presence bit, 64 or 128, to merged.
			case 58: mailInfo_ = merged(mailInfo_, in.readMessage(MailMessage.MailInfo.PARSER, er), 64); break;
			case 66: castleInfo_ = merged(castleInfo_, in.readMessage(CastleMessage.CastleInfo.PARSER, er), 128); break;
			default: return false;
			}
			return mark(t);
		}
		public String getName() { return name_; }
		public int getId() { return id_; }
		public boolean getIsNameChanged() { return isNameChanged_; }
		public int getPartition() { return partition_; }
		public int getX() { return x_; }
		public int getY() { return y_; }
		public MailMessage.MailInfo getMailInfo() { return mailInfo_; }
		/**
		 * Only castle info has a has method; presence of the other fields is visible only through
		 * the bits used in writeTo.
		 */
		public boolean hasCastleInfo() { return has(128); }
		public CastleMessage.CastleInfo getCastleInfo() { return castleInfo_; }
		/**
		 * Depends only on castleInfo_, and only when bit 128 is set; mailInfo_ does not affect the
		 * result.
		 */
		public boolean isInitialized() { return !has(128) || castleInfo_.isInitialized(); }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeString(1, name_);
			if (has(2)) o.writeInt32(2, id_);
			if (has(4)) o.writeBool(3, isNameChanged_);
			if (has(8)) o.writeInt32(4, partition_);
			// x and y are int32, so a negative coordinate is written as a 10-byte varint after its
			// tag byte.
			if (has(16)) o.writeInt32(5, x_);
			if (has(32)) o.writeInt32(6, y_);
			if (has(64)) o.writeMessage(7, mailInfo_);
			if (has(128)) o.writeMessage(8, castleInfo_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeStringSize(1, name_);
			if (has(2)) s += computeInt32Size(2, id_);
			if (has(4)) s += computeBoolSize(3, isNameChanged_);
			if (has(8)) s += computeInt32Size(4, partition_);
			if (has(16)) s += computeInt32Size(5, x_);
			if (has(32)) s += computeInt32Size(6, y_);
			if (has(64)) s += computeMessageSize(7, mailInfo_);
			// computeMessageSize adds a tag and a length prefix to the nested message's own
			// getSerializedSize, so this total depends on the sizes cached in mailInfo_ and
			// castleInfo_.
			if (has(128)) s += computeMessageSize(8, castleInfo_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(UserData p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<UserData, Builder> {
			Builder() { super(UserData::new); }
			public Builder setName(String v) { r.name_ = v; return set(1); }
			public Builder setId(int v) { r.id_ = v; return set(2); }
			public Builder setIsNameChanged(boolean v) { r.isNameChanged_ = v; return set(4); }
			public Builder setPartition(int v) { r.partition_ = v; return set(8); }
			public Builder setX(int v) { r.x_ = v; return set(16); }
			public Builder setY(int v) { r.y_ = v; return set(32); }
			public Builder setMailInfo(MailMessage.MailInfo v) { r.mailInfo_ = v; return set(64); }
			/**
			 * Setting bit 128 here makes isInitialized consult v.
			 */
			public Builder setCastleInfo(CastleMessage.CastleInfo v) { r.castleInfo_ = v; return set(128); }
		}
	}
	/**
	 * Mail operation request with an operation type, mails to act on, a paging key and a load
	 * category. The mails list is repeated, has no presence bit and is written element by element
	 * in insertion order.
	 */
	public static final class MailRequest extends LiteMessage<MailRequest, MailRequest.Builder> {
		static final MailRequest defaultInstance = new MailRequest();
		public static MailRequest getDefaultInstance() { return defaultInstance; }
		public MailRequest getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<MailRequest> PARSER = parser(MailRequest::new);
		public Parser<MailRequest> getParserForType() { return PARSER; }
		/**
		 * Both enum defaults are the first constants, number 0, and the getters return them even
		 * when bit 1 or bit 8 is unset.
		 */
		MailRequest.MailRequestType requestType_ = MailRequest.MailRequestType.compose;
		List<MailMessage.Mail> mails_ = new ArrayList<>();
		long exclusiveStartingKey_;
		MailRequest.MailLoadType loadType_ = MailRequest.MailLoadType.normal;
		MailRequest() {}
		private MailRequest(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// valueOf returns null for a number outside the constants. For example, 6 is out of
			// range because compose through markAsRead are 0 to 5. The number is then handed with
			// the tag to unknown, and requestType_ keeps its previous value.
			case 8: { int v = in.readEnum(); MailRequest.MailRequestType e = MailRequest.MailRequestType.valueOf(v); if (e == null) return unknown(u, t, v); requestType_ = e; break; }
			// Each occurrence of tag 18 appends one Mail, so repeated or duplicate entries are
			// kept in wire order.
			case 18: mails_.add(in.readMessage(MailMessage.Mail.PARSER, er)); break;
			case 24: exclusiveStartingKey_ = in.readInt64(); break;
			case 32: { int v = in.readEnum(); MailRequest.MailLoadType e = MailRequest.MailLoadType.valueOf(v); if (e == null) return unknown(u, t, v); loadType_ = e; break; }
			default: return false;
			}
			return mark(t);
		}
		public MailRequest.MailRequestType getRequestType() { return requestType_; }
		/**
		 * A read-only view; add or remove calls on it throw UnsupportedOperationException.
		 */
		public List<MailMessage.Mail> getMailsList() { return Collections.unmodifiableList(mails_); }
		public boolean hasExclusiveStartingKey() { return has(4); }
		public long getExclusiveStartingKey() { return exclusiveStartingKey_; }
		public MailRequest.MailLoadType getLoadType() { return loadType_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeEnum(1, requestType_.getNumber());
			for (MailMessage.Mail v : mails_) o.writeMessage(2, v);
			// exclusiveStartingKey uses bit 4 and loadType bit 8 in the setters, has checks and
			// getSerializedSize alike; the repeated field 2 has no bit.
			if (has(4)) o.writeInt64(3, exclusiveStartingKey_);
			if (has(8)) o.writeEnum(4, loadType_.getNumber());
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeEnumSize(1, requestType_.getNumber());
			// Each mail adds its own tag, length prefix and body; an empty list adds nothing.
			for (MailMessage.Mail v : mails_) s += computeMessageSize(2, v);
			if (has(4)) s += computeInt64Size(3, exclusiveStartingKey_);
			if (has(8)) s += computeEnumSize(4, loadType_.getNumber());
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(MailRequest p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<MailRequest, Builder> {
			Builder() { super(MailRequest::new); }
			public Builder setRequestType(MailRequest.MailRequestType v) { r.requestType_ = v; return set(1); }
			/**
			 * Appends without recording a presence bit; an empty list stands for absence.
			 */
			public Builder addMails(MailMessage.Mail v) { r.mails_.add(v); return this; }
			public Builder setExclusiveStartingKey(long v) { r.exclusiveStartingKey_ = v; return set(4); }
			public Builder setLoadType(MailRequest.MailLoadType v) { r.loadType_ = v; return set(8); }
		}
		/**
		 * Wire numbers are ordinals, so inserting or reordering constants changes what numbers
		 * already sent or stored mean. valueOf returns null for negatives and for numbers at or
		 * past values().length.
		 */
		public enum MailRequestType implements Internal.EnumLite {
			compose, load, read, star, delete, markAsRead;
			public int getNumber() { return ordinal(); }
			public static MailRequestType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
			/**
			 * Lets the protobuf runtime map numbers to constants through the same valueOf.
			 */
			public static Internal.EnumLiteMap<MailRequestType> internalGetValueMap() { return MailRequestType::valueOf; }
		}
		/**
		 * Same ordinal scheme: normal 0, report 1, starred 2, sent 3. Any number from 4 up comes
		 * back as null.
		 */
		public enum MailLoadType implements Internal.EnumLite {
			normal, report, starred, sent;
			public int getNumber() { return ordinal(); }
			public static MailLoadType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
			public static Internal.EnumLiteMap<MailLoadType> internalGetValueMap() { return MailLoadType::valueOf; }
		}
	}
	/**
	 * Reply to a mail request holding an outcome flag, failure text, returned mails, a paging key
	 * and mail info. Field 3 is the repeated mails list, so bits 1, 2, 8 and 16 cover fields 1, 2,
	 * 4 and 5.
	 */
	public static final class MailResponse extends LiteMessage<MailResponse, MailResponse.Builder> {
		static final MailResponse defaultInstance = new MailResponse();
		public static MailResponse getDefaultInstance() { return defaultInstance; }
		public MailResponse getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<MailResponse> PARSER = parser(MailResponse::new);
		public Parser<MailResponse> getParserForType() { return PARSER; }
		boolean success_;
		String failReason_ = "";
		List<MailMessage.Mail> mails_ = new ArrayList<>();
		long exclusiveStartingKey_;
		MailMessage.MailInfo mailInfo_ = MailMessage.MailInfo.getDefaultInstance();
		MailResponse() {}
		private MailResponse(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: success_ = in.readBool(); break;
			case 18: failReason_ = in.readString(); break;
			// Tag 26 is field 3, length-delimited; each occurrence appends one Mail.
			case 26: mails_.add(in.readMessage(MailMessage.Mail.PARSER, er)); break;
			case 32: exclusiveStartingKey_ = in.readInt64(); break;
			case 42: mailInfo_ = merged(mailInfo_, in.readMessage(MailMessage.MailInfo.PARSER, er), 16); break;
			default: return false;
			}
			return mark(t);
		}
		public boolean getSuccess() { return success_; }
		public String getFailReason() { return failReason_; }
		public List<MailMessage.Mail> getMailsList() { return Collections.unmodifiableList(mails_); }
		/**
		 * Tells an absent key apart from a key of 0.
		 */
		public boolean hasExclusiveStartingKey() { return has(8); }
		public long getExclusiveStartingKey() { return exclusiveStartingKey_; }
		public MailMessage.MailInfo getMailInfo() { return mailInfo_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeBool(1, success_);
			if (has(2)) o.writeString(2, failReason_);
			for (MailMessage.Mail v : mails_) o.writeMessage(3, v);
			if (has(8)) o.writeInt64(4, exclusiveStartingKey_);
			if (has(16)) o.writeMessage(5, mailInfo_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeBoolSize(1, success_);
			if (has(2)) s += computeStringSize(2, failReason_);
			for (MailMessage.Mail v : mails_) s += computeMessageSize(3, v);
			if (has(8)) s += computeInt64Size(4, exclusiveStartingKey_);
			if (has(16)) s += computeMessageSize(5, mailInfo_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(MailResponse p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<MailResponse, Builder> {
			Builder() { super(MailResponse::new); }
			public Builder setSuccess(boolean v) { r.success_ = v; return set(1); }
			public Builder setFailReason(String v) { r.failReason_ = v; return set(2); }
			public Builder addMails(MailMessage.Mail v) { r.mails_.add(v); return this; }
			public Builder setExclusiveStartingKey(long v) { r.exclusiveStartingKey_ = v; return set(8); }
			public Builder setMailInfo(MailMessage.MailInfo v) { r.mailInfo_ = v; return set(16); }
		}
	}
	/**
	 * Asks for one leaderboard kind. An unset type, or one arriving with an unknown number, reads
	 * back as player, number 0.
	 */
	public static final class LeaderboardRequest extends LiteMessage<LeaderboardRequest, LeaderboardRequest.Builder> {
		static final LeaderboardRequest defaultInstance = new LeaderboardRequest();
		public static LeaderboardRequest getDefaultInstance() { return defaultInstance; }
		public LeaderboardRequest getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<LeaderboardRequest> PARSER = parser(LeaderboardRequest::new);
		public Parser<LeaderboardRequest> getParserForType() { return PARSER; }
		LeaderboardRequest.LeaderboardRequestType type_ = LeaderboardRequest.LeaderboardRequestType.player;
		LeaderboardRequest() {}
		private LeaderboardRequest(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			// Only 0 to 2 map to constants; other numbers go to unknown and type_ is left
			// unchanged.
			case 8: { int v = in.readEnum(); LeaderboardRequest.LeaderboardRequestType e = LeaderboardRequest.LeaderboardRequestType.valueOf(v); if (e == null) return unknown(u, t, v); type_ = e; break; }
			default: return false;
			}
			return mark(t);
		}
		public LeaderboardRequest.LeaderboardRequestType getType() { return type_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeEnum(1, type_.getNumber());
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			// Example: guild, number 1, gives computeEnumSize(1, 1) = 1 tag byte + 1 varint byte =
			// 2.
			if (has(1)) s += computeEnumSize(1, type_.getNumber());
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(LeaderboardRequest p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<LeaderboardRequest, Builder> {
			Builder() { super(LeaderboardRequest::new); }
			public Builder setType(LeaderboardRequest.LeaderboardRequestType v) { r.type_ = v; return set(1); }
		}
		public enum LeaderboardRequestType implements Internal.EnumLite {
			player, guild, npcKill;
			public int getNumber() { return ordinal(); }
			public static LeaderboardRequestType valueOf(int n) { return n < 0 || n >= values().length ? null : values()[n]; }
			public static Internal.EnumLiteMap<LeaderboardRequestType> internalGetValueMap() { return LeaderboardRequestType::valueOf; }
		}
	}
	/**
	 * Leaderboard reply with three repeated lists of castle info, guild info and scored castle
	 * info. Only success carries a presence bit.
	 */
	public static final class LeaderboardResponse extends LiteMessage<LeaderboardResponse, LeaderboardResponse.Builder> {
		static final LeaderboardResponse defaultInstance = new LeaderboardResponse();
		public static LeaderboardResponse getDefaultInstance() { return defaultInstance; }
		public LeaderboardResponse getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<LeaderboardResponse> PARSER = parser(LeaderboardResponse::new);
		public Parser<LeaderboardResponse> getParserForType() { return PARSER; }
		boolean success_;
		List<CastleMessage.CastleInfo> topPlayers_ = new ArrayList<>();
		List<CastleMessage$GuildInfo> topGuilds_ = new ArrayList<>();
		List<CastleMessage.ScoredCastleInfo> topScoredPlayers_ = new ArrayList<>();
		LeaderboardResponse() {}
		private LeaderboardResponse(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: success_ = in.readBool(); break;
			case 18: topPlayers_.add(in.readMessage(CastleMessage.CastleInfo.PARSER, er)); break;
			case 26: topGuilds_.add(in.readMessage(CastleMessage$GuildInfo.PARSER, er)); break;
			case 34: topScoredPlayers_.add(in.readMessage(CastleMessage.ScoredCastleInfo.PARSER, er)); break;
			default: return false;
			}
			return mark(t);
		}
		public boolean getSuccess() { return success_; }
		public List<CastleMessage.CastleInfo> getTopPlayersList() { return Collections.unmodifiableList(topPlayers_); }
		public List<CastleMessage$GuildInfo> getTopGuildsList() { return Collections.unmodifiableList(topGuilds_); }
		public List<CastleMessage.ScoredCastleInfo> getTopScoredPlayersList() { return Collections.unmodifiableList(topScoredPlayers_); }
		/**
		 * Walks all three lists and stops at the first uninitialized element; empty lists pass.
		 */
		public boolean isInitialized() {
			for (CastleMessage.CastleInfo v : topPlayers_) if (!v.isInitialized()) return false;
			for (CastleMessage$GuildInfo v : topGuilds_) if (!v.isInitialized()) return false;
			for (CastleMessage.ScoredCastleInfo v : topScoredPlayers_) if (!v.isInitialized()) return false;
			return true;
		}
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeBool(1, success_);
			// Lists are written grouped by field number, 2 then 3 then 4, whatever order elements
			// were added across lists.
			for (CastleMessage.CastleInfo v : topPlayers_) o.writeMessage(2, v);
			for (CastleMessage$GuildInfo v : topGuilds_) o.writeMessage(3, v);
			for (CastleMessage.ScoredCastleInfo v : topScoredPlayers_) o.writeMessage(4, v);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeBoolSize(1, success_);
			for (CastleMessage.CastleInfo v : topPlayers_) s += computeMessageSize(2, v);
			for (CastleMessage$GuildInfo v : topGuilds_) s += computeMessageSize(3, v);
			for (CastleMessage.ScoredCastleInfo v : topScoredPlayers_) s += computeMessageSize(4, v);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(LeaderboardResponse p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<LeaderboardResponse, Builder> {
			Builder() { super(LeaderboardResponse::new); }
			public Builder setSuccess(boolean v) { r.success_ = v; return set(1); }
			public Builder addTopPlayers(CastleMessage.CastleInfo v) { r.topPlayers_.add(v); return this; }
			public Builder addTopGuilds(CastleMessage$GuildInfo v) { r.topGuilds_.add(v); return this; }
			public Builder addTopScoredPlayers(CastleMessage.ScoredCastleInfo v) { r.topScoredPlayers_.add(v); return this; }
		}
	}
	/**
	 * Purchase check payload with four strings plus an embedded WarMessage$LoginRequest. Fields 1
	 * to 4 use bits 1, 2, 4 and 8, and field 5 uses bit 16.
	 */
	public static final class BillingVerification extends LiteMessage<BillingVerification, BillingVerification.Builder> {
		static final BillingVerification defaultInstance = new BillingVerification();
		public static BillingVerification getDefaultInstance() { return defaultInstance; }
		public BillingVerification getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<BillingVerification> PARSER = parser(BillingVerification::new);
		public Parser<BillingVerification> getParserForType() { return PARSER; }
		String packgename_ = "";
		String orderId_ = "";
		String payload_ = "";
		String token_ = "";
		WarMessage$LoginRequest loginRequest_ = WarMessage$LoginRequest.getDefaultInstance();
		BillingVerification() {}
		private BillingVerification(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 10: packgename_ = in.readString(); break;
			case 18: orderId_ = in.readString(); break;
			case 26: payload_ = in.readString(); break;
			case 34: token_ = in.readString(); break;
			// Passes bit 16 to merged, the same bit that gates field 5 in writeTo,
			// getSerializedSize and isInitialized.
			case 42: loginRequest_ = merged(loginRequest_, in.readMessage(WarMessage$LoginRequest.PARSER, er), 16); break;
			default: return false;
			}
			return mark(t);
		}
		public String getPackgename() { return packgename_; }
		public String getOrderId() { return orderId_; }
		public String getPayload() { return payload_; }
		public String getToken() { return token_; }
		public WarMessage$LoginRequest getLoginRequest() { return loginRequest_; }
		/**
		 * Always true when loginRequest_ is absent; otherwise the result is
		 * loginRequest_.isInitialized().
		 */
		public boolean isInitialized() { return !has(16) || loginRequest_.isInitialized(); }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeString(1, packgename_);
			if (has(2)) o.writeString(2, orderId_);
			if (has(4)) o.writeString(3, payload_);
			if (has(8)) o.writeString(4, token_);
			if (has(16)) o.writeMessage(5, loginRequest_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeStringSize(1, packgename_);
			if (has(2)) s += computeStringSize(2, orderId_);
			if (has(4)) s += computeStringSize(3, payload_);
			if (has(8)) s += computeStringSize(4, token_);
			if (has(16)) s += computeMessageSize(5, loginRequest_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(BillingVerification p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<BillingVerification, Builder> {
			Builder() { super(BillingVerification::new); }
			public Builder setPackgename(String v) { r.packgename_ = v; return set(1); }
			public Builder setOrderId(String v) { r.orderId_ = v; return set(2); }
			public Builder setPayload(String v) { r.payload_ = v; return set(4); }
			public Builder setToken(String v) { r.token_ = v; return set(8); }
			public Builder setLoginRequest(WarMessage$LoginRequest v) { r.loginRequest_ = v; return set(16); }
		}
	}
	/**
	 * Teleport target given as three ints and a random flag; fields 1 to 4 use bits 1, 2, 4 and 8.
	 */
	public static final class TeleportRequest extends LiteMessage<TeleportRequest, TeleportRequest.Builder> {
		static final TeleportRequest defaultInstance = new TeleportRequest();
		public static TeleportRequest getDefaultInstance() { return defaultInstance; }
		public TeleportRequest getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<TeleportRequest> PARSER = parser(TeleportRequest::new);
		public Parser<TeleportRequest> getParserForType() { return PARSER; }
		int dp_;
		int dx_;
		int dy_;
		boolean isRandom_;
		TeleportRequest() {}
		private TeleportRequest(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: dp_ = in.readInt32(); break;
			case 16: dx_ = in.readInt32(); break;
			case 24: dy_ = in.readInt32(); break;
			case 32: isRandom_ = in.readBool(); break;
			default: return false;
			}
			return mark(t);
		}
		public int getDp() { return dp_; }
		public int getDx() { return dx_; }
		public int getDy() { return dy_; }
		public boolean getIsRandom() { return isRandom_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeInt32(1, dp_);
			if (has(2)) o.writeInt32(2, dx_);
			if (has(4)) o.writeInt32(3, dy_);
			if (has(8)) o.writeBool(4, isRandom_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeInt32Size(1, dp_);
			// Example: dx = 5 costs 2 bytes, while dx = -1 is sign-extended to a 10-byte varint
			// and costs 11.
			if (has(2)) s += computeInt32Size(2, dx_);
			if (has(4)) s += computeInt32Size(3, dy_);
			if (has(8)) s += computeBoolSize(4, isRandom_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(TeleportRequest p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<TeleportRequest, Builder> {
			Builder() { super(TeleportRequest::new); }
			public Builder setDp(int v) { r.dp_ = v; return set(1); }
			public Builder setDx(int v) { r.dx_ = v; return set(2); }
			public Builder setDy(int v) { r.dy_ = v; return set(4); }
			public Builder setIsRandom(boolean v) { r.isRandom_ = v; return set(8); }
		}
	}
	/**
	 * Teleport outcome plus updated UserData, which is field 2 with bit 2.
	 */
	public static final class TeleportResponse extends LiteMessage<TeleportResponse, TeleportResponse.Builder> {
		static final TeleportResponse defaultInstance = new TeleportResponse();
		public static TeleportResponse getDefaultInstance() { return defaultInstance; }
		public TeleportResponse getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<TeleportResponse> PARSER = parser(TeleportResponse::new);
		public Parser<TeleportResponse> getParserForType() { return PARSER; }
		boolean success_;
		UserData userData_ = UserData.getDefaultInstance();
		TeleportResponse() {}
		private TeleportResponse(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: success_ = in.readBool(); break;
			// Passes bit 2 to merged, matching has(2) in writeTo and isInitialized.
			case 18: userData_ = merged(userData_, in.readMessage(UserData.PARSER, er), 2); break;
			default: return false;
			}
			return mark(t);
		}
		public boolean getSuccess() { return success_; }
		public UserData getUserData() { return userData_; }
		/**
		 * An absent userData_ counts as initialized. A present one must pass
		 * UserData.isInitialized, which looks only at castle info.
		 */
		public boolean isInitialized() { return !has(2) || userData_.isInitialized(); }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeBool(1, success_);
			if (has(2)) o.writeMessage(2, userData_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeBoolSize(1, success_);
			if (has(2)) s += computeMessageSize(2, userData_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(TeleportResponse p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<TeleportResponse, Builder> {
			Builder() { super(TeleportResponse::new); }
			public Builder setSuccess(boolean v) { r.success_ = v; return set(1); }
			public Builder setUserData(UserData v) { r.userData_ = v; return set(2); }
		}
	}
	/**
	 * Has no fields and no read override, so serialization covers only unknownFields; an instance
	 * with none serializes to 0 bytes.
	 */
	public static final class QuitWorldMapRequest extends LiteMessage<QuitWorldMapRequest, QuitWorldMapRequest.Builder> {
		static final QuitWorldMapRequest defaultInstance = new QuitWorldMapRequest();
		public static QuitWorldMapRequest getDefaultInstance() { return defaultInstance; }
		public QuitWorldMapRequest getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<QuitWorldMapRequest> PARSER = parser(QuitWorldMapRequest::new);
		public Parser<QuitWorldMapRequest> getParserForType() { return PARSER; }
		QuitWorldMapRequest() {}
		private QuitWorldMapRequest(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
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
		public static Builder newBuilder(QuitWorldMapRequest p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<QuitWorldMapRequest, Builder> {
			Builder() { super(QuitWorldMapRequest::new); }
		}
	}
	/**
	 * One castle entry on the map: name, partition, x, y and level as fields 1 to 5 with bits 1 to
	 * 16.
	 */
	public static final class MapCastle extends LiteMessage<MapCastle, MapCastle.Builder> {
		static final MapCastle defaultInstance = new MapCastle();
		public static MapCastle getDefaultInstance() { return defaultInstance; }
		public MapCastle getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<MapCastle> PARSER = parser(MapCastle::new);
		public Parser<MapCastle> getParserForType() { return PARSER; }
		String name_ = "";
		int partition_;
		int x_;
		int y_;
		int level_;
		MapCastle() {}
		private MapCastle(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 10: name_ = in.readString(); break;
			case 16: partition_ = in.readInt32(); break;
			case 24: x_ = in.readInt32(); break;
			case 32: y_ = in.readInt32(); break;
			case 40: level_ = in.readInt32(); break;
			default: return false;
			}
			return mark(t);
		}
		public String getName() { return name_; }
		public int getPartition() { return partition_; }
		public int getX() { return x_; }
		public int getY() { return y_; }
		public int getLevel() { return level_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeString(1, name_);
			if (has(2)) o.writeInt32(2, partition_);
			if (has(4)) o.writeInt32(3, x_);
			if (has(8)) o.writeInt32(4, y_);
			if (has(16)) o.writeInt32(5, level_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeStringSize(1, name_);
			if (has(2)) s += computeInt32Size(2, partition_);
			if (has(4)) s += computeInt32Size(3, x_);
			if (has(8)) s += computeInt32Size(4, y_);
			if (has(16)) s += computeInt32Size(5, level_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(MapCastle p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<MapCastle, Builder> {
			Builder() { super(MapCastle::new); }
			public Builder setName(String v) { r.name_ = v; return set(1); }
			public Builder setPartition(int v) { r.partition_ = v; return set(2); }
			public Builder setX(int v) { r.x_ = v; return set(4); }
			public Builder setY(int v) { r.y_ = v; return set(8); }
			public Builder setLevel(int v) { r.level_ = v; return set(16); }
		}
	}
	/**
	 * Push of castle entries as a repeated MapCastle list in field 1 (tag 10), with no presence
	 * bit.
	 */
	public static final class MapInfoUpdatesPush extends LiteMessage<MapInfoUpdatesPush, MapInfoUpdatesPush.Builder> {
		static final MapInfoUpdatesPush defaultInstance = new MapInfoUpdatesPush();
		public static MapInfoUpdatesPush getDefaultInstance() { return defaultInstance; }
		public MapInfoUpdatesPush getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<MapInfoUpdatesPush> PARSER = parser(MapInfoUpdatesPush::new);
		public Parser<MapInfoUpdatesPush> getParserForType() { return PARSER; }
		List<MapCastle> castles_ = new ArrayList<>();
		MapInfoUpdatesPush() {}
		private MapInfoUpdatesPush(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 10: castles_.add(in.readMessage(MapCastle.PARSER, er)); break;
			default: return false;
			}
			return mark(t);
		}
		public List<MapCastle> getCastlesList() { return Collections.unmodifiableList(castles_); }
		public void writeTo(CodedOutputStream o) throws IOException {
			for (MapCastle v : castles_) o.writeMessage(1, v);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			// Example: one castle whose body is 4 bytes adds 1 tag + 1 length + 4 = 6.
			for (MapCastle v : castles_) s += computeMessageSize(1, v);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(MapInfoUpdatesPush p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<MapInfoUpdatesPush, Builder> {
			Builder() { super(MapInfoUpdatesPush::new); }
			public Builder addCastles(MapCastle v) { r.castles_.add(v); return this; }
		}
	}
	/**
	 * One reward holding an int32 item id in field 1 and an int64 amount in field 2, so amounts
	 * outside the int range still fit.
	 */
	public static final class RandomRewardsResult extends LiteMessage<RandomRewardsResult, RandomRewardsResult.Builder> {
		static final RandomRewardsResult defaultInstance = new RandomRewardsResult();
		public static RandomRewardsResult getDefaultInstance() { return defaultInstance; }
		public RandomRewardsResult getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<RandomRewardsResult> PARSER = parser(RandomRewardsResult::new);
		public Parser<RandomRewardsResult> getParserForType() { return PARSER; }
		int itemId_;
		long amount_;
		RandomRewardsResult() {}
		private RandomRewardsResult(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: itemId_ = in.readInt32(); break;
			case 16: amount_ = in.readInt64(); break;
			default: return false;
			}
			return mark(t);
		}
		public int getItemId() { return itemId_; }
		public long getAmount() { return amount_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeInt32(1, itemId_);
			if (has(2)) o.writeInt64(2, amount_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeInt32Size(1, itemId_);
			if (has(2)) s += computeInt64Size(2, amount_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(RandomRewardsResult p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<RandomRewardsResult, Builder> {
			Builder() { super(RandomRewardsResult::new); }
			public Builder setItemId(int v) { r.itemId_ = v; return set(1); }
			public Builder setAmount(long v) { r.amount_ = v; return set(2); }
		}
	}
	/**
	 * List of rewards in field 1, written in the order they were added or read.
	 */
	public static final class RandomRewardsResultPush extends LiteMessage<RandomRewardsResultPush, RandomRewardsResultPush.Builder> {
		static final RandomRewardsResultPush defaultInstance = new RandomRewardsResultPush();
		public static RandomRewardsResultPush getDefaultInstance() { return defaultInstance; }
		public RandomRewardsResultPush getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<RandomRewardsResultPush> PARSER = parser(RandomRewardsResultPush::new);
		public Parser<RandomRewardsResultPush> getParserForType() { return PARSER; }
		List<RandomRewardsResult> results_ = new ArrayList<>();
		RandomRewardsResultPush() {}
		private RandomRewardsResultPush(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 10: results_.add(in.readMessage(RandomRewardsResult.PARSER, er)); break;
			default: return false;
			}
			return mark(t);
		}
		public List<RandomRewardsResult> getResultsList() { return Collections.unmodifiableList(results_); }
		public void writeTo(CodedOutputStream o) throws IOException {
			for (RandomRewardsResult v : results_) o.writeMessage(1, v);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			for (RandomRewardsResult v : results_) s += computeMessageSize(1, v);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(RandomRewardsResultPush p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<RandomRewardsResultPush, Builder> {
			Builder() { super(RandomRewardsResultPush::new); }
			public Builder addResults(RandomRewardsResult v) { r.results_.add(v); return this; }
		}
	}
	/**
	 * Chat text plus the toAlliance flag, fields 1 and 2 with bits 1 and 2.
	 */
	public static final class ChatRequest extends LiteMessage<ChatRequest, ChatRequest.Builder> {
		static final ChatRequest defaultInstance = new ChatRequest();
		public static ChatRequest getDefaultInstance() { return defaultInstance; }
		public ChatRequest getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<ChatRequest> PARSER = parser(ChatRequest::new);
		public Parser<ChatRequest> getParserForType() { return PARSER; }
		String msg_ = "";
		boolean toAlliance_;
		ChatRequest() {}
		private ChatRequest(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 10: msg_ = in.readString(); break;
			case 16: toAlliance_ = in.readBool(); break;
			default: return false;
			}
			return mark(t);
		}
		public String getMsg() { return msg_; }
		public boolean getToAlliance() { return toAlliance_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeString(1, msg_);
			if (has(2)) o.writeBool(2, toAlliance_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeStringSize(1, msg_);
			// Example: msg "hi" with the flag set gives 4 + computeBoolSize(2, true) = 4 + 2 = 6
			// bytes.
			if (has(2)) s += computeBoolSize(2, toAlliance_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(ChatRequest p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<ChatRequest, Builder> {
			Builder() { super(ChatRequest::new); }
			public Builder setMsg(String v) { r.msg_ = v; return set(1); }
			public Builder setToAlliance(boolean v) { r.toAlliance_ = v; return set(2); }
		}
	}
	/**
	 * Three optional strings, each with a has method, so a receiver can tell which of filter,
	 * block and unblock were actually sent.
	 */
	public static final class BlockListRequest extends LiteMessage<BlockListRequest, BlockListRequest.Builder> {
		static final BlockListRequest defaultInstance = new BlockListRequest();
		public static BlockListRequest getDefaultInstance() { return defaultInstance; }
		public BlockListRequest getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<BlockListRequest> PARSER = parser(BlockListRequest::new);
		public Parser<BlockListRequest> getParserForType() { return PARSER; }
		String filter_ = "";
		String block_ = "";
		String unblock_ = "";
		BlockListRequest() {}
		private BlockListRequest(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 10: filter_ = in.readString(); break;
			case 18: block_ = in.readString(); break;
			case 26: unblock_ = in.readString(); break;
			default: return false;
			}
			return mark(t);
		}
		public boolean hasFilter() { return has(1); }
		public String getFilter() { return filter_; }
		public boolean hasBlock() { return has(2); }
		public String getBlock() { return block_; }
		public boolean hasUnblock() { return has(4); }
		public String getUnblock() { return unblock_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeString(1, filter_);
			if (has(2)) o.writeString(2, block_);
			if (has(4)) o.writeString(3, unblock_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			if (has(1)) s += computeStringSize(1, filter_);
			if (has(2)) s += computeStringSize(2, block_);
			if (has(4)) s += computeStringSize(3, unblock_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(BlockListRequest p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<BlockListRequest, Builder> {
			Builder() { super(BlockListRequest::new); }
			public Builder setFilter(String v) { r.filter_ = v; return set(1); }
			public Builder setBlock(String v) { r.block_ = v; return set(2); }
			public Builder setUnblock(String v) { r.unblock_ = v; return set(4); }
		}
	}
	/**
	 * Repeated string field 1. Each name is written as its own tag, length and bytes entry, and
	 * duplicates are kept.
	 */
	public static final class BlockListResponse extends LiteMessage<BlockListResponse, BlockListResponse.Builder> {
		static final BlockListResponse defaultInstance = new BlockListResponse();
		public static BlockListResponse getDefaultInstance() { return defaultInstance; }
		public BlockListResponse getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<BlockListResponse> PARSER = parser(BlockListResponse::new);
		public Parser<BlockListResponse> getParserForType() { return PARSER; }
		List<String> names_ = new ArrayList<>();
		BlockListResponse() {}
		private BlockListResponse(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 10: names_.add(in.readString()); break;
			default: return false;
			}
			return mark(t);
		}
		public List<String> getNamesList() { return Collections.unmodifiableList(names_); }
		public void writeTo(CodedOutputStream o) throws IOException {
			for (String v : names_) o.writeString(1, v);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			// Example: names "a" and "bc" cost 3 + 4 = 7 bytes.
			for (String v : names_) s += computeStringSize(1, v);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(BlockListResponse p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<BlockListResponse, Builder> {
			Builder() { super(BlockListResponse::new); }
			public Builder addNames(String v) { r.names_.add(v); return this; }
		}
	}
	/**
	 * A single int32 scene, field 1 with bit 1.
	 */
	public static final class EnterSceneRequest extends LiteMessage<EnterSceneRequest, EnterSceneRequest.Builder> {
		static final EnterSceneRequest defaultInstance = new EnterSceneRequest();
		public static EnterSceneRequest getDefaultInstance() { return defaultInstance; }
		public EnterSceneRequest getDefaultInstanceForType() { return defaultInstance; }
		public static final Parser<EnterSceneRequest> PARSER = parser(EnterSceneRequest::new);
		public Parser<EnterSceneRequest> getParserForType() { return PARSER; }
		int scene_;
		EnterSceneRequest() {}
		private EnterSceneRequest(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException { parse(in, er); }
		boolean read(CodedInputStream in, ExtensionRegistryLite er, CodedOutputStream u, int t) throws IOException {
			switch (t) {
			case 8: scene_ = in.readInt32(); break;
			default: return false;
			}
			return mark(t);
		}
		public int getScene() { return scene_; }
		public void writeTo(CodedOutputStream o) throws IOException {
			if (has(1)) o.writeInt32(1, scene_);
			o.writeRawBytes(unknownFields);
		}
		public int getSerializedSize() {
			if (size != -1) return size;
			int s = unknownFields.size();
			// Example: scene 5 costs 2 bytes; scene 300 needs a 2-byte varint, so 3.
			if (has(1)) s += computeInt32Size(1, scene_);
			return size = s;
		}
		public static Builder newBuilder() { return new Builder(); }
		public Builder newBuilderForType() { return new Builder(); }
		public static Builder newBuilder(EnterSceneRequest p) { return new Builder().mergeFrom(p); }
		public static final class Builder extends LiteMessage.Builder<EnterSceneRequest, Builder> {
			Builder() { super(EnterSceneRequest::new); }
			public Builder setScene(int v) { r.scene_ = v; return set(1); }
		}
	}
}
