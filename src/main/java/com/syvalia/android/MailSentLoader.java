/*
 * Requests sent mails from the mail service; LoadMailCallback routes the reply into the sent tab
 * via MailListUpdater.
 */
package com.syvalia.android;

import com.syvalia.api.GameNetwork;
import com.syvalia.protobuf.WarMessage.MailRequest.MailLoadType;

final class MailSentLoader implements Runnable {
    private MailLayout layout;

    MailSentLoader(MailLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        GameNetwork.mailService.loadMails(MailLoadType.sent, new LoadMailCallback(layout, MailPage.sent));
    }
}
