/*
 * Click handler that switches the given MailLayout to its inbox page whenever the view is tapped.
 */
package com.syvalia.android;

import android.view.View;

final class InboxClickListener implements View.OnClickListener {

    private MailLayout mailLayout;

    InboxClickListener(MailLayout mailLayout) {
        this.mailLayout = mailLayout;
    }

    @Override
    public final void onClick(View v) {
        mailLayout.switchPage(MailPage.inbox);
    }
}
