/*
 * Click handler that switches the given MailLayout to its reports page whenever the view is
 * tapped.
 */
package com.syvalia.android;

import android.view.View;

final class ReportsClickListener implements View.OnClickListener {

    private MailLayout mailLayout;

    ReportsClickListener(MailLayout mailLayout) {
        this.mailLayout = mailLayout;
    }

    @Override
    public final void onClick(View v) {
        mailLayout.switchPage(MailPage.reports);
    }
}
