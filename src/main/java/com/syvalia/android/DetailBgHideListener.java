/*
 * An animation listener that acts only at the end, setting the chat panel's detailWindowBg
 * invisible; start and repeat do nothing.
 */
package com.syvalia.android;

import android.view.View;
import android.view.animation.Animation;

/** The dimmed background goes away once it has faded out. */
final class DetailBgHideListener implements Animation.AnimationListener {
    private ChatPanel chat;

    DetailBgHideListener(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        chat.detailWindowBg.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
