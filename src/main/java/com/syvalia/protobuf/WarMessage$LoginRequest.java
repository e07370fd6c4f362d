/*
 * Holds a login message with five protobuf fields and converts it to and from the protobuf wire
 * format. The private stream constructor turns tags into field values and sets one bit of
 * bitField0_ for each field it sees. PARSER and every parseFrom and parseDelimitedFrom overload
 * reach that constructor, while writeTo and getSerializedSize read the same bits to decide what to
 * emit. Fields 1, 2 and 4 are required, as checked by isInitialized. The two string fields hold
 * either a String or a ByteString and switch form lazily when read, and unrecognised tags are kept
 * as raw bytes that are written back after the known fields.
 */
package com.syvalia.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code LoginRequest}
 */
public  final class WarMessage$LoginRequest extends
        GeneratedMessageLite implements
        WarMessage$LoginRequestOrBuilder {
    // Use WarMessage$LoginRequest.newBuilder() to construct.
    WarMessage$LoginRequest(GeneratedMessageLite.Builder builder) {
        // This constructor copies only the builder's unknown-field bytes. The field values and
        // bitField0_ are package-visible, so they can be filled in outside it.
        super(builder);

        this.unknownFields = builder.getUnknownFields();
    }
    private WarMessage$LoginRequest(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty message returned by both default-instance getters. The static block sets it
     * once, and initFields gives it empty strings and zero numbers with no presence bits, so
     * isInitialized is false for it.
     */
    private static final WarMessage$LoginRequest defaultInstance;
    public static WarMessage$LoginRequest getDefaultInstance() {
        return defaultInstance;
    }

    public WarMessage$LoginRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Raw bytes of every field the parser did not recognise, in input order. writeTo appends them
     * unchanged and getSerializedSize counts them.
     */
    final ByteString unknownFields;
    private WarMessage$LoginRequest(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Resets the fields first, so any field absent from the input reads as 0, false or an
        // empty string rather than null.
        initFields();
        ByteString.Output unknownFieldsOutput =
                ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput =
                CodedOutputStream.newInstance(
                        unknownFieldsOutput);
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop. A tag is the field
                // number shifted left three bits plus a wire type: 8 is field 1 as a varint, 18 is
                // field 2 length-delimited (2<<3 | 2), 26 is field 3, 32 is field 4 and 40 is
                // field 5.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A Java switch matches by value, so placing default first does not change
                    // where a tag goes. Any other tag is copied into unknownFieldsCodedOutput;
                    // parseUnknownField returns false for a tag that ends a group, which stops
                    // this message.
                    default: {
                        if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // If a field appears twice, the last value read wins, because each
                        // occurrence overwrites the field; repeating the OR is harmless.
                        bitField0_ |= 0x00000001;
                        version_ = input.readInt32();
                        break;
                    }
                    case 18: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        androidId_ = bs;
                        break;
                    }
                    case 26: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        facebookSession_ = bs;
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        timezone_ = input.readInt32();
                        break;
                    }
                    case 40: {
                        bitField0_ |= 0x00000010;
                        isNoActionVersion_ = input.readBool();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so a caller can see what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                unknownFieldsCodedOutput.flush();
            } catch (java.io.IOException e) {
            } finally {
                // Runs on success and on failure, so unknownFields is assigned even on the
                // unfinished message carried by an exception.
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }
    /**
     * parsePartialFrom builds a message without checking required fields. The library's parseFrom
     * entry points then call isInitialized and throw when version, androidId or timezone is
     * missing.
     */
    public static Parser<WarMessage$LoginRequest> PARSER =
            new AbstractParser<WarMessage$LoginRequest>() {
                public WarMessage$LoginRequest parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new WarMessage$LoginRequest(input, extensionRegistry);
                }
            };

    @java.lang.Override
    public Parser<WarMessage$LoginRequest> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits are 0x01 version, 0x02 androidId, 0x04 facebookSession, 0x08 timezone and 0x10
     * isNoActionVersion. For example, a message with only version and timezone set holds 0x09, so
     * hasAndroidId is false even though getAndroidId returns an empty string.
     */
    int bitField0_;
    public static final int VERSION_FIELD_NUMBER = 1;
    int version_;
    /**
     * <code>required int32 version = 1;</code>
     */
    public boolean hasVersion() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int32 version = 1;</code>
     */
    public int getVersion() {
        return version_;
    }

    public static final int ANDROID_ID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the two getters below convert between them on demand
     * and store the result back.
     */
    Object androidId_;
    /**
     * <code>required string android_id = 2;</code>
     */
    public boolean hasAndroidId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string android_id = 2;</code>
     */
    public String getAndroidId() {
        // Decodes the stored bytes as UTF-8 but caches the String only when the bytes are valid
        // UTF-8. Invalid bytes therefore keep their exact form for writeTo and are decoded again
        // on every call.
        Object ref = androidId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = 
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                androidId_ = s;
            }
            return s;
        }
    }
    /**
     * <code>required string android_id = 2;</code>
     */
    public ByteString
    getAndroidIdBytes() {
        // Encodes a stored String to UTF-8 and keeps the bytes in its place, so later size and
        // write calls reuse them.
        Object ref = androidId_;
        if (ref instanceof String) {
            ByteString b = 
                    ByteString.copyFromUtf8(
                            (String) ref);
            androidId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int FACEBOOK_SESSION_FIELD_NUMBER = 3;
    /**
     * Follows the same String-or-ByteString rules as androidId_, but this field is optional and
     * not checked by isInitialized.
     */
    Object facebookSession_;
    /**
     * <code>optional string facebook_session = 3;</code>
     */
    public boolean hasFacebookSession() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string facebook_session = 3;</code>
     */
    public String getFacebookSession() {
        Object ref = facebookSession_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = 
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                facebookSession_ = s;
            }
            return s;
        }
    }
    /**
     * <code>optional string facebook_session = 3;</code>
     */
    public ByteString
    getFacebookSessionBytes() {
        Object ref = facebookSession_;
        if (ref instanceof String) {
            ByteString b = 
                    ByteString.copyFromUtf8(
                            (String) ref);
            facebookSession_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TIMEZONE_FIELD_NUMBER = 4;
    int timezone_;
    /**
     * <code>required int32 timezone = 4;</code>
     */
    public boolean hasTimezone() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required int32 timezone = 4;</code>
     */
    public int getTimezone() {
        return timezone_;
    }

    public static final int ISNOACTIONVERSION_FIELD_NUMBER = 5;
    boolean isNoActionVersion_;
    /**
     * <code>optional bool isNoActionVersion = 5;</code>
     */
    public boolean hasIsNoActionVersion() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional bool isNoActionVersion = 5;</code>
     */
    public boolean getIsNoActionVersion() {
        return isNoActionVersion_;
    }

    /**
     * Used by both the parsing constructor and the default instance. It leaves bitField0_ alone,
     * so presence still depends only on what was parsed or set.
     */
    private void initFields() {
        version_ = 0;
        androidId_ = "";
        facebookSession_ = "";
        timezone_ = 0;
        isNoActionVersion_ = false;
    }
    /**
     * Memo of the required-field check: -1 means not yet computed, 0 means a field is missing and
     * 1 means complete.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasVersion()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasAndroidId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasTimezone()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Called first so the size memo is filled and the string fields are in byte form before
        // any bytes are written.
        getSerializedSize();
        // Fields are written in field-number order whatever order they arrived in, and the unknown
        // fields follow at the end.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, version_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getAndroidIdBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getFacebookSessionBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt32(4, timezone_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBool(5, isNoActionVersion_);
        }
        output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Worked size: version 150 costs 1 tag byte plus 2 varint bytes, which is 3; androidId
        // "abc" costs tag 1 + length 1 + 3 = 5; timezone -300 costs 1 + 10 = 11, since a negative
        // int32 is sign-extended to ten varint bytes; the bool costs 2. With these four fields
        // set, the total is 21 plus unknownFields.size().
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt32Size(1, version_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getAndroidIdBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getFacebookSessionBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeInt32Size(4, timezone_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeBoolSize(5, isNoActionVersion_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static WarMessage$LoginRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static WarMessage$LoginRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WarMessage$LoginRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static WarMessage$LoginRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WarMessage$LoginRequest parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static WarMessage$LoginRequest parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several messages can share one
     * stream. Returns null when the stream is already at its end.
     */
    public static WarMessage$LoginRequest parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static WarMessage$LoginRequest parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WarMessage$LoginRequest parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static WarMessage$LoginRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Builders start empty; newBuilder(prototype) and toBuilder merge an existing message into a
     * fresh builder.
     */
    public static WarMessage$LoginRequest$Builder newBuilder() { return WarMessage$LoginRequest$Builder.create(); }
    public WarMessage$LoginRequest$Builder newBuilderForType() { return newBuilder(); }
    public static WarMessage$LoginRequest$Builder newBuilder(WarMessage$LoginRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public WarMessage$LoginRequest$Builder toBuilder() { return newBuilder(this); }

    static {
        // Runs once at class load, after PARSER is set, so the default instance exists before
        // either getter can return it.
        defaultInstance = new WarMessage$LoginRequest(true);
        defaultInstance.initFields();
    }
}
