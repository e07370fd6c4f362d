package com.syvalia.android;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.syvalia.war.R;

/**
 * Opens the bookmark editor for the place (x, y) in kingdom k, as a new bookmark or as the saved
 * one in the given slot, and hides the chat meanwhile.
 */
final class ShowLabelRunnable implements Runnable {
    private Activity activity;
    private int x, y, k, slot, type;
    private String name;
    private boolean isSaved;
    private MapLabelShowLayout showLayout;

    ShowLabelRunnable(Activity activity, int x, int y, int k, String name, boolean isSaved, int slot, int type,
            MapLabelShowLayout showLayout) {
        this.activity = activity;
        this.x = x;
        this.y = y;
        this.k = k;
        this.name = name;
        this.isSaved = isSaved;
        this.slot = slot;
        this.type = type;
        this.showLayout = showLayout;
    }

    @Override
    public final void run() {
        MapLabelChooseLayout layout = (MapLabelChooseLayout) activity.findViewById(R.id.map_label_choose_layout);
        MapLabelChooseLayout.setLabelData(layout, k, x, y, name, isSaved, slot, type, showLayout);
        if (MapLabelChooseLayout.showAnimation == null) {
            MapLabelChooseLayout.showAnimation = AnimationUtils.loadAnimation(activity, R.anim.layout_show);
        }
        layout.startAnimation(MapLabelChooseLayout.showAnimation);
        layout.setVisibility(View.VISIBLE);
        ChatPanel.sendChatEvent(WindowEvent.show_window);
    }
}
