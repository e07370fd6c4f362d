package com.syvalia.android;

import android.view.View;

/** Plays the button's sound, then runs the listener it wraps (if any). */
final class SoundClickListener implements View.OnClickListener {
    private SoundButton button;
    private View.OnClickListener listener;

    SoundClickListener(SoundButton button, View.OnClickListener listener) {
        this.button = button;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        SoundButton.playClickSound(button);
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
