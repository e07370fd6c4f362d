/*
 * Any click calls GameHelper.toggleBlockLayout(), the same toggle the settings window's block
 * button runs.
 */
package com.syvalia.android;

import android.view.View;

import com.syvalia.android.guard.GameHelper;

final class BlockCloseClickListener implements View.OnClickListener {
    BlockCloseClickListener(BlockListLayout layout) {
    }

    @Override
    public final void onClick(View view) {
        GameHelper.toggleBlockLayout();
    }
}
