/*
 * When run, posts a ReconnectExitTask through Gdx.app, which then exits the application.
 */
package com.syvalia.assets;

import com.badlogic.gdx.Gdx;

final class ReconnectQuitTask implements Runnable
{
	ReconnectQuitTask(LoginTask loginTask)
	{
	}

	@Override
	public final void run()
	{
		Gdx.app.postRunnable(new ReconnectExitTask(this));
	}
}
