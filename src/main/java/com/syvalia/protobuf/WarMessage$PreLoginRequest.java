/*
 * Represents a protobuf message that declares no fields and converts it to and from the wire
 * format. No tag is recognised, so the private stream constructor passes every field it meets to
 * parseUnknownField. The whole input is therefore kept as raw unknownFields bytes, and writeTo
 * emits exactly those bytes again. PARSER and every parseFrom and parseDelimitedFrom overload
 * reach that constructor. isInitialized always returns true, so the library's parse methods never
 * reject input for a missing field.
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
 * Protobuf type {@code PreLoginRequest}
 */
public  final class WarMessage$PreLoginRequest extends
        GeneratedMessageLite implements
        WarMessage$PreLoginRequestOrBuilder {
    // Use WarMessage$PreLoginRequest.newBuilder() to construct.
    WarMessage$PreLoginRequest(GeneratedMessageLite.Builder builder) {
        super(builder);

        // The builder's unknown-field bytes are the only state a built instance carries.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance at class load, which starts with no bytes.
     */
    private WarMessage$PreLoginRequest(boolean noInit) { this.unknownFields = ByteString.EMPTY;}

    /**
     * Shared empty instance; its serialized size is 0, since it holds no unknown bytes.
     */
    private static final WarMessage$PreLoginRequest defaultInstance;
    public static WarMessage$PreLoginRequest getDefaultInstance() {
        return defaultInstance;
    }

    public WarMessage$PreLoginRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Holds the complete encoded content of the message in input order. For example, a 4-byte
     * input holding one field yields 4 bytes here and a serialized size of 4.
     */
    final ByteString unknownFields;
    private WarMessage$PreLoginRequest(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        ByteString.Output unknownFieldsOutput =
                ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput =
                CodedOutputStream.newInstance(
                        unknownFieldsOutput);
        try {
            boolean done = false;
            while (!done) {
                // Tag 0 means the end of input. With no numbered cases, every other tag falls to
                // default and is copied whole; a tag that ends a group makes parseUnknownField
                // return false, which stops the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial message goes out with the exception, and the finally block below still
            // fills in the unknown bytes copied before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors are rewrapped as the one checked exception this constructor
            // declares.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                unknownFieldsCodedOutput.flush();
            } catch (java.io.IOException e) {
            } finally {
                // Assigned whether parsing succeeded or failed, so the final field is set on every
                // path.
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }
    /**
     * parsePartialFrom only runs the stream constructor; the library's parseFrom paths add the
     * isInitialized check, which cannot fail here.
     */
    public static Parser<WarMessage$PreLoginRequest> PARSER =
            new AbstractParser<WarMessage$PreLoginRequest>() {
                public WarMessage$PreLoginRequest parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new WarMessage$PreLoginRequest(input, extensionRegistry);
                }
            };

    @java.lang.Override
    public Parser<WarMessage$PreLoginRequest> getParserForType() {
        return PARSER;
    }

    /**
     * Has nothing to reset, because the message declares no fields; the static block still calls
     * it.
     */
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // With no required fields, the memo goes from -1 straight to 1 on the first call.
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fills the size memo before writing; the output is the stored unknown bytes alone.
        getSerializedSize();
        output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // The size is just the length of the unknown bytes, cached after the first call, with -1
        // meaning not yet computed.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @java.lang.Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static WarMessage$PreLoginRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static WarMessage$PreLoginRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WarMessage$PreLoginRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static WarMessage$PreLoginRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WarMessage$PreLoginRequest parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static WarMessage$PreLoginRequest parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes and returns null when the stream is
     * already at its end.
     */
    public static WarMessage$PreLoginRequest parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static WarMessage$PreLoginRequest parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WarMessage$PreLoginRequest parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static WarMessage$PreLoginRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Builders start empty; toBuilder and newBuilder(prototype) merge an existing message into a
     * fresh builder.
     */
    public static WarMessage$PreLoginRequest$Builder newBuilder() { return WarMessage$PreLoginRequest$Builder.create(); }
    public WarMessage$PreLoginRequest$Builder newBuilderForType() { return newBuilder(); }
    public static WarMessage$PreLoginRequest$Builder newBuilder(WarMessage$PreLoginRequest prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public WarMessage$PreLoginRequest$Builder toBuilder() { return newBuilder(this); }

    static {
        // Runs at class load after PARSER is set, so the default instance exists before either
        // getter returns it.
        defaultInstance = new WarMessage$PreLoginRequest(true);
        defaultInstance.initFields();
    }
}
