/*
 * Receives a mail response and runs a MailListUpdater for the stored layout and page through
 * runOnUiThread on the layout's context, which must be an Activity. The list views are then
 * touched only on the UI thread.
 */
package com.syvalia.android;

import android.app.Activity;

import com.syvalia.api.MailResponseListener;
import com.syvalia.protobuf.WarMessage;

/** Hands a tab's first page to MailListUpdater on the UI thread. */
final class LoadMailCallback extends MailResponseListener {
    private MailLayout layout;
    private MailPage page;

    /**
     * A LoadMailRunnable always loads the inbox tab.
     */
    LoadMailCallback(LoadMailRunnable loader) {
        this(loader.layout, MailPage.inbox);
    }

    LoadMailCallback(MailLayout layout, MailPage page) {
        this.layout = layout;
        this.page = page;
    }

    @Override
    public final void onMailResponse(WarMessage.MailResponse response) {
        ((Activity) layout.getContext()).runOnUiThread(new MailListUpdater(layout, page, response));
    }
}
