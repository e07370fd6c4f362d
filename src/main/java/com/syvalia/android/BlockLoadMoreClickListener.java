/*
 * A click asks the layout it was given to loadMore(), whichever view was clicked.
 */
package com.syvalia.android;

import android.view.View;

final class BlockLoadMoreClickListener implements View.OnClickListener {
    private BlockListLayout layout;

    BlockLoadMoreClickListener(BlockListLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.loadMore();
    }
}
