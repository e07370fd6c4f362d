/*
 * Brings the local CSV files up to date on a background thread, then hands the results to the
 * render thread. It first downloads the csv_md5 list if the local copy is missing or its digest
 * differs from GameState.sessionId. It then reads each listed name and digest and downloads every
 * file whose local copy is missing or differs. Finally it posts a CdnFinishTask, which reads
 * csvNames and updatedCsvNames from this same instance. Any exception shows a dialog that passes
 * the screen's csvTask with the "Retry" label.
 */
package com.syvalia.assets;

import com.badlogic.gdx.Gdx;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.chat.data.GameState;
import com.syvalia.util.Analytics;
import com.syvalia.util.FileUtils;

import java.util.ArrayList;

final class CdnDownloadTask implements Runnable
{
	final LoginScreen screen;
	ArrayList<String> csvNames;
	ArrayList<String> updatedCsvNames;

	CdnDownloadTask(LoginScreen screen)
	{
		this.screen = screen;
		csvNames = new ArrayList<>();
		updatedCsvNames = new ArrayList<>();
	}

	@Override
	public final void run()
	{
		try
		{
			Analytics.log("try download from cdn", "try");

			// Both lists are cleared first because a retry reruns this same instance, so names
			// from a failed attempt must not carry over.
			csvNames.clear();
			updatedCsvNames.clear();

			if (!LoginScreen.isCsvValid("csv_md5", GameState.sessionId))
			{
				LoginScreen.downloadCsv("csv_md5");
			}

			String content = FileUtils.readText("csv_md5", "csv");

			// Each line holds a file name and its MD5, separated by a space.
			for (String line : content.split("\n"))
			{
				// A line without a space makes detail[1] throw, which ends the attempt in the
				// catch below.
				String[] detail = line.split(" ");
				String name = detail[0];
				String md5 = detail[1];

				csvNames.add(name);

				if (!LoginScreen.isCsvValid(name, md5))
				{
					updatedCsvNames.add(name);
				}
			}

			for (String csv : updatedCsvNames)
			{
				LoginScreen.downloadCsv(csv);
			}

			if (updatedCsvNames.size() > 0)
			{
				// The flag is only set here; LoginScreen hands it to the game and clears it.
				screen.csvUpdated = true;
			}

			Gdx.app.postRunnable(new CdnFinishTask(this));

			Analytics.log("try download from cdn", "success");
		}
		catch (Exception e)
		{
			e.printStackTrace();

			Analytics.log("try download from cdn", "fail " + e.getClass().getName() + ": " + e.getMessage());

			GameHelper.showDialogWithButtons("Downloading Stuff Failed", "Retry or Quit?", "Retry", "Quit", screen.csvTask, new CdnRetryTask(this));
		}
	}
}
