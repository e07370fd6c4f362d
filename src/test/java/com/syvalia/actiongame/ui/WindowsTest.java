/*
 * Checks windows from the castle after a login through GameHost against a StandInServer. The login
 * time is set to the last millisecond of an offer period, so offers end just after entry. One test
 * opens every window type and checks how back, a modal wait and close-all act on the popup stack.
 * Another checks the ranking page's tabs and its retry after a failed load. A third checks that
 * the hot sale window renews an ended offer and that a refused purchase grants nothing. Windows
 * are opened by tapping HUD points and then playing frames with the clock moved forward.
 */
package com.syvalia.actiongame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.syvalia.assets.StringTable;
import com.syvalia.audio.WindowManager;
import com.syvalia.audio.WindowType;
import com.syvalia.chat.data.GameState;
import com.syvalia.game.ui.view.hint.DimOverlay;
import com.syvalia.host.GameHost;
import com.syvalia.host.StandInPlayer;
import com.syvalia.host.StandInServer;
import com.syvalia.protobuf.WarMessage;

import java.time.Duration;
import java.util.EnumSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class WindowsTest {
	private GameHost host;
	private StandInServer server;
	private WindowManager wm;

	@Before
	public void logIn() throws Exception {
		// The login falls on the last millisecond of an offer period (offer.csv: 6 hours).
		server = new StandInServer();
		long now = System.currentTimeMillis(), period = 6 * 3600000L;
		// Rounds down to the start of the current period, then adds one period less 1 ms. For a
		// period of 21,600,000 ms and now = 30,000,000, this gives 43,199,999.
		server.loginTime = now - now % period + period - 1;
		host = new GameHost(server);
		assertTrue(host.drawUntil(host::inWorld, 30000));
		wm = WindowManager.getInstance();
	}

	@After
	public void close() throws Exception {
		host.close();
	}

	@Test
	public void everyTypeWithACaseHasOneWindowAndPopupsCloseAsWritten() throws Exception {
		// These three types are expected to have no window.
		EnumSet<WindowType> noCase = EnumSet.of(WindowType.marchingArrangementWindow, WindowType.destroyItemWindow,
				WindowType.diamondExchangeResourceWindow);
		for (WindowType type : WindowType.values()) {
			BaseWindow window = WindowManager.getWindow(type);
			if (noCase.contains(type)) {
				assertNull(type.name(), window);
			} else {
				assertNotNull(type.name(), window);
				// A second lookup must return the same instance, not a new window.
				assertSame(type.name(), window, WindowManager.getWindow(type));
			}
		}
		// After every window has been opened, 67 count as popups.
		assertEquals(67, WindowManager.countPopups());

		// Back during a modal wait is swallowed; the overlay comes and goes with the wait.
		WindowManager.showModal();
		DimOverlay overlay = dimOverlay();
		assertNotNull(overlay);
		// closeTopPopup reports the back as handled even though nothing closes while the modal
		// wait lasts.
		assertTrue(wm.closeTopPopup());
		// The frames' delta comes from the device clock, which is Robolectric's and moves only when told.
		ShadowSystemClock.advanceBy(Duration.ofMillis(200));
		// The condition is never true, so frames simply run until the 300 ms limit.
		host.drawUntil(() -> false, 300);
		assertEquals(67, WindowManager.countPopups());
		WindowManager.restoreInput();
		assertFalse(wm.getChildren().contains(overlay, true));

		// Back closes the top window only.
		BaseWindow top = (BaseWindow) wm.getChildren().peek();
		assertTrue(wm.closeTopPopup());
		ShadowSystemClock.advanceBy(Duration.ofMillis(200));
		// Once the top window's closing has played out, one popup fewer remains.
		assertTrue(host.drawUntil(() -> WindowManager.countPopups() == 66, 10000));
		assertFalse(wm.getChildren().contains(top, true));

		wm.closeAllPopups();
		assertEquals(1, WindowManager.countPopups());
		// closeAllPopups leaves only the hero upgrade window, at the bottom of the stack.
		assertSame(WindowManager.getWindow(WindowType.heroUpgradeWindow), wm.getChildren().first());
	}

	@Test
	public void rankingTabsShowTheServersListsAndAFailedLoadOffersTheRetry() throws Exception {
		StandInPlayer rival = server.addPlayer("Rival");
		// The rival outranks the player in power, 900 against 500.
		rival.power = 900;
		rival.npcKills = 5;
		rival.guildName = "Lions";
		server.player.power = 500;
		// A failed load offers the retry, which loads the selected tab again.
		server.leaderboardDown = true;
		CastleRankPage page = (CastleRankPage) open(734, 244);
		assertTrue(host.drawUntil(() -> page.infoPanel.isVisible(), 10000));
		assertNull(page.castles);
		server.leaderboardDown = false;
		GameHost.tap(page.infoPanel);
		assertTrue(host.drawUntil(() -> page.castles != null, 10000));
		assertFalse(page.infoPanel.isVisible());
		assertEquals(3, page.listContainer.getChildren().size);
		assertEquals(StringTable.format(2345, 2), page.statusLabel.getText());

		GameHost.tap(page.guildTab);
		assertTrue(host.drawUntil(() -> page.guilds != null, 10000));
		assertEquals(2, page.listContainer.getChildren().size);

		GameHost.tap(page.scoredTab);
		assertTrue(host.drawUntil(() -> page.scoredCastles != null, 10000));
		assertEquals(3, page.listContainer.getChildren().size);
		assertEquals("Rival", page.scoredCastles.get(0).getWho().getName());
		assertTrue(page.emptyLabel.isVisible());
	}

	@Test
	public void hotSaleRenewsAnEndedOfferAndAPurchaseIsRefused() throws Exception {
		// The first offer's product id is read before the window can renew it.
		int ended = GameState.serverClock.getOffers().get(0).productId;
		HotSaleWindow window = (HotSaleWindow) open(734, 304);
		assertEquals(StringTable.text(3550), window.windowTitle.getText());
		// The login's offers have ended: the next offer at the first price takes its card.
		assertTrue(host.drawUntil(() -> ((OfferCard) window.cards.getChildren().first()).offer.getId() != ended, 5000));
		// The replacement is offer 2 when the ended one was 1, and offer 1 otherwise.
		assertEquals(ended == 1 ? 2 : 1, ((OfferCard) window.cards.getChildren().first()).offer.getId());
		assertEquals(GameState.serverClock.getOffers().size(), window.cards.getChildren().size);

		long power = GameState.power;
		int items = GameState.items.getItems().size();
		GameHost.tap(window.cards.getChildren().first());
		assertTrue(host.drawUntil(() -> !window.statusLabel.getText().isEmpty(), 10000));
		// Exactly one billing verification was sent for the tap.
		assertEquals(1, server.received.stream().filter(m -> m.hasExtension(WarMessage.billingVerification)).count());
		assertEquals("purchase not verified", window.statusLabel.getText());
		assertEquals(power, GameState.power);
		assertEquals(items, GameState.items.getItems().size());
		// The refused purchase leaves power and items unchanged and the hot sale window still on
		// top.
		assertSame(window, wm.getChildren().peek());
	}

	/** Taps the castle's HUD at (x, y) and plays the opening of the window it opens. */
	private Actor open(int x, int y) throws InterruptedException {
		GameHost.tap(x, y);
		ShadowSystemClock.advanceBy(Duration.ofMillis(200));
		// The condition is never true, so frames run for 100 ms to play the opening before the top
		// child is read.
		host.drawUntil(() -> false, 100);
		return wm.getChildren().peek();
	}

	/**
	 * Returns the first DimOverlay among the manager's children, or null when no modal wait shows
	 * one.
	 */
	private DimOverlay dimOverlay() {
		for (Actor child : wm.getChildren()) {
			if (child instanceof DimOverlay) {
				return (DimOverlay) child;
			}
		}
		return null;
	}
}
