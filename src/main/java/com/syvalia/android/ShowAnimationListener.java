package com.syvalia.android;

import android.view.animation.Animation;

import com.syvalia.util.ChatLayout;

/** The arrow grows back to the full bar before its texts slide in. */
final class ShowAnimationListener implements Animation.AnimationListener {
    private ChatPanel chat;

    ShowAnimationListener(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        chat.layoutView(chat.simpleChatView, ChatLayout.simpleChatView);
        chat.refreshSimplePreview();
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
