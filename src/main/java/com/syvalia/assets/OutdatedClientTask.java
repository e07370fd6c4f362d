/*
 * Opens the app market through MainActivity when run; it does nothing if Gdx.app is null, and it
 * ignores its constructor argument.
 */
package com.syvalia.assets;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.syvalia.war.MainActivity;

final class OutdatedClientTask implements Runnable
{
	OutdatedClientTask(LoginTask loginTask)
	{
	}

	@Override
	public final void run()
	{
		Application app = Gdx.app;

		if (app != null)
		{
			((MainActivity)app).openMarket();
		}
	}
}
