package com.syvalia.android;

import android.os.Handler;
import android.os.Message;

/**
 * Turns queued WindowEvent messages into ChatPanel calls on the handler's thread.
 */
final class WindowMessageHandler extends Handler {
    private ChatPanel window;

    public WindowMessageHandler(ChatPanel window) {
        this.window = window;
    }

    @Override
    public final void handleMessage(Message msg) {
        // msg.what must be a WindowEvent ordinal. A value outside values() throws
        // ArrayIndexOutOfBoundsException, so reordering the enum changes the meaning of messages
        // already sent.
        switch (WindowEvent.values()[msg.what]) {
        case close_window:
            ChatPanel.access$17200(window);
            break;
        case show_window:
            ChatPanel.access$18300(window);
            break;
        case has_new_guild_chat:
            ChatPanel.access$18800(window);
            break;
        case has_new_world_chat:
            ChatPanel.access$19000(window);
            break;
        case set_none:
            window.hideChat();
            break;
        case set_simple_chat_arrow:
            window.showSimpleArrow();
            break;
        case set_simple_chat_normal:
            window.showSimpleChat();
            break;
        case set_detail_chat:
            window.showDetailChat();
            break;
        case leave_alliance:
            ChatPanel.access$19100(window);
            break;
        case join_alliance:
            ChatPanel.access$19700(window);
            break;
        case clear_data:
            window.clearMessages();
            break;
        case cloud_begin:
            ChatPanel.access$20000(window);
            break;
        case cloud_end:
            ChatPanel.access$20200(window);
            break;
        default:
            break;
        }
    }
}
