package com.syvalia.android;

import android.view.View;

final class ShowAllianceTabListener implements View.OnClickListener {
    private ChatPanel chat;
    
    ShowAllianceTabListener(ChatPanel chat) {
        this.chat = chat;
    }
    
    @Override
    public final void onClick(View view) {
        // Acts only when the alliance tab is not already selected; the new-message icons are
        // cleared first.
        if (!chat.inAllianceTab) {
            chat.hideNewMsgIcon();
            chat.showAllianceTab();
        }
    }
    
}
