package com.syvalia.actiongame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.syvalia.assets.StringTable;
import com.syvalia.audio.WindowManager;
import com.syvalia.audio.WindowType;
import com.syvalia.chat.data.GameState;
import com.syvalia.game.ui.view.hint.DimOverlay;
import com.syvalia.host.GameHost;
import com.syvalia.host.StandInServer;
import com.syvalia.host.StandInWindows;
import com.syvalia.protobuf.CastleMessage;
import com.syvalia.protobuf.CastleMessage$GuildInfo;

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
	private StandInWindows server;
	private WindowManager wm;

	@Before
	public void logIn() throws Exception {
		// The login falls on the last millisecond of an offer period (offer.csv: 6 hours).
		StandInServer standIn = new StandInServer();
		long now = System.currentTimeMillis(), period = 6 * 3600000L;
		standIn.loginTime = now - now % period + period - 1;
		host = new GameHost(standIn);
		server = new StandInWindows(host.server);
		assertTrue(host.drawUntil(host::inWorld, 30000));
		wm = WindowManager.getInstance();
	}

	@After
	public void close() throws Exception {
		host.close();
	}

	@Test
	public void everyTypeWithACaseHasOneWindowAndPopupsCloseAsWritten() throws Exception {
		EnumSet<WindowType> noCase = EnumSet.of(WindowType.marchingArrangementWindow, WindowType.destroyItemWindow,
				WindowType.diamondExchangeResourceWindow);
		for (WindowType type : WindowType.values()) {
			BaseWindow window = WindowManager.getWindow(type);
			if (noCase.contains(type)) {
				assertNull(type.name(), window);
			} else {
				assertNotNull(type.name(), window);
				assertSame(type.name(), window, WindowManager.getWindow(type));
			}
		}
		assertEquals(67, WindowManager.countPopups());

		// Back during a modal wait is swallowed; the overlay comes and goes with the wait.
		WindowManager.showModal();
		DimOverlay overlay = dimOverlay();
		assertNotNull(overlay);
		assertTrue(wm.closeTopPopup());
		// The frames' delta comes from the device clock, which is Robolectric's and moves only when told.
		ShadowSystemClock.advanceBy(Duration.ofMillis(200));
		host.drawUntil(() -> false, 300);
		assertEquals(67, WindowManager.countPopups());
		WindowManager.restoreInput();
		assertFalse(wm.getChildren().contains(overlay, true));

		// Back closes the top window only.
		BaseWindow top = (BaseWindow) wm.getChildren().peek();
		assertTrue(wm.closeTopPopup());
		ShadowSystemClock.advanceBy(Duration.ofMillis(200));
		assertTrue(host.drawUntil(() -> WindowManager.countPopups() == 66, 10000));
		assertFalse(wm.getChildren().contains(top, true));

		wm.closeAllPopups();
		assertEquals(1, WindowManager.countPopups());
		assertSame(WindowManager.getWindow(WindowType.heroUpgradeWindow), wm.getChildren().first());
	}

	@Test
	public void rankingTabsShowTheServersListsAndTheEmptyState() throws Exception {
		server.castles.add(CastleMessage.CastleInfo.newBuilder().setName("Rival").setPower(900).build());
		server.castles.add(CastleMessage.CastleInfo.newBuilder().setName(GameState.playerInfo.name).setPower(500).build());
		server.guilds.add(CastleMessage$GuildInfo.newBuilder().setName("Lions").setPower(70).build());
		CastleRankPage page = (CastleRankPage) WindowManager.getWindow(WindowType.rankWindow);
		page.onShow(true);
		assertTrue(host.drawUntil(() -> page.castles != null, 10000));
		assertEquals(3, page.listContainer.getChildren().size);
		assertEquals(StringTable.format(2345, 2), page.statusLabel.getText());

		click(page.guildTab);
		assertTrue(host.drawUntil(() -> page.guilds != null, 10000));
		assertEquals(2, page.listContainer.getChildren().size);

		click(page.scoredTab);
		assertTrue(host.drawUntil(() -> page.scoredCastles != null, 10000));
		assertEquals(1, page.listContainer.getChildren().size);
		assertEquals(StringTable.text(2346), page.statusLabel.getText());
		assertTrue(page.emptyLabel.isVisible());

		// A failed load offers the retry, which loads the selected tab again.
		server.leaderboardDown = true;
		page.onShow(true);
		assertTrue(host.drawUntil(() -> page.infoPanel.isVisible(), 10000));
		assertNull(page.castles);
		server.leaderboardDown = false;
		click(page.infoPanel);
		assertTrue(host.drawUntil(() -> page.castles != null, 10000));
		assertFalse(page.infoPanel.isVisible());
	}

	@Test
	public void hotSaleRenewsAnEndedOfferAndAPurchaseIsRefused() throws Exception {
		int ended = GameState.serverClock.getOffers().get(0).productId;
		HotSaleWindow window = (HotSaleWindow) WindowManager.getWindow(WindowType.hotSaleWindow);
		window.show();
		assertEquals(StringTable.text(3550), window.windowTitle.getText());
		// The login's offers have ended: the next offer at the first price takes its card.
		assertTrue(host.drawUntil(() -> ((OfferCard) window.cards.getChildren().first()).offer.getId() != ended, 5000));
		assertEquals(ended == 1 ? 2 : 1, ((OfferCard) window.cards.getChildren().first()).offer.getId());
		assertEquals(GameState.serverClock.getOffers().size(), window.cards.getChildren().size);

		long power = GameState.power;
		int items = GameState.items.getItems().size();
		click(window.cards.getChildren().first());
		assertTrue(host.drawUntil(() -> !window.statusLabel.getText().isEmpty(), 10000));
		assertEquals(1, server.verifications.size());
		assertEquals("purchase not paid: " + server.verifications.get(0).getOrderId(), window.statusLabel.getText());
		assertEquals(power, GameState.power);
		assertEquals(items, GameState.items.getItems().size());
		assertSame(window, wm.getChildren().peek());
	}

	private DimOverlay dimOverlay() {
		for (Actor child : wm.getChildren()) {
			if (child instanceof DimOverlay) {
				return (DimOverlay) child;
			}
		}
		return null;
	}

	/** Runs the actor's own click listeners, as a tap on it would. */
	private static void click(Actor actor) {
		for (EventListener listener : actor.getListeners()) {
			if (listener instanceof ClickListener) {
				((ClickListener) listener).clicked(null, 0, 0);
			}
		}
	}
}
