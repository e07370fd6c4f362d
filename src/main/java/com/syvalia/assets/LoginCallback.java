/*
 * Handles the server's answer to the login request sent by LoginTask. A successful response marks
 * the screen as logged in, loads the response into GameState, records user properties and fills
 * the progress bar. A failed one picks a dialog by the reason's prefix. Outdated-client and
 * maintenance reasons get their own one-button dialogs. Every other failure, including a timeout,
 * passes the screen's loginTask with the "Reconnect" label and a ReconnectQuitTask with "Quit".
 */
package com.syvalia.assets;

import com.syvalia.android.guard.GameHelper;
import com.syvalia.chat.data.GameState;
import com.syvalia.net.ResponseHandler;
import com.syvalia.protobuf.BuildingMessage.BuildingType;
import com.syvalia.protobuf.WarMessage.LoginResponse;
import com.syvalia.protobuf.WarMessage.Msg;
import com.syvalia.util.Analytics;
import com.google.protobuf.GeneratedMessageLite.GeneratedExtension;

final class LoginCallback extends ResponseHandler
{
	private LoginTask task;

	LoginCallback(LoginTask task)
	{
		this.task = task;
	}

	@Override
	public final void onResponse(GeneratedExtension<Msg, ?> type, Msg body)
	{
		LoginResponse response = (LoginResponse)body.getExtension(type);

		if (response.getSuccess())
		{
			Analytics.log("try login", "success");

			// Setting loggedIn lets LoginScreen.render pass its last step and start the game on a
			// later frame.
			task.screen.loggedIn = true;

			GameState.handleLoginResponse(response);

			Analytics.setUserProperties(GameState.buildings.getLevel(BuildingType.StrongHold), GameState.hero.getLevel(), GameState.vip.getStatus().toString());

			task.screen.loadingStage.setProgress(1.0f);
		}
		else
		{
			String reason;

			if (response.hasReason())
			{
				reason = response.getReason();
			}
			else
			{
				reason = "";
			}

			Analytics.log("try login", "fail " + reason);

			// A Facebook issue clears the fan id and then still falls through to the reconnect
			// dialog below.
			if (reason.startsWith("facebook issue:"))
			{
				GameHelper.setFanId("");
			}
			else if (reason.startsWith("too low client version!"))
			{
				GameHelper.showDialog("New Version Available", "This version of the game is too old, please update it from Google Play market!", "OK", new OutdatedClientTask(task));
				return;
			}
			else if (reason.startsWith("server is shutting down!"))
			{
				GameHelper.showDialog("Maintenance Window", "The server is under maintenance now, very sorry for the inconvenience! We will be back in half an hour!", "Cancel", new MaintenanceQuitTask(task));
				return;
			}

			// loginStarted stays true on the screen, so render never resends the request; a new
			// attempt comes only from the loginTask passed here.
			GameHelper.showDialogWithButtons("Network Failed", "Reconnect or Quit?", "Reconnect", "Quit", task.screen.loginTask, new ReconnectQuitTask(task));
		}
	}

	@Override
	public final void onTimeOut(GeneratedExtension<Msg, ?> type, Msg body)
	{
		super.onTimeOut(type, body);

		Analytics.log("try login", "fail timeout");

		GameHelper.showDialogWithButtons("Network Failed", "Reconnect or Quit?", "Reconnect", "Quit", task.screen.loginTask, new ReconnectQuitTask(task));
	}
}
