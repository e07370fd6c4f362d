/*
 * When run, posts an ExitAppTask through Gdx.app, which then exits the application.
 */
package com.syvalia.assets;

import com.badlogic.gdx.Gdx;

final class PreLoginQuitTask implements Runnable
{
	PreLoginQuitTask(PreLoginTask preloginTask)
	{
	}

	@Override
	public final void run()
	{
		Gdx.app.postRunnable(new ExitAppTask(this));
	}
}
