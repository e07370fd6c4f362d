/*
 * After inflation the banner finds its parts, makes each part open the current game's market
 * intent on tap, registers with FeatureGames.sharedInstance and calls reset. reset asks
 * FeatureGames for the next game for this view and posts the next refresh refreshInterval seconds
 * later. When no game comes back, the content is hidden and the intent is cleared.
 */
package com.doodlemobile.gamecenter.featuregames;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvalia.war.R;

/**
 * The banner of layout feature_banner: shows one game of FeatureGames at a time, flips to the
 * next every refreshInterval seconds, and a tap on any part opens the game's market page.
 */
public class FeatureView extends RelativeLayout {
	/**
	 * -1 stands before the first game, and reset returns to it.
	 */
	int gameIndex = -1;
	long lastRefreshTime;
	/**
	 * The interval is in seconds; with 15, the next flip is posted 15000 ms later.
	 */
	int refreshInterval = 15;
	View contentView;
	String featureMode = "icon";
	Intent marketIntent;
	FeatureGame currentGame;
	String sourceName;
	Context context;
	private ImageView icon;
	private TextView description;
	private final FeatureRefreshHandler refreshHandler = new FeatureRefreshHandler(this);

	public FeatureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		sourceName = context.getPackageName();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		contentView = findViewById(R.id.feature_content);
		icon = (ImageView) findViewById(R.id.feature_icon);
		description = (TextView) findViewById(R.id.feature_description);
		contentView.setOnClickListener(new MarketClickListener(this));
		icon.setOnClickListener(new MarketClickListener(this));
		description.setOnClickListener(new MarketClickListener(this));
		findViewById(R.id.feature_get).setOnClickListener(new MarketClickListener(this));
		FeatureGames.sharedInstance.addFeatureView(this);
		reset();
	}

	/** Starts again at the first game (the list has just been loaded). */
	void reset() {
		gameIndex = -1;
		lastRefreshTime = SystemClock.uptimeMillis();
		showNextGame();
		scheduleNextRefresh();
	}

	void showNextGame() {
		currentGame = FeatureGames.sharedInstance.nextGame(this);
		if (currentGame == null) {
			marketIntent = null;
			contentView.setVisibility(GONE);
			return;
		}
		icon.setImageBitmap(currentGame.image);
		description.setText(currentGame.description);
		// NEW_TASK lets the view's context, which may not be an activity, start the market page.
		marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentGame.marketUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		contentView.setVisibility(VISIBLE);
	}

	void scheduleNextRefresh() {
		// Removing any pending message 0 first keeps a single refresh queued, so repeated resets
		// don't stack timers.
		refreshHandler.removeMessages(0);
		refreshHandler.sendEmptyMessageDelayed(0, refreshInterval * 1000L);
	}
}
