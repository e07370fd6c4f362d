package com.syvalia.android;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.badlogic.gdx.Gdx;
import com.syvalia.war.R;

/**
 * Closes the map search; the shut animation still plays on the gone view. The chat comes back unless a
 * popup or another overlay is open.
 */
final class HideMapSearchRunnable implements Runnable {
    private Activity activity;

    HideMapSearchRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        View layout = activity.findViewById(R.id.map_search_layout);
        if (MapSearchLayout.hideAnimation == null) {
            MapSearchLayout.hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.layout_shut);
        }
        layout.startAnimation(MapSearchLayout.hideAnimation);
        layout.setVisibility(View.GONE);
        Gdx.app.postRunnable(new CloseWindowTask(null));
    }
}
