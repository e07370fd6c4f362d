/*
 * Common interface of PreLoginRequest; it declares nothing beyond MessageLiteOrBuilder.
 */
package com.syvalia.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface WarMessage$PreLoginRequestOrBuilder extends
        MessageLiteOrBuilder {
}
