/*
 * Checks that SoundManager plays a queued sound only while sound is on. Once in the world, the bow
 * sound is replaced by a Proxy that counts its play calls. A sound queued while sound is off must
 * not play even after sound is turned back on, and one queued while on must play within two
 * seconds.
 */
package com.syvalia.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.host.GameHost;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {
	@Test
	public void queuedSoundsPlayOnlyWhileSoundIsOn() throws Exception {
		try (GameHost host = new GameHost()) {
			assertTrue(host.drawUntil(host::inWorld, 60000));
			AtomicInteger played = new AtomicInteger();
			// The proxy returns the new count as the sound id for play, and null for every other
			// Sound method.
			SoundManager.sounds.put("audio/bow.ogg", (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
					(proxy, method, args) -> method.getName().equals("play") ? (long) played.incrementAndGet() : null));

			GameHelper.setSoundOn(false);
			SoundManager.queueSound("audio/bow.ogg");
			host.drawUntil(() -> false, 200);
			GameHelper.setSoundOn(true);
			host.drawUntil(() -> false, 200);
			// Zero plays shows the sound queued while off was dropped, not kept until sound came
			// back on.
			assertEquals(0, played.get());

			Thread.sleep(100);
			SoundManager.queueSound("audio/bow.ogg");
			assertTrue(host.drawUntil(() -> played.get() == 1, 2000));
		}
	}
}
