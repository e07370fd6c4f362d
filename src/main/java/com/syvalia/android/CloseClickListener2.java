package com.syvalia.android;

import android.view.View;

/** The detail window's close button goes back to the simple bar. */
final class CloseClickListener2 implements View.OnClickListener {
    private ChatPanel chat;

    CloseClickListener2(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final void onClick(View view) {
        chat.hideKeyboard();
        chat.showSimpleChat();
    }
}
