/*
 * Handles the prelogin reply by storing two response values in GameState.sessionId and
 * sessionToken. The CSV step uses the first as the expected csv_md5 digest and the second in each
 * download URL. It then marks prelogin done at 0.65 progress. A timeout shows PreLoginTask's
 * network-error dialog.
 */
package com.syvalia.assets;

import com.syvalia.chat.data.GameState;
import com.syvalia.net.ResponseHandler;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.protobuf.WarMessage.PreLoginResponse;
import com.syvalia.util.Analytics;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;

final class PreLoginCallback extends ResponseHandler
{
	private PreLoginTask task;

	PreLoginCallback(PreLoginTask task)
	{
		this.task = task;
	}

	@Override
	public final void onResponse(GeneratedExtension<Msg, ?> type, Msg body)
	{
		Analytics.log("try prelogin", "success");

		PreLoginResponse response = (PreLoginResponse)body.getExtension(type);

		GameState.sessionId = response.getLastCSVmd5Md5();
		GameState.sessionToken = response.getLastCSVUpdateTime();

		// LoginScreen.render waits on this flag before starting the CSV download, so both values
		// above are set first.
		task.screen.preloginDone = true;

		task.screen.loadingStage.setProgress(0.65f);
	}

	@Override
	public final void onTimeOut(GeneratedExtension<Msg, ?> type, Msg body)
	{
		super.onTimeOut(type, body);
		Analytics.log("try prelogin", "fail onTimeOut");
		task.showNetworkError();
	}
}
