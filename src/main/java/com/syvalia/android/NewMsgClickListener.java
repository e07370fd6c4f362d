package com.syvalia.android;

import android.view.View;

/** A tap on the simple bar opens the detail window. */
final class NewMsgClickListener implements View.OnClickListener {
    private ChatPanel chat;

    NewMsgClickListener(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final void onClick(View view) {
        chat.showDetailChat();
    }
}
