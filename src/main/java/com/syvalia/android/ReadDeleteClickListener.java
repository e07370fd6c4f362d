package com.syvalia.android;

import android.view.View;

import com.syvalia.api.GameNetwork;
import com.syvalia.protobuf.MailMessage.Mail;

import java.util.ArrayList;

/** Deletes the mail being read (already marked read when opened) and goes back to its list. */
final class ReadDeleteClickListener implements View.OnClickListener {
    private MailLayout layout;

    ReadDeleteClickListener(MailLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        Mail mail = layout.currentMail;
        layout.mailAdapter.getMails().remove(mail);
        ArrayList<Mail> deleted = new ArrayList<>();
        deleted.add(mail);
        GameNetwork.mailService.deleteMails(deleted, new DeleteMailCallback(new DeleteMailClickListener(layout)));
        layout.switchPage(layout.previousPage);
    }
}
