package com.doodlemobile.gamecenter.util;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.doodlemobile.gamecenter.net.HttpHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;

/** Named preference files, errors, downloads, digests and the time spent on the current screen. */
public final class GameCenterUtils {
	private static float screenTime;

	public static void putBoolean(String key, String file, boolean value) {
		Preferences prefs = Gdx.app.getPreferences(file);
		prefs.putBoolean(key, value);
		prefs.flush();
	}

	public static boolean getBoolean(String key, String file, boolean def) {
		return Gdx.app.getPreferences(file).getBoolean(key, def);
	}

	public static void logError(String message, Throwable e) {
		Log.e("GameCenter", message, e);
	}

	public static void resetTimer() {
		screenTime = 0;
	}

	public static void updateTimer(float delta) {
		screenTime += delta;
	}

	/** Lower-case hex MD5 of the bytes. */
	public static String md5(byte[] data) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Saves what url answers at path; false (and no file) when the download fails. */
	public static boolean download(String url, String path) {
		byte[] data = HttpHelper.getBytes(url);
		if (data == null) {
			return false;
		}
		try (FileOutputStream out = new FileOutputStream(new File(path))) {
			out.write(data);
			return true;
		} catch (Exception e) {
			new File(path).delete();
			return false;
		}
	}
}
