package com.syvalia.android.ui;

import android.app.Activity;
import android.view.View;

import com.syvalia.war.R;

/** Whether one of the full-screen overlays (mail, map search, block list) is open. */
public final class OverlayState {
    public static boolean isShowing(Activity activity) {
        return activity.findViewById(R.id.mail_layout).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.map_search_layout).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.block_layout).getVisibility() == View.VISIBLE;
    }
}
