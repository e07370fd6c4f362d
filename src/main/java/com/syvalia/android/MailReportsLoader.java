/*
 * Asks the mail service for report mails; LoadMailCallback fills the reports tab through
 * MailListUpdater on the UI thread.
 */
package com.syvalia.android;

import com.syvalia.api.GameNetwork;
import com.syvalia.protobuf.WarMessage.MailRequest.MailLoadType;

final class MailReportsLoader implements Runnable {
    private MailLayout layout;

    MailReportsLoader(MailLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        GameNetwork.mailService.loadMails(MailLoadType.report, new LoadMailCallback(layout, MailPage.reports));
    }
}
