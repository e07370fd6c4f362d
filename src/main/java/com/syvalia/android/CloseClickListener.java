package com.syvalia.android;

import android.view.View;

/** Closes the mail panel through its hide animation (MailHideListener). */
final class CloseClickListener implements View.OnClickListener {
    private MailLayout layout;

    CloseClickListener(MailLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.startAnimation(layout.hideAnimation);
    }
}
