package com.syvalia.android;

import android.view.View;

import com.syvalia.chat.data.GameState;

final class ShowAllianceTabListener implements View.OnClickListener {
    private ChatPanel chat;
    
    ShowAllianceTabListener(ChatPanel chat) {
        this.chat = chat;
    }
    
    @Override
    public final void onClick(View view) {
        // Switches only for a player in a guild who currently has the world tab selected.
        if (GameState.guild.isInGuild() && chat.inWorldTab) {
            chat.hideNewMsgIcon();
            chat.showAllianceTab();
        }
    }
    
}
