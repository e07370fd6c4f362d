package com.syvalia.android;

import android.view.View;

import com.badlogic.gdx.Gdx;
import com.syvalia.api.GameNetwork;

/**
 * Sends the typed line to the selected channel on the game thread; it comes back as a chat push.
 */
final class SendClickListener implements View.OnClickListener {
    private ChatPanel chat;

    SendClickListener(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final void onClick(View view) {
        final String text = chat.messageEditText.getText().toString().trim();
        if (text.length() > 0) {
            final boolean toGuild = !chat.inWorldTab;
            Gdx.app.postRunnable(() -> GameNetwork.chatService.sendChat(text, toGuild));
            chat.messageEditText.setText("");
        }
    }
}
