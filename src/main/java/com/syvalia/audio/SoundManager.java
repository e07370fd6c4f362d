/*
 * Plays short sound effects and music through a throttled request queue and keeps lookup maps of
 * libGDX audio assets. Callers add sound names with queueSound, which drops repeats of the same
 * name within 100 ms and fills a pooled SoundRequest. drainQueue is then called repeatedly and
 * plays at most one fresh request per call, at least 50 ms apart, discarding entries older than
 * 300 ms. loadAssets must run first to register each file on an AssetManager, and cacheAssets runs
 * after loading to copy the finished Sound and Music objects into the shared maps. All state is
 * static, so every caller and instance shares the same maps, queue and timers, and clearCaches
 * resets all of them.
 */
package com.syvalia.audio;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.util.Analytics;
import com.syvalia.util.GameLogger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Every field is static, so the one instance method, cacheAssets, still writes state that all
 * callers share.
 */
public final class SoundManager {
	
	// Loaded sounds keyed by asset path
	public static ConcurrentHashMap<String, Sound> sounds = new ConcurrentHashMap<String, Sound>(128);
	/**
	 * Music tracks keyed by the same asset paths used in loadAssets, filled only by cacheAssets.
	 */
	public static ConcurrentHashMap<String, Music> music = new ConcurrentHashMap<String, Music>(16);
	// Holds last time each sound was queued (currentTimeMillis)
	private static ConcurrentHashMap<String, Long> lastQueued = new ConcurrentHashMap<String, Long>(128);
	/**
	 * Pending requests in FIFO order, in a lock-free queue so that queueSound and drainQueue can
	 * run on different threads. Each entry comes from SoundRequestPool and is handed back to it
	 * once it is played or dropped.
	 */
	private static ConcurrentLinkedQueue<SoundRequest> requests = new ConcurrentLinkedQueue<SoundRequest>();
	/**
	 * Time of the last request drainQueue played, in currentTimeMillis. It starts at 0, so the
	 * first drain always passes the 50 ms spacing check.
	 */
	private static long lastPlayTime = 0;
	
	/**
	 * Meant to be called repeatedly; each call plays at most one request and leaves any newer ones
	 * queued for later calls.
	 */
	public static void drainQueue() {
		// With sound off, every pending request is thrown away rather than kept, so nothing old
		// plays in a burst once sound is turned back on.
		if (!GameHelper.isSoundOn()) {
			requests.clear();
			return;
		}
		// Spacing between played sounds: with lastPlayTime at 1000 and now at 1040, 40 < 50 so
		// nothing is polled; at 1060 the queue is drained.
		if (System.currentTimeMillis() - lastPlayTime >= 50) {
			SoundRequest request = null;
			// Polls until it finds a request younger than 300 ms or the queue is empty. A stale
			// request stays in request and is released at the top of the next pass, so every
			// discarded request goes back to the pool. Example at now 1060: a request stamped 700
			// is 360 ms old and is skipped, then one stamped 900 is 160 ms old and is chosen.
			while (true) {
				if (request != null)
					SoundRequestPool.release(request);
				request = requests.poll();
				if (request == null)
					break;
				// silently drop requests that are over 300 milliseconds old
				if (System.currentTimeMillis() - request.getTimestamp() < 300)
					break;
			}
			// request is null only when the queue ran dry, and then lastPlayTime stays unchanged
			// so the next call checks the queue again at once.
			if (request != null) { // play new request
				lastPlayTime = System.currentTimeMillis();
				Analytics.playSound(request.getName());
				// The request returns to the pool right after its name is passed on, so it must
				// not be read after this line.
				SoundRequestPool.release(request);
			}
		}
	}
	
	/**
	 * Adds one sound by name for drainQueue to play. Repeats of the same name inside 100 ms are
	 * ignored, and so are requests when the pool gives no object.
	 */
	public static void queueSound(String soundName)
	{
		GameLogger.log("add sound == "+soundName);
		
		// ignore the same sound if it was queued less than 100 milliseconds ago
		long last = 0;
		// A name never queued before keeps last at 0, so the elapsed time is the full epoch value
		// and the check below always passes.
		if (lastQueued.containsKey(soundName)) {
			last = lastQueued.get(soundName);
		}
		// Per-name throttle: a sound queued at 1000 and asked for again at 1060 gives 60 < 100 and
		// is ignored, while a request at 1120 gives 120 and goes through.
		if (System.currentTimeMillis() - last < 100) {
			return;
		}
		// The time is stored before a pooled object is obtained, so the name counts as queued for
		// the next 100 ms even if the pool returns null.
		lastQueued.put(soundName, System.currentTimeMillis());
		
		SoundRequest request = SoundRequestPool.obtain();
		// A null from the pool means the sound is silently dropped for this call.
		if (request != null) {
			request.setName(soundName);
			// Stamps the request with the time that drainQueue later compares with the current
			// time to drop anything 300 ms old or more.
			request.updateTimestamp();
			// If the queue reports the add as failed, the request goes straight back to the pool
			// so it is not lost from it.
			if (!requests.add(request)) {
				SoundRequestPool.release(request);
			}
		}
	}
	
	/**
	 * Forwards the track name to Analytics.playMusic only while the music setting is on; otherwise
	 * the call does nothing.
	 */
	public static void playMusic(final String musicName,boolean loop)
	{
		if (GameHelper.isMusicOn()) {
			Analytics.playMusic(musicName);
		}
	}

	/**
	 * Delegates entirely to Analytics.stopAll and leaves the request queue alone, so pending sound
	 * requests can still play on the next drainQueue call.
	 */
	public static void stopAll()
	{
		Analytics.stopAll();
	}
	
	/**
	 * Registers every audio file with the AssetManager. In libGDX, load only queues an asset, so
	 * the files are ready only after the manager has finished loading, for example through update
	 * or finishLoading. Any path added here needs a matching block in cacheAssets.
	 */
	public static void loadAssets(AssetManager assetManager)
	{
		assetManager.load("audio/alliance_quest_complete.ogg", Sound.class);
		assetManager.load("audio/arrow_hit.ogg", Sound.class);
		assetManager.load("audio/bookmark.ogg", Sound.class);
		assetManager.load("audio/bookmark_2.ogg", Sound.class);
		assetManager.load("audio/bottom_nav.ogg", Sound.class);
		assetManager.load("audio/bow.ogg", Sound.class);
		assetManager.load("audio/bow2.ogg", Sound.class);
		assetManager.load("audio/building_complete.ogg", Sound.class);
		assetManager.load("audio/building_construction.ogg", Sound.class);
		assetManager.load("audio/building_deconstruct.ogg", Sound.class);
		assetManager.load("audio/building_destroy.ogg", Sound.class);
		assetManager.load("audio/build_button.ogg", Sound.class);
		assetManager.load("audio/buy_buff.ogg", Sound.class);
		assetManager.load("audio/claim_quest_reward.ogg", Sound.class);
		assetManager.load("audio/collect_attachment.ogg", Sound.class);
		assetManager.load("audio/craft_button.ogg", Sound.class);
		assetManager.load("audio/craft_gem.ogg", Sound.class);
		assetManager.load("audio/create_alliance.ogg", Sound.class);
		assetManager.load("audio/daily_quest_complete.ogg", Sound.class);
		assetManager.load("audio/delete_mail.ogg", Sound.class);
		assetManager.load("audio/equip_gem.ogg", Sound.class);
		assetManager.load("audio/generic_button.ogg", Sound.class);
		assetManager.load("audio/get_favor_button.ogg", Sound.class);
		assetManager.load("audio/help.ogg", Sound.class);
		assetManager.load("audio/hero_equip.ogg", Sound.class);
		assetManager.load("audio/inbox_received.ogg", Sound.class);
		assetManager.load("audio/instant_build_button.ogg", Sound.class);
		assetManager.load("audio/instant_train.ogg", Sound.class);
		assetManager.load("audio/marching.ogg", Sound.class);
		assetManager.load("audio/march_speedup.ogg", Sound.class);
		// These three files are registered as Music rather than Sound and must be read back with
		// Music.class, or the AssetManager lookup in cacheAssets will not find them.
		assetManager.load("audio/music_action.ogg", Music.class);
		assetManager.load("audio/music_city.ogg", Music.class);
		assetManager.load("audio/music_world.ogg", Music.class);
		assetManager.load("audio/open_craft_recipe.ogg", Sound.class);
		assetManager.load("audio/place_gem.ogg", Sound.class);
		assetManager.load("audio/place_material.ogg", Sound.class);
		assetManager.load("audio/post_comment.ogg", Sound.class);
		assetManager.load("audio/quest_refresh.ogg", Sound.class);
		assetManager.load("audio/remove_gem.ogg", Sound.class);
		assetManager.load("audio/report_received.ogg", Sound.class);
		assetManager.load("audio/research_button.ogg", Sound.class);
		assetManager.load("audio/select_tile.ogg", Sound.class);
		assetManager.load("audio/send_mail.ogg", Sound.class);
		assetManager.load("audio/send_message.ogg", Sound.class);
		assetManager.load("audio/speed_up_timer.ogg", Sound.class);
		assetManager.load("audio/spend_talent.ogg", Sound.class);
		assetManager.load("audio/stronghold.ogg", Sound.class);
		assetManager.load("audio/sword.ogg", Sound.class);
		assetManager.load("audio/teleport.ogg", Sound.class);
		assetManager.load("audio/training_complete.ogg", Sound.class);
		assetManager.load("audio/train_button.ogg", Sound.class);
		assetManager.load("audio/trap_training.ogg", Sound.class);
		assetManager.load("audio/treasure_use.ogg", Sound.class);
		assetManager.load("audio/tutorial_step.ogg", Sound.class);
		assetManager.load("audio/use_success.ogg", Sound.class);
		assetManager.load("audio/vip_button_open.ogg", Sound.class);
		assetManager.load("audio/vip_buy_button.ogg", Sound.class);
		assetManager.load("audio/fireball.ogg", Sound.class);
	}
	
	/**
	 * Creating an instance wipes the shared static maps, the request queue and the throttle times
	 * for every caller, not just for this object.
	 */
	public SoundManager() {
		clearCaches();
	}
	
	/**
	 * Call this after the AssetManager has finished the loads queued by loadAssets. Each path is
	 * copied into sounds or music only if it is loaded at that moment, so calling it too early
	 * leaves gaps in the maps.
	 */
	public final void cacheAssets(AssetManager assetManager)
	{
		// Starts from empty maps so that entries from an earlier AssetManager do not survive. This
		// also resets the request queue and the per-name throttle times.
		clearCaches();
		// The isLoaded check skips files that are missing or not finished, because
		// AssetManager.get throws for an asset that is not loaded. A path here that differs from
		// the one in loadAssets fails this check and is never cached, with no error.
		if (assetManager.isLoaded("audio/alliance_quest_complete.ogg", Sound.class)) {
			sounds.put("audio/alliance_quest_complete.ogg", assetManager.get("audio/alliance_quest_complete.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/arrow_hit.ogg", Sound.class)) {
			sounds.put("audio/arrow_hit.ogg", assetManager.get("audio/arrow_hit.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/bookmark.ogg", Sound.class)) {
			sounds.put("audio/bookmark.ogg", assetManager.get("audio/bookmark.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/bookmark_2.ogg", Sound.class)) {
			sounds.put("audio/bookmark_2.ogg", assetManager.get("audio/bookmark_2.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/bottom_nav.ogg", Sound.class)) {
			sounds.put("audio/bottom_nav.ogg", assetManager.get("audio/bottom_nav.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/bow.ogg", Sound.class)) {
			sounds.put("audio/bow.ogg", assetManager.get("audio/bow.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/bow2.ogg", Sound.class)) {
			sounds.put("audio/bow2.ogg", assetManager.get("audio/bow2.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/building_complete.ogg", Sound.class)) {
			sounds.put("audio/building_complete.ogg", assetManager.get("audio/building_complete.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/building_construction.ogg", Sound.class)) {
			sounds.put("audio/building_construction.ogg", assetManager.get("audio/building_construction.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/building_deconstruct.ogg", Sound.class)) {
			sounds.put("audio/building_deconstruct.ogg", assetManager.get("audio/building_deconstruct.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/building_destroy.ogg", Sound.class)) {
			sounds.put("audio/building_destroy.ogg", assetManager.get("audio/building_destroy.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/build_button.ogg", Sound.class)) {
			sounds.put("audio/build_button.ogg", assetManager.get("audio/build_button.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/buy_buff.ogg", Sound.class)) {
			sounds.put("audio/buy_buff.ogg", assetManager.get("audio/buy_buff.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/claim_quest_reward.ogg", Sound.class)) {
			sounds.put("audio/claim_quest_reward.ogg", assetManager.get("audio/claim_quest_reward.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/collect_attachment.ogg", Sound.class)) {
			sounds.put("audio/collect_attachment.ogg", assetManager.get("audio/collect_attachment.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/craft_button.ogg", Sound.class)) {
			sounds.put("audio/craft_button.ogg", assetManager.get("audio/craft_button.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/craft_gem.ogg", Sound.class)) {
			sounds.put("audio/craft_gem.ogg", assetManager.get("audio/craft_gem.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/create_alliance.ogg", Sound.class)) {
			sounds.put("audio/create_alliance.ogg", assetManager.get("audio/create_alliance.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/daily_quest_complete.ogg", Sound.class)) {
			sounds.put("audio/daily_quest_complete.ogg", assetManager.get("audio/daily_quest_complete.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/delete_mail.ogg", Sound.class)) {
			sounds.put("audio/delete_mail.ogg", assetManager.get("audio/delete_mail.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/equip_gem.ogg", Sound.class)) {
			sounds.put("audio/equip_gem.ogg", assetManager.get("audio/equip_gem.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/generic_button.ogg", Sound.class)) {
			sounds.put("audio/generic_button.ogg", assetManager.get("audio/generic_button.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/get_favor_button.ogg", Sound.class)) {
			sounds.put("audio/get_favor_button.ogg", assetManager.get("audio/get_favor_button.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/help.ogg", Sound.class)) {
			sounds.put("audio/help.ogg", assetManager.get("audio/help.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/hero_equip.ogg", Sound.class)) {
			sounds.put("audio/hero_equip.ogg", assetManager.get("audio/hero_equip.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/inbox_received.ogg", Sound.class)) {
			sounds.put("audio/inbox_received.ogg", assetManager.get("audio/inbox_received.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/instant_build_button.ogg", Sound.class)) {
			sounds.put("audio/instant_build_button.ogg", assetManager.get("audio/instant_build_button.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/instant_train.ogg", Sound.class)) {
			sounds.put("audio/instant_train.ogg", assetManager.get("audio/instant_train.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/marching.ogg", Sound.class)) {
			sounds.put("audio/marching.ogg", assetManager.get("audio/marching.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/march_speedup.ogg", Sound.class)) {
			sounds.put("audio/march_speedup.ogg", assetManager.get("audio/march_speedup.ogg", Sound.class));
		}
		// The music paths go into the music map with Music.class, matching how they were
		// registered in loadAssets.
		if (assetManager.isLoaded("audio/music_action.ogg", Music.class)) {
			music.put("audio/music_action.ogg", assetManager.get("audio/music_action.ogg", Music.class));
		}
		if (assetManager.isLoaded("audio/music_city.ogg", Music.class)) {
			music.put("audio/music_city.ogg", assetManager.get("audio/music_city.ogg", Music.class));
		}
		if (assetManager.isLoaded("audio/music_world.ogg", Music.class)) {
			music.put("audio/music_world.ogg", assetManager.get("audio/music_world.ogg", Music.class));
		}
		if (assetManager.isLoaded("audio/open_craft_recipe.ogg", Sound.class)) {
			sounds.put("audio/open_craft_recipe.ogg", assetManager.get("audio/open_craft_recipe.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/place_gem.ogg", Sound.class)) {
			sounds.put("audio/place_gem.ogg", assetManager.get("audio/place_gem.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/place_material.ogg", Sound.class)) {
			sounds.put("audio/place_material.ogg", assetManager.get("audio/place_material.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/post_comment.ogg", Sound.class)) {
			sounds.put("audio/post_comment.ogg", assetManager.get("audio/post_comment.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/quest_refresh.ogg", Sound.class)) {
			sounds.put("audio/quest_refresh.ogg", assetManager.get("audio/quest_refresh.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/remove_gem.ogg", Sound.class)) {
			sounds.put("audio/remove_gem.ogg", assetManager.get("audio/remove_gem.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/report_received.ogg", Sound.class)) {
			sounds.put("audio/report_received.ogg", assetManager.get("audio/report_received.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/research_button.ogg", Sound.class)) {
			sounds.put("audio/research_button.ogg", assetManager.get("audio/research_button.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/select_tile.ogg", Sound.class)) {
			sounds.put("audio/select_tile.ogg", assetManager.get("audio/select_tile.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/send_mail.ogg", Sound.class)) {
			sounds.put("audio/send_mail.ogg", assetManager.get("audio/send_mail.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/send_message.ogg", Sound.class)) {
			sounds.put("audio/send_message.ogg", assetManager.get("audio/send_message.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/speed_up_timer.ogg", Sound.class)) {
			sounds.put("audio/speed_up_timer.ogg", assetManager.get("audio/speed_up_timer.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/spend_talent.ogg", Sound.class)) {
			sounds.put("audio/spend_talent.ogg", assetManager.get("audio/spend_talent.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/stronghold.ogg", Sound.class)) {
			sounds.put("audio/stronghold.ogg", assetManager.get("audio/stronghold.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/sword.ogg", Sound.class)) {
			sounds.put("audio/sword.ogg", assetManager.get("audio/sword.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/teleport.ogg", Sound.class)) {
			sounds.put("audio/teleport.ogg", assetManager.get("audio/teleport.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/training_complete.ogg", Sound.class)) {
			sounds.put("audio/training_complete.ogg", assetManager.get("audio/training_complete.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/train_button.ogg", Sound.class)) {
			sounds.put("audio/train_button.ogg", assetManager.get("audio/train_button.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/trap_training.ogg", Sound.class)) {
			sounds.put("audio/trap_training.ogg", assetManager.get("audio/trap_training.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/treasure_use.ogg", Sound.class)) {
			sounds.put("audio/treasure_use.ogg", assetManager.get("audio/treasure_use.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/tutorial_step.ogg", Sound.class)) {
			sounds.put("audio/tutorial_step.ogg", assetManager.get("audio/tutorial_step.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/use_success.ogg", Sound.class)) {
			sounds.put("audio/use_success.ogg", assetManager.get("audio/use_success.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/vip_button_open.ogg", Sound.class)) {
			sounds.put("audio/vip_button_open.ogg", assetManager.get("audio/vip_button_open.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/vip_buy_button.ogg", Sound.class)) {
			sounds.put("audio/vip_buy_button.ogg", assetManager.get("audio/vip_buy_button.ogg", Sound.class));
		}
		if (assetManager.isLoaded("audio/fireball.ogg", Sound.class)) {
			sounds.put("audio/fireball.ogg", assetManager.get("audio/fireball.ogg", Sound.class));
		}
	}
	
	/**
	 * Empties both asset maps, the pending requests and the last-queued times. Clearing the maps
	 * removes only these references, and the audio objects themselves stay managed by the
	 * AssetManager that loaded them.
	 */
	public static void clearCaches() {
		sounds.clear();
		music.clear();
		requests.clear();
		lastQueued.clear();
	}
}
