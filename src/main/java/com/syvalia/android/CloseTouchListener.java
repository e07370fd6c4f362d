/*
 * Plays the chat panel's shared touch-down animation on press and its touch-up animation on
 * release, on whatever view it is attached to.
 */
package com.syvalia.android;

import android.view.MotionEvent;
import android.view.View;

/** Press feedback for the close button; the click itself still goes through. */
final class CloseTouchListener implements View.OnTouchListener {
    private ChatPanel chat;

    CloseTouchListener(ChatPanel chat) {
        this.chat = chat;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only down and up start an animation; move and cancel events start none.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.startAnimation(chat.buttonTouchDownAnim);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            view.startAnimation(chat.buttonTouchUpAnim);
        }
        return false;
    }
}
