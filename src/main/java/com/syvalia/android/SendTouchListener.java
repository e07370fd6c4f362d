/*
 * Plays the chat panel's shared buttonTouchDownSecondAnim when a press starts and
 * buttonTouchUpSecondAnim when it ends. Other actions, such as moves or cancel, start no
 * animation.
 */
package com.syvalia.android;

import android.view.MotionEvent;
import android.view.View;

/** Press feedback for the send button; the click itself still goes through. */
final class SendTouchListener implements View.OnTouchListener {
    private ChatPanel chat;

    SendTouchListener(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.startAnimation(chat.buttonTouchDownSecondAnim);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            view.startAnimation(chat.buttonTouchUpSecondAnim);
        }
        return false;
    }
}
