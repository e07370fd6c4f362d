/*
 * Reveals the map search layout with a show animation and then sends show_window to the chat
 * panel. It touches views, so it must run on the UI thread.
 */
package com.syvalia.android;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.syvalia.war.R;

/** Opens the map search and hides the chat meanwhile. */
final class ShowMapSearchRunnable implements Runnable {
    private Activity activity;

    ShowMapSearchRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        View layout = activity.findViewById(R.id.map_search_layout);
        // The animation is loaded once and kept in MapSearchLayout's static field, so later opens
        // reuse that instance.
        if (MapSearchLayout.showAnimation == null) {
            MapSearchLayout.showAnimation = AnimationUtils.loadAnimation(activity, R.anim.layout_show);
        }
        layout.startAnimation(MapSearchLayout.showAnimation);
        layout.setVisibility(View.VISIBLE);
        ChatPanel.sendChatEvent(WindowEvent.show_window);
    }
}
