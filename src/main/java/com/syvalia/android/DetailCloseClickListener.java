package com.syvalia.android;

import android.view.View;

/** The detail window's close button goes back to the simple bar. */
final class DetailCloseClickListener implements View.OnClickListener {
    private ChatPanel chat;

    DetailCloseClickListener(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final void onClick(View view) {
        chat.hideKeyboard();
        chat.showSimpleChat();
    }
}
