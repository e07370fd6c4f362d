/*
 * Runs the whole game in a GameHost under Robolectric and checks when a pending banner ad is shown
 * on the next scene change.
 */
package com.syvalia.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.doodlemobile.gamecenter.GameCenter;
import com.doodlemobile.gamecenter.config.FeatureConfig;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.chat.data.GameState;
import com.syvalia.guide.GuideStep;
import com.syvalia.host.GameHost;
import com.syvalia.protobuf.CastleMessage.NewbieGuideInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
	@Test
	public void pendingAdShowsOnTheNextSceneOnlyAfterTheGuideStepAndUnlessAdFree() throws Exception {
		try (GameHost host = new GameHost()) {
			assertTrue(host.drawUntil(() -> host.inWorld() && FeatureConfig.bannerView != null
					&& FeatureConfig.bannerView.getContext() == host.activity, 60000));
			// The next scene is the one the Hud's button at the bottom right goes to: the map, the castle, the map.
			host.activity.setAdPending(true);
			GameHost.tap(734, 34);
			// A condition that never holds just draws until the 100 limit, giving the scene change
			// time to happen.
			host.drawUntil(() -> false, 100);
			assertFalse(host.activity.isAdPending());
			// The pending flag is used up even though the banner stays hidden while the
			// training_soldier guide step is not done.
			assertEquals(View.GONE, FeatureConfig.bannerView.getVisibility());

			GameState.newbieGuide.update(NewbieGuideInfo.newBuilder().addDoneSteps(GuideStep.training_soldier.ordinal()).build());
			host.activity.setAdPending(true);
			GameHost.tap(734, 34);
			host.drawUntil(() -> false, 100);
			// With that step done, the same scene change shows the banner.
			assertEquals(View.VISIBLE, FeatureConfig.bannerView.getVisibility());

			GameCenter.setFeatureVisible(false);
			// Once ad-free, a pending ad is still cleared but the banner stays hidden.
			GameHelper.markAdFree();
			host.activity.setAdPending(true);
			GameHost.tap(734, 34);
			host.drawUntil(() -> false, 100);
			assertFalse(host.activity.isAdPending());
			assertEquals(View.GONE, FeatureConfig.bannerView.getVisibility());
		}
	}
}
