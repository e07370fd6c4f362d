package com.syvalia.android;

import android.app.Activity;

import com.syvalia.api.MailResponseListener;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.MailMessage.Mail;
import com.syvalia.protobuf.WarMessage;

import java.util.ArrayList;

/**
 * A star change the server took makes the starred tab reload on its next show; a refused one is
 * undone at the list position it was made at.
 */
final class StarResultCallback extends MailResponseListener {
    private MailLayout layout;
    private boolean starred;
    private int index;

    StarResultCallback(MailLayout layout, boolean starred, int index) {
        this.layout = layout;
        this.starred = starred;
        this.index = index;
    }

    @Override
    public final void onMailResponse(WarMessage.MailResponse response) {
        if (response.getSuccess()) {
            GameState.mailInfo.starredPending = true;
            return;
        }
        ((Activity) layout.getContext()).runOnUiThread(() -> {
            ArrayList<Mail> mails = layout.mailAdapter.getMails();
            if (index < mails.size()) {
                Mail undone = Mail.newBuilder(mails.get(index)).setIsStarred(!starred).build();
                if (mails.get(index) == layout.currentMail) {
                    layout.currentMail = undone;
                    layout.readOneStarBox.setChecked(!starred);
                }
                mails.set(index, undone);
                layout.mailAdapter.notifyDataSetChanged();
            }
        });
    }
}
