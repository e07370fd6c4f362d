/*
 * Exits the application through libGDX when run; its constructor ignores its argument.
 */
package com.syvalia.assets;

import com.badlogic.gdx.Gdx;

final class ReconnectExitTask implements Runnable
{
	ReconnectExitTask(ReconnectQuitTask reconnectQuitTask)
	{
	}

	@Override
	public final void run()
	{
		Gdx.app.exit();
	}
}
