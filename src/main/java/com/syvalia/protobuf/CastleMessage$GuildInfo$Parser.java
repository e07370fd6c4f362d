/*
 * Parses a GuildInfo by passing the stream and extension registry to the message's stream
 * constructor.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;

final class CastleMessage$GuildInfo$Parser extends AbstractParser<CastleMessage$GuildInfo> {
	public CastleMessage$GuildInfo parsePartialFrom(CodedInputStream in, ExtensionRegistryLite er) throws InvalidProtocolBufferException {
		return new CastleMessage$GuildInfo(in, er);
	}
}
