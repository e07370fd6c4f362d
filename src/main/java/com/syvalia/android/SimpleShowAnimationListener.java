package com.syvalia.android;

import android.view.animation.Animation;

/** The bar appearing (from none or from the detail window) shows the latest two messages. */
final class SimpleShowAnimationListener implements Animation.AnimationListener {
    private ChatPanel chat;

    SimpleShowAnimationListener(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        chat.refreshSimplePreview();
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
