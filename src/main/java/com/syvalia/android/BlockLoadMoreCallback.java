/*
 * A ReloadCallback for the given layout with append set to true.
 */
package com.syvalia.android;

final class BlockLoadMoreCallback extends ReloadCallback {
    BlockLoadMoreCallback(BlockListLayout layout) {
        super(layout);
        append = true;
    }
}
