package com.syvalia.android;

import android.app.Activity;

import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.api.MailResponseListener;

final class DeleteMailCallback extends MailResponseListener {
	private MailLayout layout;

	DeleteMailCallback(DeleteMailClickListener listener) {
		layout = listener.layout;
	}

	@Override
	public final void onMailResponse(WarMessage.MailResponse response) {
		// On success, mail info comes from the server and is flagged changed; the tab counts show
		// it on the UI thread. On failure the local counts are left as they are.
		if (response.getSuccess()) {
			GameState.mailInfo.update(response.getMailInfo());
			GameState.mailInfo.changed = true;
			((Activity) layout.getContext()).runOnUiThread(() -> {
				if (GameState.mailInfo.changed) {
					GameState.mailInfo.changed = false;
					layout.updateTabCounts();
				}
			});
		}
	}
}
