package com.syvalia.android;

import android.view.animation.Animation;

/** Once the detail window is in, its list shows the newest message. */
final class DetailShowAnimationListener implements Animation.AnimationListener {
    private ChatPanel chat;

    DetailShowAnimationListener(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        chat.messageListView.setSelection(chat.chatAdapter.getCount() - 1);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
