package com.syvalia.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access to the LoginRequest fields. Getters return 0, "" or false when a field is absent, so
 * check the matching has-method before relying on a value.
 */
public interface WarMessage$LoginRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>required int32 version = 1;</code>
     */
    boolean hasVersion();
    /**
     * <code>required int32 version = 1;</code>
     */
    int getVersion();

    /**
     * <code>required string android_id = 2;</code>
     */
    boolean hasAndroidId();
    /**
     * <code>required string android_id = 2;</code>
     */
    String getAndroidId();
    /**
     * <code>required string android_id = 2;</code>
     */
    ByteString
    getAndroidIdBytes();

    /**
     * <code>optional string facebook_session = 3;</code>
     */
    boolean hasFacebookSession();
    /**
     * <code>optional string facebook_session = 3;</code>
     */
    String getFacebookSession();
    /**
     * <code>optional string facebook_session = 3;</code>
     */
    ByteString
    getFacebookSessionBytes();

    /**
     * <code>required int32 timezone = 4;</code>
     */
    boolean hasTimezone();
    /**
     * <code>required int32 timezone = 4;</code>
     */
    int getTimezone();

    /**
     * <code>optional bool isNoActionVersion = 5;</code>
     */
    boolean hasIsNoActionVersion();
    /**
     * <code>optional bool isNoActionVersion = 5;</code>
     */
    boolean getIsNoActionVersion();
}
