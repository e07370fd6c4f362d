/*
 * Four chat modes; none is declared first, so its ordinal is 0.
 */
package com.syvalia.android;

enum ChatMode {
    none, simple_chat_arrow, simple_chat_normal, detail_chat
}
