/*
 * Builds WarMessage$PreLoginRequest, a message with no declared fields, so building always
 * succeeds and isInitialized always returns true; the only state carried through merges and parses
 * is the unknown-field bytes that mergeFrom appends.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;
import java.io.IOException;

public final class WarMessage$PreLoginRequest$Builder extends GeneratedMessageLite.Builder<WarMessage$PreLoginRequest, WarMessage$PreLoginRequest$Builder> {
	static WarMessage$PreLoginRequest$Builder create() { return new WarMessage$PreLoginRequest$Builder(); }
	public WarMessage$PreLoginRequest$Builder clone() { return create().mergeFrom(buildPartial()); }
	public WarMessage$PreLoginRequest getDefaultInstanceForType() { return WarMessage$PreLoginRequest.getDefaultInstance(); }
	public boolean isInitialized() { return true; }
	public WarMessage$PreLoginRequest build() { return buildPartial(); }
	public WarMessage$PreLoginRequest buildPartial() { return new WarMessage$PreLoginRequest(this); }
	public WarMessage$PreLoginRequest$Builder mergeFrom(WarMessage$PreLoginRequest o) {
		return setUnknownFields(getUnknownFields().concat(o.unknownFields));
	}
	public WarMessage$PreLoginRequest$Builder mergeFrom(CodedInputStream in, ExtensionRegistryLite er) throws IOException {
		try {
			return mergeFrom(WarMessage$PreLoginRequest.PARSER.parsePartialFrom(in, er));
		} catch (InvalidProtocolBufferException e) {
			// Bytes read before a parse error are still appended to this builder before the
			// exception is rethrown.
			if (e.getUnfinishedMessage() != null) mergeFrom((WarMessage$PreLoginRequest) e.getUnfinishedMessage());
			throw e;
		}
	}
}
