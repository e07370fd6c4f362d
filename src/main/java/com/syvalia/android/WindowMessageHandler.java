/*
 * Turns WindowEvent messages into ChatPanel calls. It reads each message's what field as a
 * WindowEvent ordinal and maps it to a single panel method, for example close_window to resumeChat
 * and show_window to suspendChat. Events without a case are ignored.
 */
package com.syvalia.android;

import android.os.Handler;
import android.os.Message;

final class WindowMessageHandler extends Handler {
    private ChatPanel window;

    /**
     * The inherited no-argument Handler constructor binds this handler to the Looper of the thread
     * that creates it, so the panel methods run on that thread.
     */
    public WindowMessageHandler(ChatPanel window) {
        this.window = window;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A value of what outside the enum's range throws ArrayIndexOutOfBoundsException, and
        // reordering WindowEvent changes which method each number reaches.
        switch (WindowEvent.values()[msg.what]) {
        case close_window:
            window.resumeChat();
            break;
        case show_window:
            window.suspendChat();
            break;
        case has_new_guild_chat:
            window.pollAllianceMessages();
            break;
        case has_new_world_chat:
            window.pollWorldMessages();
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
            window.selectWorldChannel();
            break;
        case join_alliance:
            window.selectAllianceChannel();
            break;
        case clear_data:
            window.clearMessages();
            break;
        case cloud_begin:
            window.hideAndRememberMode();
            break;
        case cloud_end:
            window.restoreRememberedMode();
            break;
        default:
            break;
        }
    }
}
