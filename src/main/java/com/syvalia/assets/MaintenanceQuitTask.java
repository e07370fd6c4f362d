/*
 * When run, posts a MaintenanceExitTask through Gdx.app, which then exits the application.
 */
package com.syvalia.assets;

import com.badlogic.gdx.Gdx;

final class MaintenanceQuitTask implements Runnable
{
	MaintenanceQuitTask(LoginTask loginTask)
	{
	}

	@Override
	public final void run()
	{
		Gdx.app.postRunnable(new MaintenanceExitTask(this));
	}
}
