/*
 * Reply button of the single-mail reader; the static MailLayout.startReply does the work.
 */
package com.syvalia.android;

import android.view.View;

final class ReplyClickListener implements View.OnClickListener {
    private MailLayout layout;

    ReplyClickListener(MailLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        MailLayout.startReply(layout);
    }
}
