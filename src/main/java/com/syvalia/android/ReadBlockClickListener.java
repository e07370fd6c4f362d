/*
 * Takes the sender name from the mail open in MailLayout and sends it to the block service. The
 * block button hides at once, and a toast follows the server's reply.
 */
package com.syvalia.android;

import android.view.View;
import android.widget.Toast;

import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;
import com.syvalia.android.dialog.DialogHelper;
import com.syvalia.api.GameNetwork;
import com.syvalia.assets.StringTable;
import com.syvalia.net.ResponseHandler;
import com.syvalia.protobuf.WarMessage.Msg;

/** Blocks the sender of the mail being read; a toast tells when the server has it. */
final class ReadBlockClickListener implements View.OnClickListener {
    private MailLayout layout;

    ReadBlockClickListener(MailLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Captured before the request, so the toast names the same sender even if currentMail
        // changes meanwhile.
        final String name = layout.currentMail.getMailFromName();
        // Hidden right away so this view offers no second block of the same sender.
        layout.readOneBlockButton.setVisibility(View.GONE);
        GameNetwork.blockService.block(name, new ResponseHandler() {
            @Override
            public void onResponse(GeneratedExtension<Msg, ?> extension, Msg msg) {
                // Table text 19, filled with the blocked name.
                DialogHelper.showToast(StringTable.FontLoader.getText(19, name), Toast.LENGTH_SHORT);
            }
        });
    }
}
