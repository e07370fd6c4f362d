/*
 * Static helpers that write analytics events as info lines through GameLogger, play sounds and
 * looped music from SoundManager's maps, and read or write strings in libGDX preference files.
 * Playback keeps one current music track, shared by playMusic and stopAll.
 */
package com.syvalia.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.syvalia.audio.SoundManager;

/**
 * Platform services: event logging, playback of the cached sounds and music, and small
 * preference files.
 */
public final class Analytics {
	/**
	 * The looping track now playing, or null; only playMusic and stopAll change it.
	 */
	private static Music current;

	public static void log(String event, String detail) {
		GameLogger.info(event + ": " + detail);
	}

	public static void trackEvent(String event) {
		GameLogger.info(event);
	}

	public static void setUserProperties(int strongholdLevel, int heroLevel, String vip) {
		GameLogger.info("user: stronghold " + strongholdLevel + ", hero " + heroLevel + ", vip " + vip);
	}

	public static void logCastleLevel(int level) {
		GameLogger.info("castle level " + level);
	}

	public static void playSound(String name) {
		Sound sound = SoundManager.sounds.get(name);
		// Unknown names are ignored quietly.
		if (sound != null) {
			sound.play();
		}
	}

	public static void playMusic(String name) {
		Music music = SoundManager.music.get(name);
		// Asking for the track already playing does nothing, so it is not restarted; a name
		// missing from the map while nothing plays also returns here, both being null.
		if (music == current) {
			return;
		}
		// Stops the previous track before the new one starts, so at most one loops at a time.
		stopAll();
		current = music;
		if (music != null) {
			music.setLooping(true);
			music.play();
		}
	}

	public static void stopAll() {
		if (current != null) {
			current.stop();
			current = null;
		}
	}

	public static String getString(String key, String file) {
		// A missing key reads as the empty string.
		return Gdx.app.getPreferences(file).getString(key, "");
	}

	public static void putString(String key, String file, String value) {
		// flush writes the change at once, so each put is persisted on its own.
		Gdx.app.getPreferences(file).putString(key, value).flush();
	}

	public static void trackWeaponMenu() {
		GameLogger.info("action: weapon menu");
	}

	public static void trackFireBall() {
		GameLogger.info("action: fireball");
	}

	/** The action game's first wave, with the stronghold level. */
	public static void logFirstWave(int strongholdLevel) {
		GameLogger.info("action: wave 1, stronghold " + strongholdLevel);
	}

	// api
	public static void logItemUse(String where, int itemId) {
		GameLogger.info("item use: " + where + " " + itemId);
	}

	public static void logItemPurchase(int itemId) {
		GameLogger.info("item purchase: " + itemId);
	}

	public static void logItemEvent(String type, String what) {
		// Logs as "item <what>: <type>", the reverse of the parameter order.
		GameLogger.info("item " + what + ": " + type);
	}

	public static void logAction(String action, int id) {
		GameLogger.info(action + ": " + id);
	}

	public static void logGemEvent(String what, int gemId) {
		GameLogger.info("gem " + what + ": " + gemId);
	}

	public static void logSpeedUp(String where, int itemId) {
		GameLogger.info("speed up: " + where + " " + itemId);
	}

	public static void logLoginGiftCollected() {
		GameLogger.info("login gift collected");
	}

	public static void logVipPurchase(Object title, int days) {
		GameLogger.info("vip purchase: " + title + " " + days + " days");
	}

	public static void logVipAction(Object title, String action) {
		GameLogger.info("vip " + action + ": " + title);
	}

	public static void trackPrepare(boolean victory) {
		GameLogger.info("action game result: " + (victory ? "victory" : "defeat"));
	}
}
