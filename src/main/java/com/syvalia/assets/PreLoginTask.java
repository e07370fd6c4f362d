/*
 * Connects to GameConfig.serverAddress and sends an empty prelogin request, whose reply goes to a
 * new PreLoginCallback. If the connection fails, it logs the failure and shows the network-error
 * dialog. That dialog passes the screen's preloginTask with "Reconnect" and a PreLoginQuitTask
 * with "Quit".
 */
package com.syvalia.assets;

import com.syvalia.android.guard.GameHelper;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.protobuf.WarMessage$PreLoginRequest;
import com.syvalia.util.Analytics;

final class PreLoginTask implements Runnable
{
	final LoginScreen screen;

	PreLoginTask(LoginScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void run()
	{
		Analytics.log("try prelogin", "try");

		PreLoginCallback callback = new PreLoginCallback(this);

		// connected becomes 1 only after the request is sent; 0 means the connect call returned
		// false.
		int connected = 0;

		if (!WarClient.connect(GameConfig.serverAddress))
		{
			connected = 0;
		}
		else
		{
			WarClient.send(Msg.newBuilder().setExtension(WarMessage.preLoginRequest, WarMessage$PreLoginRequest.newBuilder().build()).build(), callback);
			connected = 1;
		}

		if (connected == 0)
		{
			Analytics.log("try prelogin", "fail when connect server");
			showNetworkError();
		}
	}

	final void showNetworkError()
	{
		GameHelper.showDialogWithButtons("Network Failed", "Reconnect or Quit?", "Reconnect", "Quit", screen.preloginTask, new PreLoginQuitTask(this));
	}
}
