/*
 * Sends a login request built by LoginRequestFactory through WarClient, with a fresh LoginCallback
 * for the reply. It is launched once by LoginScreen.render and may run again when passed to that
 * callback's dialog.
 */
package com.syvalia.assets;

import com.syvalia.net.WarClient;
import com.syvalia.api.LoginRequestFactory;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.util.Analytics;

final class LoginTask implements Runnable
{
	final LoginScreen screen;

	LoginTask(LoginScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void run()
	{
		Analytics.log("try login", "try");

		LoginCallback callback = new LoginCallback(this);

		WarClient.send(Msg.newBuilder().setExtension(WarMessage.loginRequest, LoginRequestFactory.create()).build(), callback);
	}
}
