/*
 * Accumulates the five login request fields in a mutable builder and turns them into a
 * WarMessage$LoginRequest. Each setter stores its value and ORs a presence bit into bits.
 * buildPartial copies every field plus that mask into a new message, and build also rejects a
 * message that fails its own initialization check. Both mergeFrom variants go through the setters,
 * so merged and parsed values are tracked by the same bits.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;

public final class WarMessage$LoginRequest$Builder extends GeneratedMessageLite.Builder<WarMessage$LoginRequest, WarMessage$LoginRequest$Builder> {
	/**
	 * Presence mask: version 1, androidId 2, facebookSession 4, timezone 8, isNoActionVersion 16;
	 * clear resets it to 0.
	 */
	int bits, version, timezone;
	String androidId = "", facebookSession = "";
	boolean isNoActionVersion;
	static WarMessage$LoginRequest$Builder create() { return new WarMessage$LoginRequest$Builder(); }
	public WarMessage$LoginRequest$Builder clear() {
		super.clear();
		bits = version = timezone = 0;
		androidId = facebookSession = "";
		isNoActionVersion = false;
		return this;
	}
	/**
	 * The copy goes through buildPartial and mergeFrom, so only fields whose has check passes on
	 * the built message reach the clone.
	 */
	public WarMessage$LoginRequest$Builder clone() { return create().mergeFrom(buildPartial()); }
	public WarMessage$LoginRequest getDefaultInstanceForType() { return WarMessage$LoginRequest.getDefaultInstance(); }
	/**
	 * 11 is 1|2|8, so version, androidId and timezone must all be set. For example, bits 7 gives
	 * 7&11 = 3, which is not 11, so this returns false.
	 */
	public boolean isInitialized() { return (bits & 11) == 11; }
	public WarMessage$LoginRequest build() {
		WarMessage$LoginRequest m = buildPartial();
		if (!m.isInitialized()) throw newUninitializedMessageException(m);
		return m;
	}
	public WarMessage$LoginRequest buildPartial() {
		WarMessage$LoginRequest m = new WarMessage$LoginRequest(this);
		m.bitField0_ = bits;
		m.version_ = version;
		m.androidId_ = androidId;
		m.facebookSession_ = facebookSession;
		m.timezone_ = timezone;
		m.isNoActionVersion_ = isNoActionVersion;
		return m;
	}
	/**
	 * Only fields present in o overwrite this builder; absent ones keep their current values, and
	 * o's unknown bytes are appended after the builder's own.
	 */
	public WarMessage$LoginRequest$Builder mergeFrom(WarMessage$LoginRequest o) {
		if (o.hasVersion()) setVersion(o.getVersion());
		if (o.hasAndroidId()) setAndroidId(o.getAndroidId());
		if (o.hasFacebookSession()) setFacebookSession(o.getFacebookSession());
		if (o.hasTimezone()) setTimezone(o.getTimezone());
		if (o.hasIsNoActionVersion()) setIsNoActionVersion(o.getIsNoActionVersion());
		return setUnknownFields(getUnknownFields().concat(o.unknownFields));
	}
	public WarMessage$LoginRequest$Builder mergeFrom(CodedInputStream in, ExtensionRegistryLite er) throws IOException {
		try {
			return mergeFrom(WarMessage$LoginRequest.PARSER.parsePartialFrom(in, er));
		} catch (InvalidProtocolBufferException e) {
			// Merges whatever was read before the error into this builder, then rethrows, so
			// callers see both the partial data and the failure.
			if (e.getUnfinishedMessage() != null) mergeFrom((WarMessage$LoginRequest) e.getUnfinishedMessage());
			throw e;
		}
	}
	public WarMessage$LoginRequest$Builder setVersion(int v) { version = v; bits |= 1; return this; }
	public WarMessage$LoginRequest$Builder setAndroidId(String v) { androidId = v; bits |= 2; return this; }
	public WarMessage$LoginRequest$Builder setFacebookSession(String v) { facebookSession = v; bits |= 4; return this; }
	public WarMessage$LoginRequest$Builder setTimezone(int v) { timezone = v; bits |= 8; return this; }
	public WarMessage$LoginRequest$Builder setIsNoActionVersion(boolean v) { isNoActionVersion = v; bits |= 16; return this; }
}
