/*
 * Click handler that switches the given MailLayout to its sent page whenever the view is tapped.
 */
package com.syvalia.android;

import android.view.View;

final class SentClickListener implements View.OnClickListener {

    private MailLayout mailLayout;

    SentClickListener(MailLayout mailLayout) {
        this.mailLayout = mailLayout;
    }

    @Override
    public final void onClick(View v) {
        mailLayout.switchPage(MailPage.sent);
    }
}
