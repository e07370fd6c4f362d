package com.syvalia.android;

import android.view.View;
import android.view.animation.Animation;

import com.badlogic.gdx.Gdx;

/** Once the panel has shut, it is gone, and the chat may come back. */
final class MailHideListener implements Animation.AnimationListener {
    private MailLayout layout;

    MailHideListener(MailLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        layout.setVisibility(View.GONE);
        Gdx.app.postRunnable(new CloseWindowTask(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
