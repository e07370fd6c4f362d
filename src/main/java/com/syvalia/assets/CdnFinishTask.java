/*
 * Finishes a CSV download on the render thread: it loads both name lists through CsvLoader, marks
 * csvDownloaded and sets progress to 0.75.
 */
package com.syvalia.assets;

final class CdnFinishTask implements Runnable
{
	private CdnDownloadTask task;

	CdnFinishTask(CdnDownloadTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		com.syvalia.assets.config.csv.CsvLoader.load(task.screen.assetManager, task.csvNames, task.updatedCsvNames);
		task.screen.csvDownloaded = true;
		task.screen.loadingStage.setProgress(0.75f);
	}
}
