/*
 * A tap passes the star checkbox's current checked state to MailLayout.setStarred for the mail
 * being read.
 */
package com.syvalia.android;

import android.view.View;

final class StarClickListener implements View.OnClickListener {
    private MailLayout layout;

    StarClickListener(MailLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.setStarred(layout.readOneStarBox.isChecked());
    }
}
