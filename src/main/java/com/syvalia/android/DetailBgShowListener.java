/*
 * Makes the chat panel's detailWindowBg visible as soon as the listened animation starts; ending
 * or repeating changes nothing, so the view stays visible after the animation.
 */
package com.syvalia.android;

import android.view.View;
import android.view.animation.Animation;

/** The dimmed background is visible for the whole fade-in. */
final class DetailBgShowListener implements Animation.AnimationListener {
    private ChatPanel chat;

    DetailBgShowListener(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        chat.detailWindowBg.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
