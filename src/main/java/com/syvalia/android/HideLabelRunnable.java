package com.syvalia.android;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.badlogic.gdx.Gdx;
import com.syvalia.war.R;

/**
 * Closes the bookmark editor; the shut animation still plays on the gone view. The chat comes back unless a
 * popup or another overlay is open.
 */
final class HideLabelRunnable implements Runnable {
    private Activity activity;

    HideLabelRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        View layout = activity.findViewById(R.id.map_label_choose_layout);
        if (MapLabelChooseLayout.hideAnimation == null) {
            MapLabelChooseLayout.hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.layout_shut);
        }
        layout.startAnimation(MapLabelChooseLayout.hideAnimation);
        layout.setVisibility(View.GONE);
        Gdx.app.postRunnable(new CloseWindowTask(null));
    }
}
