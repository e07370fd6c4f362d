package com.syvalia.android.guard;

import android.view.View;
import android.view.animation.Animation;

import com.syvalia.android.BlockListLayout;

/** The block list is gone once its shut animation has played. */
final class BlockLayoutHideListener implements Animation.AnimationListener {
    private BlockListLayout blockList;

    BlockLayoutHideListener(BlockLayoutToggle toggle, BlockListLayout blockList) {
        this.blockList = blockList;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        blockList.setVisibility(View.GONE);
        // The shared animation lets go of this activity's list once it has played.
        animation.setAnimationListener(null);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
