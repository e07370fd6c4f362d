/*
 * Marks the checked mails read by replacing each one in the shown list with a copy whose isRead is
 * true. It then tells the server and clears the selection.
 */
package com.syvalia.android;

import android.view.View;

import com.syvalia.protobuf.MailMessage;
import com.syvalia.api.GameNetwork;

import java.util.ArrayList;

final class MarkReadClickListener implements android.view.View.OnClickListener {

	final MailLayout layout;

	MarkReadClickListener(MailLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		final ArrayList<MailMessage.Mail> checked = layout.mailAdapter.getCheckedMails();
		for (MailMessage.Mail orig : checked) {
			// Protobuf messages cannot be changed, so a new message is built from the old one and
			// put back at the index where the old one was found.
			int index = layout.mailAdapter.getMails().indexOf(orig);
			MailMessage.Mail updated = MailMessage.Mail.newBuilder(orig).setIsRead(true).build();
			layout.mailAdapter.getMails().set(index, updated);
		}
		if (!checked.isEmpty())
			GameNetwork.mailService.markRead(checked, new MarkReadCallback(this));
		if (!checked.isEmpty())
			layout.operationGroup.setVisibility(View.GONE);

		layout.mailAdapter.getCheckedMails().clear();
		layout.mailAdapter.resetChecks();
		layout.mailAdapter.notifyDataSetChanged();
		layout.mailAdapter.refreshState();

	}
}
