package com.syvalia.war;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.doodlemobile.gamecenter.GameCenter;
import com.syvalia.android.ChatPanel;
import com.syvalia.android.MailLayout;
import com.syvalia.android.MapLabelChooseLayout;
import com.syvalia.android.MapLabelShowLayout;
import com.syvalia.android.MapSearchLayout;
import com.syvalia.android.guard.GameHelper;
import com.syvalia.audio.SceneManager;
import com.syvalia.chat.data.GameConfig;

/**
 * The game's activity: the game view with the Android panels over it. The launch Intent may
 * name the game server ("server") and the CDN ("cdn") as host:port, and the cross-promotion
 * country check ("country") and feature list ("features") addresses.
 */
public class MainActivity extends AndroidApplication {
	public ChatPanel messenger;
	private boolean adPending;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent.getStringExtra("server") != null) {
			GameConfig.serverAddress = intent.getStringExtra("server");
		}
		if (intent.getStringExtra("cdn") != null) {
			GameConfig.cdnAddress = intent.getStringExtra("cdn");
		}
		View game = initializeForView(new WarGame(), new AndroidApplicationConfiguration());
		GameCenter.start(this, intent.getStringExtra("country"), intent.getStringExtra("features"));
		GameHelper.loadSettings();
		GameHelper.detectDeviceQuality(this);
		FrameLayout root = new FrameLayout(this);
		root.addView(game);
		root.addView(getLayoutInflater().inflate(R.layout.main_layout, root, false));
		setContentView(root);
		messenger = new ChatPanel(this);
	}

	/** The Android panel that shows goes back first; then the game's popups (SceneManager.back). */
	@Override
	public void onBackPressed() {
		MailLayout mail = (MailLayout) findViewById(R.id.mail_layout);
		if (mail.getVisibility() == View.VISIBLE) {
			mail.goBack();
		} else if (!messenger.closeDetailIfOpen() && !closePanel()) {
			if (GameHelper.instance.windowManager != null) {
				Gdx.app.postRunnable(SceneManager::back);
			} else {
				super.onBackPressed();
			}
		}
	}

	/** Closes the map or block list panel that shows; false when none does. */
	private boolean closePanel() {
		if (MapLabelChooseLayout.isShowing()) {
			MapLabelChooseLayout.hideLabel();
		} else if (MapSearchLayout.isVisible()) {
			MapSearchLayout.hide();
		} else if (MapLabelShowLayout.isVisible()) {
			MapLabelShowLayout.hide();
		} else if (findViewById(R.id.block_layout).getVisibility() == View.VISIBLE) {
			GameHelper.toggleBlockLayout();
		} else {
			return false;
		}
		return true;
	}

	public boolean isAdPending() {
		return adPending;
	}

	public void setAdPending(boolean pending) {
		adPending = pending;
	}

	public void showAd() {
		GameCenter.setFeatureVisible(true);
	}

	/** Opens the game's page in the app market. */
	public void openMarket() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}
}
