/*
 * Checks the feature banner under Robolectric against a local StandInServer. GameCenter is started
 * with the server's country-check and feature-list addresses. The test then polls the main looper
 * until this activity's banner holds a current game. It checks the banner's text and hidden state,
 * shows it with setFeatureVisible, and taps its get button to confirm a market intent for the
 * first listed game.
 */
package com.doodlemobile.gamecenter.featuregames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.doodlemobile.gamecenter.GameCenter;
import com.doodlemobile.gamecenter.config.FeatureConfig;
import com.syvalia.host.StandInFeatures;
import com.syvalia.host.StandInServer;
import com.syvalia.war.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureBannerTest {
	@Test
	public void countryCheckAndFeatureListFillTheBannerAndATapOpensTheMarket() throws Exception {
		try (StandInServer server = new StandInServer()) {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			String base = "http://" + server.address();
			GameCenter.start(activity, base + "/feature_server/geo-ip/test.php", base + "/featureview/getfeatureview/");
			FeatureView view = null;
			// Polls for up to 10 s of wall time, idling the main looper every 20 ms so the posted
			// replies and view updates run on this thread.
			for (long end = System.currentTimeMillis() + 10000; (view == null || view.currentGame == null) && System.currentTimeMillis() < end; Thread.sleep(20)) {
				shadowOf(Looper.getMainLooper()).idle();
				// An earlier game's banner may still be there until this activity's own is added.
				view = FeatureConfig.bannerView == null || FeatureConfig.bannerView.getContext() != activity ? null
						: (FeatureView) FeatureConfig.bannerView.findViewById(R.id.feature_view);
			}
			assertNotNull(view.currentGame);
			// The first promoted game that is not installed, its text, and a banner hidden until an ad is due.
			assertEquals(StandInFeatures.GAMES[0][1], ((TextView) view.findViewById(R.id.feature_description)).getText().toString());
			// The banner is built but stays GONE until setFeatureVisible(true) is called below.
			assertEquals(View.GONE, FeatureConfig.bannerView.getVisibility());
			GameCenter.setFeatureVisible(true);
			// The visibility change is posted to the main looper, so it must be idled before the
			// check.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(View.VISIBLE, FeatureConfig.bannerView.getVisibility());

			view.findViewById(R.id.feature_get).performClick();
			// The tap should start an activity whose data is the market details link for the first
			// game's package name.
			assertEquals("market://details?id=" + StandInFeatures.GAMES[0][0], shadowOf(activity).getNextStartedActivity().getDataString());
		}
	}
}
