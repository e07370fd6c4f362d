package com.syvalia.android;

import android.view.MotionEvent;
import android.view.View;

/** Touches on the detail window itself stay there instead of reaching the background behind. */
final class DetailBgTouchListener implements View.OnTouchListener {
    DetailBgTouchListener(ChatPanel chat) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
