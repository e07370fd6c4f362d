package com.syvalia.android;

import android.view.View;

final class ShowWorldTabListener implements View.OnClickListener {
    private ChatPanel chat;
    
    ShowWorldTabListener(ChatPanel chat) {
        this.chat = chat;
    }
    
    @Override
    public final void onClick(View view) {
        // Acts only when the world tab is not already selected; the new-message icons are
        // cleared first.
        if (!chat.inWorldTab) {
            chat.hideNewMsgIcon();
            chat.showWorldTab();
        }
    }
    
}
