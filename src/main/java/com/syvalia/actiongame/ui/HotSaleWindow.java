package com.syvalia.actiongame.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.syvalia.api.BillingApi;
import com.syvalia.api.BillingListener;
import com.syvalia.assets.DataTables;
import com.syvalia.assets.GameAssets;
import com.syvalia.assets.StringTable;
import com.syvalia.chat.data.GameConfig;
import com.syvalia.chat.data.GameState;
import com.syvalia.chat.data.PurchaseOffer;
import com.syvalia.config.model.entry.Offer;
import com.syvalia.ui.city.widget.ActorGroup;
import com.syvalia.ui.city.widget.TextLabel;
import com.syvalia.util.task.TaskRunner;
import com.syvalia.war.WarGame;
import com.syvalia.war.billing.util.Purchase;

/**
 * The special offers: one card per price point's current offer; when one ends, the next takes its
 * place. A card's click buys its offer through the store, and the server's verification decides;
 * a refusal is shown and grants nothing.
 */
public final class HotSaleWindow extends BaseWindow {
	final ActorGroup cards = new ActorGroup();
	private final ScrollPane scrollPane = new ScrollPane(cards);
	final TextLabel statusLabel = new TextLabel();
	private final BillingApi billing = new BillingApi();

	public HotSaleWindow() {
		scrollPane.setScrollingDisabled(false, true);
		scrollPane.setBounds(100, 70, 600, 300);
		root.addActor(scrollPane);
		root.addActor(statusLabel);
	}

	@Override
	public void applyTheme(GameAssets assets) {
		super.applyTheme(assets);
		statusLabel.setStyle(new LabelStyle(assets.fontEn3, GameConfig.brownColor));
		statusLabel.setFontScale(0.6f);
		statusLabel.setAlignment(1);
		statusLabel.setBounds(100, 30, 600, 40);
	}

	/** Opens on the offers the player has now. */
	public void show() {
		open(true);
		windowTitle.setText(StringTable.text(3550));
		statusLabel.setText("");
		showOffers();
	}

	private void showOffers() {
		Array<Actor> old = cards.getChildren();
		for (int i = 0; i < old.size; i++) {
			Pools.free(old.get(i));
		}
		cards.clearChildren();
		float x = 10;
		for (PurchaseOffer purchaseOffer : GameState.serverClock.getOffers()) {
			OfferCard card = Pools.obtain(OfferCard.class);
			card.applyTheme(assets);
			card.setOffer(DataTables.offers.get(purchaseOffer.productId), purchaseOffer.startTime);
			card.setIcon(assets.hotsaleIcon);
			card.setCallback(this);
			card.setPosition(x, 20);
			cards.addActor(card);
			x += card.getWidth() + 10;
		}
		cards.setBounds(0, 0, Math.max(600, x), 300);
		scrollPane.invalidate();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		Array<Actor> shown = cards.getChildren();
		for (int i = 0; i < shown.size; i++) {
			if (((OfferCard) shown.get(i)).updateCountdown()) {
				// An offer's time is up: the offers of now take its place.
				GameState.serverClock.refreshOffers(GameState.getServerTime());
				showOffers();
				return;
			}
		}
	}

	/** A card of an open window was clicked: buy its offer. */
	static void onCardClicked(OfferCard card) {
		card.callback.purchase(card.offer);
	}

	/** Buys the offer's product from the store and has the server verify the purchase. */
	void purchase(Offer offer) {
		final Purchase purchase = ((WarGame) Gdx.app.getApplicationListener()).store.purchase(offer.getProductId());
		statusLabel.setText("");
		TaskRunner.execute(() -> billing.verifyBilling(purchase, new BillingListener() {
			@Override
			public void onSuccess() {
				Gdx.app.postRunnable(() -> transition(true, false));
			}

			@Override
			public void onFailure(String message) {
				Gdx.app.postRunnable(() -> statusLabel.setText(message));
			}
		}));
	}
}
