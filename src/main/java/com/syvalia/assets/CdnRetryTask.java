/*
 * When run, posts a CdnExitTask through Gdx.app, which then exits the application.
 */
package com.syvalia.assets;

import com.badlogic.gdx.Gdx;

final class CdnRetryTask implements Runnable
{
	CdnRetryTask(CdnDownloadTask cdnDownloadTask)
	{
	}

	@Override
	public final void run()
	{
		Gdx.app.postRunnable(new CdnExitTask(this));
	}
}
