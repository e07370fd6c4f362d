/*
 * Declares no members of its own; it only extends MessageLiteOrBuilder under this name.
 */
package com.syvalia.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CastleMessage$ChatOrBuilder extends MessageLiteOrBuilder {
}
