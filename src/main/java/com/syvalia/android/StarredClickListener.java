/*
 * Click handler that switches the given MailLayout to its starred page whenever the view is
 * tapped.
 */
package com.syvalia.android;

import android.view.View;

final class StarredClickListener implements View.OnClickListener {

    private MailLayout mailLayout;

    StarredClickListener(MailLayout mailLayout) {
        this.mailLayout = mailLayout;
    }

    @Override
    public final void onClick(View v) {
        mailLayout.switchPage(MailPage.starred);
    }
}
