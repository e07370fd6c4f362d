/*
 * When run, sends the close_window chat event, but only if no popups are currently open.
 */
package com.syvalia.android;

import com.syvalia.audio.WindowManager;

final class CloseWindowTask implements Runnable {
    CloseWindowTask(MailHideListener listener) {
    }

    @Override
    public final void run() {
        if (WindowManager.countPopups() == 0) {
            ChatPanel.sendChatEvent(WindowEvent.close_window);
        }
    }
}
