/*
 * Each click switches the owning MailLayout to MailPage.compose through switchPage, whatever page
 * is showing.
 */
package com.syvalia.android;

import android.view.View;

final class WriteClickListener implements View.OnClickListener {
    private MailLayout layout;

    WriteClickListener(MailLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.switchPage(MailPage.compose);
    }
}
