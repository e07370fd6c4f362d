/*
 * Declares no messages; its extension registration leaves the given registry unchanged.
 */
package com.syvalia.protobuf;

import com.google.protobuf.*;

public final class MapMessage {
	private MapMessage() {}
	public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}
