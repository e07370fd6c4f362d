/*
 * Reveals the bookmark layout with a show animation and then sends show_window to the chat panel.
 * It touches views, so it must run on the UI thread.
 */
package com.syvalia.android;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.syvalia.war.R;

/** Opens the bookmark list and hides the chat meanwhile. */
final class ShowMapLabelRunnable implements Runnable {
    private Activity activity;

    ShowMapLabelRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        View layout = activity.findViewById(R.id.map_label_show_layout);
        // The animation is loaded once and kept in MapLabelShowLayout's static field, so every
        // later open reuses the same instance.
        if (MapLabelShowLayout.showAnimation == null) {
            MapLabelShowLayout.showAnimation = AnimationUtils.loadAnimation(activity, R.anim.layout_show);
        }
        layout.startAnimation(MapLabelShowLayout.showAnimation);
        layout.setVisibility(View.VISIBLE);
        ChatPanel.sendChatEvent(WindowEvent.show_window);
    }
}
