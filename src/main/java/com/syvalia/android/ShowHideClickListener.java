package com.syvalia.android;

import android.view.View;

/** Collapses the simple bar to the arrow, or expands the arrow back to the bar. */
final class ShowHideClickListener implements View.OnClickListener {
    private ChatPanel chat;

    ShowHideClickListener(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final void onClick(View view) {
        if (chat.mode == ChatMode.simple_chat_normal) {
            chat.showSimpleArrow();
        } else if (chat.mode == ChatMode.simple_chat_arrow) {
            chat.showSimpleChat();
        }
    }
}
