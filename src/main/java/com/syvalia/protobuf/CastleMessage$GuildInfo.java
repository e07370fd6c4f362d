/*
 * Holds one guild record as a protobuf-lite message: a name, five optional sub-messages, a 64-bit
 * power value and a repeated list of chat entries. Parsing enters through the static parseFrom
 * helpers, which hand off to PARSER and end in the stream constructor. That constructor fills the
 * fields and the presence bits in bitField0_, which the has methods, isInitialized,
 * getSerializedSize and writeTo all read. Bytes with unrecognised tags are kept in unknownFields
 * and written back after the known fields, so a parse followed by a write keeps them. Builders
 * come from newBuilder or toBuilder.
 */
package com.syvalia.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.ByteString.Output;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public  final class CastleMessage$GuildInfo extends
        GeneratedMessageLite implements
        CastleMessage$GuildInfoOrBuilder {
    // Use CastleMessage$GuildInfo.newBuilder() to construct.
    CastleMessage$GuildInfo(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used by the static block to make the default instance, which starts with no unknown bytes
     * and gets its field values from initFields afterward.
     */
    private CastleMessage$GuildInfo(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

    private static final CastleMessage$GuildInfo defaultInstance;
    public static CastleMessage$GuildInfo getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final CastleMessage$GuildInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Raw encoded bytes of fields that have no case in the parser, kept in wire order so writeTo
     * can emit them unchanged and getSerializedSize can count them.
     */
    final ByteString unknownFields;
    /**
     * Reads tag by tag until the end of input (tag 0) or until parseUnknownField returns false.
     * Each tag is the field number shifted left three bits, ORed with the wire type, so 10 is
     * field 1 length-delimited and 48 is field 6 varint. A field seen again overwrites a scalar
     * and merges into a sub-message. On any failure the partly filled message is attached to the
     * thrown exception.
     */
    CastleMessage$GuildInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets defaults first so fields absent from the input read as empty values rather than
        // null.
        initFields();
        // Local bits marking which repeated lists were swapped for a fresh ArrayList during this
        // parse; bit 0x80 covers instantChatCache_.
        int mutable_bitField0_ = 0;
        ByteString.Output output =
                ByteString.newOutput();
        // Unknown fields are re-encoded into this buffer and become unknownFields in the finally
        // block.
        CodedOutputStream output_ =
                CodedOutputStream.newInstance(output);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!parseUnknownField(input, output_,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // Kept as raw bytes; getName decodes them to a String only when first
                        // read.
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000001;
                        name_ = bs;
                        break;
                    }
                    case 18: {
                        CastleMessage$GuildSettings$Builder subBuilder = null;
                        // If the field was already seen, the new occurrence is merged into the
                        // earlier value under the usual protobuf merge rules. For example, two
                        // settings entries on the wire yield one message whose later scalar values
                        // win and whose lists are joined.
                        if (((bitField0_ & 0x00000002) == 0x00000002)) {
                            subBuilder = settings_.toBuilder();
                        }
                        settings_ = input.readMessage(CastleMessage$GuildSettings.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(settings_);
                            settings_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        CastleMessage$MemberGroup$Builder subBuilder = null;
                        // Same merge-on-repeat handling as settings, keyed on presence bit 0x04.
                        if (((bitField0_ & 0x00000004) == 0x00000004)) {
                            subBuilder = members_.toBuilder();
                        }
                        members_ = input.readMessage(CastleMessage$MemberGroup.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(members_);
                            members_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 34: {
                        CastleMessage$MemberGroup$Builder subBuilder = null;
                        // Uses its own presence bit 0x08, so join requests never merge into
                        // members even though both are MemberGroup.
                        if (((bitField0_ & 0x00000008) == 0x00000008)) {
                            subBuilder = joinRequestList_.toBuilder();
                        }
                        joinRequestList_ = input.readMessage(CastleMessage$MemberGroup.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(joinRequestList_);
                            joinRequestList_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 42: {
                        CastleMessage$GuildHelpInfo$Builder subBuilder = null;
                        if (((bitField0_ & 0x00000010) == 0x00000010)) {
                            subBuilder = guildHelpInfo_.toBuilder();
                        }
                        guildHelpInfo_ = input.readMessage(CastleMessage$GuildHelpInfo.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(guildHelpInfo_);
                            guildHelpInfo_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000020;
                        // A repeated occurrence simply overwrites the earlier one, so the last
                        // value read wins.
                        power_ = input.readInt64();
                        break;
                    }
                    case 58: {
                        CastleMessage$GuildChatInfo$Builder subBuilder = null;
                        if (((bitField0_ & 0x00000040) == 0x00000040)) {
                            subBuilder = guildChatInfo_.toBuilder();
                        }
                        guildChatInfo_ = input.readMessage(CastleMessage$GuildChatInfo.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(guildChatInfo_);
                            guildChatInfo_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 66: {
                        // The list starts as the empty list from initFields, so the first entry
                        // replaces it with an ArrayList and later entries append in wire order.
                        if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                            instantChatCache_ = new ArrayList<CastleMessage$Chat>();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        instantChatCache_.add(input.readMessage(CastleMessage$Chat.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message so callers can see what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rethrown as a protocol exception with the same text and the
            // partial result.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even after a failure, so the list exposed by the getters is unmodifiable. It is
            // wrapped only if this parse created it.
            if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                instantChatCache_ = Collections.unmodifiableList(instantChatCache_);
            }
            // Flush errors are ignored so whatever unknown bytes were buffered still end up in
            // unknownFields.
            try {
                output_.flush();
            } catch (IOException e) {
            } finally {
                unknownFields = output.toByteString();
            }
            makeExtensionsImmutable();
        }
    }
    /**
     * Shared parser used by every static parseFrom and parseDelimitedFrom helper.
     */
    public static Parser<CastleMessage$GuildInfo> PARSER = new CastleMessage$GuildInfo$Parser();

    @Override
    public final Parser<CastleMessage$GuildInfo> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits for the optional fields: 0x01 name, 0x02 settings, 0x04 members, 0x08
     * joinRequestList, 0x10 guildHelpInfo, 0x20 power, 0x40 guildChatInfo. The repeated list has
     * no bit here; its size alone decides what is written.
     */
    int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; getName and getNameBytes switch it to the form they
     * return.
     */
    Object name_;
    @Override
    public final boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public final String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                name_ = s;
            }
            return s;
        }
    }
    @Override
    public final ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SETTINGS_FIELD_NUMBER = 2;
    /**
     * After parsing, this holds the default instance when the field is absent, so test hasSettings
     * rather than null.
     */
    CastleMessage$GuildSettings settings_;
    @Override
    public final boolean hasSettings() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public final CastleMessage$GuildSettings getSettings() {
        return settings_;
    }

    public static final int MEMBERS_FIELD_NUMBER = 3;
    CastleMessage$MemberGroup members_;
    /**
     * <code>optional .MemberGroup members = 3;</code>
     *
     * <pre>
     * 所有成员信息
     * </pre>
     */
    @Override
    public final boolean hasMembers() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .MemberGroup members = 3;</code>
     *
     * <pre>
     * 所有成员信息
     * </pre>
     */
    @Override
    public final CastleMessage$MemberGroup getMembers() {
        return members_;
    }

    public static final int JOINREQUESTLIST_FIELD_NUMBER = 4;
    CastleMessage$MemberGroup joinRequestList_;
    /**
     * <code>optional .MemberGroup joinRequestList = 4;</code>
     *
     * <pre>
     * 用户申请列表
     * </pre>
     */
    @Override
    public final boolean hasJoinRequestList() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .MemberGroup joinRequestList = 4;</code>
     *
     * <pre>
     * 用户申请列表
     * </pre>
     */
    @Override
    public final CastleMessage$MemberGroup getJoinRequestList() {
        return joinRequestList_;
    }

    public static final int GUILDHELPINFO_FIELD_NUMBER = 5;
    CastleMessage$GuildHelpInfo guildHelpInfo_;
    /**
     * <code>optional .GuildHelpInfo guildHelpInfo = 5;</code>
     *
     * <pre>
     * 援助信息
     * </pre>
     */
    @Override
    public final boolean hasGuildHelpInfo() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional .GuildHelpInfo guildHelpInfo = 5;</code>
     *
     * <pre>
     * 援助信息
     * </pre>
     */
    @Override
    public final CastleMessage$GuildHelpInfo getGuildHelpInfo() {
        return guildHelpInfo_;
    }

    public static final int POWER_FIELD_NUMBER = 6;
    long power_;
    /**
     * <code>optional int64 power = 6;</code>
     *
     * <pre>
     * 军团势力
     * </pre>
     */
    @Override
    public final boolean hasPower() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional int64 power = 6;</code>
     *
     * <pre>
     * 军团势力
     * </pre>
     */
    @Override
    public final long getPower() {
        return power_;
    }

    public static final int GUILDCHATINFO_FIELD_NUMBER = 7;
    CastleMessage$GuildChatInfo guildChatInfo_;
    /**
     * <code>optional .GuildChatInfo guildChatInfo = 7;</code>
     *
     * <pre>
     * 军团聊天信息
     * </pre>
     */
    @Override
    public final boolean hasGuildChatInfo() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional .GuildChatInfo guildChatInfo = 7;</code>
     *
     * <pre>
     * 军团聊天信息
     * </pre>
     */
    @Override
    public final CastleMessage$GuildChatInfo getGuildChatInfo() {
        return guildChatInfo_;
    }

    public static final int INSTANTCHATCACHE_FIELD_NUMBER = 8;
    /**
     * After parsing, this is either the empty list from initFields or an unmodifiable list, so
     * entries can't be added through the getters.
     */
    List<CastleMessage$Chat> instantChatCache_;
    /**
     * <code>repeated .Chat instantChatCache = 8;</code>
     */
    @Override
    public final List<CastleMessage$Chat> getInstantChatCacheList() {
        return instantChatCache_;
    }
    /**
     * <code>repeated .Chat instantChatCache = 8;</code>
     */
    public final List<? extends CastleMessage$ChatOrBuilder>
    getInstantChatCacheOrBuilderList() {
        return instantChatCache_;
    }
    /**
     * <code>repeated .Chat instantChatCache = 8;</code>
     */
    @Override
    public final int getInstantChatCacheCount() {
        return instantChatCache_.size();
    }
    /**
     * <code>repeated .Chat instantChatCache = 8;</code>
     */
    @Override
    public final CastleMessage$Chat getInstantChatCache(int index) {
        // List.get throws IndexOutOfBoundsException for an index outside 0 to count minus one.
        return instantChatCache_.get(index);
    }
    /**
     * <code>repeated .Chat instantChatCache = 8;</code>
     */
    public final CastleMessage$ChatOrBuilder getInstantChatCacheOrBuilder(
            int index) {
        return instantChatCache_.get(index);
    }

    /**
     * Resets each field to its empty value: empty name, default sub-messages, zero power and an
     * empty list. Presence bits are left unchanged.
     */
    private void initFields() {
        name_ = "";
        settings_ = CastleMessage$GuildSettings.getDefaultInstance();
        members_ = CastleMessage$MemberGroup.getDefaultInstance();
        joinRequestList_ = CastleMessage$MemberGroup.getDefaultInstance();
        guildHelpInfo_ = CastleMessage$GuildHelpInfo.getDefaultInstance();
        power_ = 0L;
        guildChatInfo_ = CastleMessage$GuildChatInfo.getDefaultInstance();
        instantChatCache_ = Collections.emptyList();
    }
    /**
     * -1 means not yet computed, 0 cached false and 1 cached true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (hasSettings()) {
            if (!getSettings().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasMembers()) {
            if (!getMembers().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasJoinRequestList()) {
            if (!getJoinRequestList().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasGuildHelpInfo()) {
            if (!getGuildHelpInfo().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasGuildChatInfo()) {
            if (!getGuildChatInfo().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getInstantChatCacheCount(); i++) {
            if (!getInstantChatCache(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size caches of this message and, through computeMessageSize, of each
        // sub-message before they are written with length prefixes.
        getSerializedSize();
        // Fields are written in field-number order, each only when its presence bit is set.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeMessage(2, settings_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeMessage(3, members_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeMessage(4, joinRequestList_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeMessage(5, guildHelpInfo_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeInt64(6, power_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeMessage(7, guildChatInfo_);
        }
        for (int i = 0; i < instantChatCache_.size(); i++) {
            output.writeMessage(8, instantChatCache_.get(i));
        }
        // Unknown bytes go last, exactly as captured during parsing.
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeMessageSize(2, settings_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeMessageSize(3, members_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeMessageSize(4, joinRequestList_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeMessageSize(5, guildHelpInfo_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeInt64Size(6, power_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeMessageSize(7, guildChatInfo_);
        }
        for (int i = 0; i < instantChatCache_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(8, instantChatCache_.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected final Object writeReplace()
            throws java.io.ObjectStreamException {
        // Delegates the Java serialization replacement object to the base message class.
        return super.writeReplace();
    }

    public static CastleMessage$GuildInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static CastleMessage$GuildInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CastleMessage$GuildInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static CastleMessage$GuildInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CastleMessage$GuildInfo parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static CastleMessage$GuildInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CastleMessage$GuildInfo parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        // Expects a varint length prefix before the message bytes, which lets several messages
        // share one stream.
        return PARSER.parseDelimitedFrom(input);
    }
    public static CastleMessage$GuildInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CastleMessage$GuildInfo parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static CastleMessage$GuildInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static CastleMessage$GuildInfo$Builder newBuilder() {
        return CastleMessage$GuildInfo$Builder.create();
    }
    @Override
    public final CastleMessage$GuildInfo$Builder newBuilderForType() {
        return newBuilder();
    }
    public static CastleMessage$GuildInfo$Builder newBuilder(CastleMessage$GuildInfo prototype) {
        // Starts from an empty builder and merges the prototype into it, so the builder begins
        // with the prototype's set fields.
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public final CastleMessage$GuildInfo$Builder toBuilder() {
        return newBuilder(this);
    }

    static {
        // Built with the no-input constructor and then given defaults. No presence bits are set,
        // and this is the object getDefaultInstance returns.
        defaultInstance = new CastleMessage$GuildInfo(true);
        defaultInstance.initFields();
    }

}
