/*
 * Asks the mail service for starred mails; LoadMailCallback fills the starred tab through
 * MailListUpdater on the UI thread.
 */
package com.syvalia.android;

import com.syvalia.api.GameNetwork;
import com.syvalia.protobuf.WarMessage.MailRequest.MailLoadType;

final class MailStarredLoader implements Runnable {
    private MailLayout layout;

    MailStarredLoader(MailLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        GameNetwork.mailService.loadMails(MailLoadType.starred, new LoadMailCallback(layout, MailPage.starred));
    }
}
