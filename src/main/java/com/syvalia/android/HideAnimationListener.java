package com.syvalia.android;

import android.view.animation.Animation;

import com.syvalia.util.ChatLayout;

/** Once the bar's texts have slid out, the bar shrinks to the arrow. */
final class HideAnimationListener implements Animation.AnimationListener {
    private ChatPanel chat;

    HideAnimationListener(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        chat.layoutView(chat.simpleChatView, ChatLayout.simpleArrowShow);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
