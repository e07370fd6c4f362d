package com.syvalia.android;

import android.view.View;

/** A tap outside the detail window closes it back to the simple bar. */
final class WindowBgClickListener implements View.OnClickListener {
    private ChatPanel chat;

    WindowBgClickListener(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final void onClick(View view) {
        chat.hideKeyboard();
        chat.showSimpleChat();
    }
}
