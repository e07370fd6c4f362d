package com.syvalia.android;

import android.view.View;

import com.syvalia.chat.data.GameState;

final class ShowWorldTabListener implements View.OnClickListener {
    private ChatPanel chat;
    
    ShowWorldTabListener(ChatPanel chat) {
        this.chat = chat;
    }
    
    @Override
    public final void onClick(View view) {
        // Switches only for a player in a guild who currently has the alliance tab selected.
        if (GameState.guild.isInGuild() && chat.inAllianceTab) {
            chat.hideNewMsgIcon();
            chat.showWorldTab();
        }
    }
    
}
