/*
 * Removes the checked mails from the shown list straight away and lowers the shared unread counts
 * for any unread ones. It then asks the server to delete them, and its DeleteMailCallback later
 * replaces those counts with the server's. Last, it resets the selection and redraws the list.
 */
package com.syvalia.android;

import android.view.View;

import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.MailMessage;
import com.syvalia.api.GameNetwork;

import java.util.ArrayList;

final class DeleteMailClickListener implements android.view.View.OnClickListener {

	MailLayout layout;

	DeleteMailClickListener(MailLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		final ArrayList<MailMessage.Mail> checked = layout.mailAdapter.getCheckedMails();
		for (MailMessage.Mail orig : checked) {
			layout.mailAdapter.getMails().remove(orig);
			if (!orig.getIsRead()) {
				long unreadNormal = GameState.mailInfo.unreadMailCount;
				long unreadReport = GameState.mailInfo.unreadReportCount;
				// An unread mail lowers only the counter for its own type, and never below zero;
				// with unreadMailCount at 0, for example, an unread normal mail leaves both counts
				// unchanged.
				if (unreadNormal > 0 && orig.getType() == MailMessage.Mail.MailType.normal)
					unreadNormal--;
				else if (unreadReport > 0 && orig.getType() == MailMessage.Mail.MailType.report)
					unreadReport--;
				GameState.mailInfo.unreadMailCount = unreadNormal;
				GameState.mailInfo.unreadReportCount = unreadReport;
			}
		}
		if (!checked.isEmpty())
			GameNetwork.mailService.deleteMails(checked, new DeleteMailCallback(this));


		layout.mailAdapter.getCheckedMails().clear();
		layout.mailAdapter.resetChecks();
		layout.mailAdapter.notifyDataSetChanged();
		layout.mailAdapter.refreshState();

		// Once the list is empty, the operation group is hidden as well.
		if (layout.mailAdapter.getCount() == 0)
			layout.operationGroup.setVisibility(View.GONE);
	}
}
