/*
 * Drives the loading screen shown before the game starts, advancing through steps from render:
 * load textures and audio, prelogin, download CSV files, parse them, log in, then start the game.
 * The network steps run on TaskRunner and report back by setting package-level flags such as
 * preloginDone, csvDownloaded and loggedIn, which render polls each frame. The started flags make
 * render launch each task only once per show. Pause and resume requests are only recorded, then
 * applied at the start of the next frame.
 */
package com.syvalia.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.syvalia.android.ChatPanel;
import com.syvalia.android.WindowEvent;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.ui.city.LoadingStage;
import com.syvalia.ui.city.LoadingState;
import com.syvalia.assets.ui.TopBar;
import com.syvalia.audio.BaseScreen;
import com.syvalia.audio.Game;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.net.WarClient;
import com.syvalia.util.FileUtils;
import com.syvalia.util.task.TaskRunner;
import com.syvalia.war.WarGame;

public final class LoginScreen extends BaseScreen
{
	boolean loggedIn;
	boolean csvDownloaded;
	boolean preloginDone;
	AssetManager assetManager;
	LoadingStage loadingStage;
	Runnable preloginTask;
	Runnable loginTask;
	Runnable csvTask;
	private TopBar topBar;
	private boolean csvParsed;
	private boolean assetsLoaded;
	private boolean preloginStarted;
	private boolean loginStarted;
	private boolean downloadStarted;
	private boolean pauseRequested;
	private boolean resumeRequested;
	private GameAssets gameAssets;
	boolean csvUpdated;

	/**
	 * Clears the done flags and disconnects, so after the next show the prelogin, download and
	 * login steps all run again.
	 */
	public final void reset()
	{
		resetFlags(false);
		WarClient.disconnect();
	}
	
	public final void resetFlags(boolean romanting)
	{
		loggedIn = false;
		csvDownloaded = false;
		preloginDone = false;
	}

	public LoginScreen(Game game)
	{
		super(game);
		preloginTask = new PreLoginTask(this);
		loginTask = new LoginTask(this);
		csvTask = new CdnDownloadTask(this);
		gameAssets = ((WarGame)game).gameAssets;

		assetManager = game.getAssetManager();

		loadingStage = new LoadingStage(this, game.getBatch(), assetManager, gameAssets);
	}

	@Override
	public final void show()
	{
		super.show();

		// Only the started flags and local steps are reset here; the done flags set by callbacks
		// are cleared by reset().
		loadingStage.reset();

		assetsLoaded = false;
		csvParsed = false;
		loginStarted = false;
		preloginStarted = false;
		downloadStarted = false;

		GameHelper.hideMainLayout();

		ChatPanel.sendChatEvent(WindowEvent.set_none);

		clearStages();

		addStage(loadingStage);
	}

	@Override
	public final void render(float delta)
	{
		super.render(delta);

		// Resume is applied before pause, so if both were requested since the last frame the
		// assets end up paused.
		if (resumeRequested)
		{
			resumeRequested = false;
			gameAssets.resume();
		}

		if (pauseRequested)
		{
			pauseRequested = false;
			gameAssets.pause();
		}

		long time = System.currentTimeMillis();

		// Each loading step runs until it is done; a break leaves the remaining steps for later frames.
		do
		{
			if (!assetsLoaded)
			{
				loadingStage.setState(LoadingState.texture_audio);

				// update(20) loads for about 20 ms and returns true once the queue is empty; this
				// phase fills the first half of the bar, so progress 0.4 shows as 0.2.
				if (assetManager.update(20))
				{
					assetsLoaded = true;
					setDownloadProgress(1.0f);
				}
				else
				{
					setDownloadProgress(assetManager.getProgress());
				}

				if (!assetsLoaded)
				{
					break;
				}
			}

			if (!preloginDone)
			{
				if (!preloginStarted)
				{
					preloginStarted = true;
					TaskRunner.execute(preloginTask);

					loadingStage.setState(LoadingState.prelogin);
				}

				// While a background step is pending, this sleeps out the rest of a 30 ms frame
				// measured from the time taken above.
				limitFrameRate(time);

				if (!preloginDone)
				{
					break;
				}
			}

			if (!csvDownloaded)
			{
				if (!downloadStarted)
				{
					downloadStarted = true;
					TaskRunner.execute(csvTask);

					loadingStage.setState(LoadingState.downloadCSV);
				}

				limitFrameRate(time);

				if (!csvDownloaded)
				{
					break;
				}
			}

			if (!csvParsed)
			{
				// CdnFinishTask gave this asset manager to CsvLoader.load, and this step polls it
				// again; progress 0.5 shows as 0.75 + 0.2 × 0.5 = 0.85.
				loadingStage.setState(LoadingState.parseCSV);

				if (assetManager.update(20))
				{
					csvParsed = true;
					setParseProgress(1.0f);
				}
				else
				{
					setParseProgress(assetManager.getProgress());
				}

				if (!csvParsed)
				{
					break;
				}
			}

			if (!loggedIn)
			{
				if (!loginStarted)
				{
					loginStarted = true;
					TaskRunner.execute(loginTask);

					loadingStage.setState(LoadingState.login);
				}

				limitFrameRate(time);

				if (!loggedIn)
				{
					break;
				}
			}

			// Reached only when every flag is set; csvUpdated is handed to the game and then
			// cleared.
			GameHelper.showMainLayout();
			GameState.bookmarks.init();

			WarGame warGame = (WarGame)getGame();
			warGame.startGame();

			warGame.setCsvUpdated(csvUpdated);
			csvUpdated = false;

			loadingStage.setProgress(1.0f);

		}
		while (false);

		loadingStage.act(delta);
		loadingStage.draw();

		if (topBar != null)
		{
			topBar.draw();
		}
	}

	// Sleeps for the rest of a 30 ms frame that started at the given time.
	private static void limitFrameRate(long time)
	{
		long now = System.currentTimeMillis();

		// Example: 12 ms since time sleeps 18 ms, and 40 ms sleeps not at all; if the clock
		// stepped back so the difference is negative, the sleep is capped at 30 ms.
		if (now - time <= 30L)
		{
			long remaining;

			if ((remaining = 30L - (now - time)) < 0L)
			{
				remaining = 0L;
			}

			try
			{
				Thread.sleep(remaining <= 30L ? remaining : 30);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}

	private void setDownloadProgress(float progress)
	{
		loadingStage.setProgress(0.5f * progress);
	}

	private void setParseProgress(float progress)
	{
		loadingStage.setProgress(0.75f + 0.2f * progress);
	}

	// True when the local copy exists and its MD5 matches the expected one.
	static boolean isCsvValid(String csvName, String md5)
	{
		String path = "csv/" + csvName;

		return !FileUtils.exists(path) ? false : com.doodlemobile.gamecenter.util.GameCenterUtils.md5(FileUtils.read(path)).equals(md5);
	}

	static void downloadCsv(String csvName) throws Exception
	{
		if (!FileUtils.exists("csv/"))
		{
			FileUtils.mkdirs("csv/");
		}

		// Rejects names such as "../x" that resolve outside csv/, before anything is fetched.
		if (!isInsideCsvFolder(csvName))
		{
			throw new Exception("invalid file name " + csvName);
		}

		// The URL path holds GameState.sessionToken, which PreLoginCallback sets; a failed
		// download throws, so CdnDownloadTask shows its retry dialog.
		if (!com.doodlemobile.gamecenter.util.GameCenterUtils.download("http://" + GameConfig.cdnAddress + "/gow/" + GameState.sessionToken + "/" + csvName, FileUtils.absolutePath("csv/") + csvName))
		{
			throw new Exception("download file " + csvName + " failed!");
		}
	}

	// True when the named file resolves to a location inside the csv folder.
	private static boolean isInsideCsvFolder(String csvName) throws java.io.IOException
	{
		java.io.File base = new java.io.File(FileUtils.absolutePath("csv/")).getCanonicalFile();
		java.io.File target = new java.io.File(FileUtils.absolutePath("csv/") + csvName).getCanonicalFile();

		// Appending the separator keeps the folder itself, or a sibling whose name merely starts
		// with csv, from passing.
		return target.getPath().startsWith(base.getPath() + java.io.File.separator);
	}

	public final void setTopBar(TopBar bar)
	{
		topBar = bar;
	}

	public final void requestPause()
	{
		pauseRequested = true;
	}

	public final void requestResume()
	{
		resumeRequested = true;
	}
}
