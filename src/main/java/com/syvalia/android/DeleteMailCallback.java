package com.syvalia.android;

import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.api.MailResponseListener;

final class DeleteMailCallback extends MailResponseListener {
	DeleteMailCallback(DeleteMailClickListener outer) {
	}

	@Override
	public final void onMailResponse(WarMessage.MailResponse response) {
		// On success, mail info comes from the server and is flagged changed. On failure the local
		// counts are left as they are.
		if (response.getSuccess()) {
			GameState.mailInfo.update(response.getMailInfo());
			GameState.mailInfo.changed = true;
		}
	}
}
