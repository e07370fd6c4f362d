/*
 * A panel that lists the bookmarks held in GameState under four filter tabs: all, and bookmark
 * types 0, 1 and 2. show and hide post runnables to the UI thread. Each filter has two views: a
 * plain one marking the selected tab and a clickable Alt one. selectTab leaves one plain view
 * visible, and refreshList reads which plain view is visible to decide which bookmarks to show.
 * Views are looked up in onFinishInflate, and each time the panel turns visible, the list is
 * rebuilt and every label is reloaded from FontLoader.
 */
package com.syvalia.android;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.syvalia.chat.data.Bookmark;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.text.FontLoader;
import com.syvalia.war.R;

import java.util.ArrayList;

public class MapLabelShowLayout extends RelativeLayout {

	static Animation showAnimation;
	static Animation hideAnimation;

	/**
	 * Gdx.app must be the Activity whose view tree holds map_label_show_layout; otherwise the cast
	 * fails, or the lookup returns null and the visibility read throws.
	 */
	public static boolean isVisible() {
		final Activity act = ((Activity) Gdx.app);
		final MapLabelShowLayout layout = (MapLabelShowLayout) act.findViewById(R.id.map_label_show_layout);
		return (layout.getVisibility() == View.VISIBLE);
	}

	/**
	 * The work is posted to the UI thread, so this can be called from any thread.
	 */
	public static void show() {
		final Activity act = (Activity) Gdx.app;
		act.runOnUiThread(new ShowMapLabelRunnable(act));
	}

	public static void hide() {
		final Activity act = (Activity) Gdx.app;
		act.runOnUiThread(new HideMapLabelRunnable(act));
	}

	/**
	 * Plain tab views: whichever one is visible marks the current filter, and refreshList relies
	 * on that.
	 */
	TextView allTab;
	TextView favoriteTab;
	TextView friendTab;
	TextView enemyTab;

	/**
	 * Clickable counterparts of the tabs; they are the only tab views given click listeners.
	 */
	private TextView allTabAlt, favoriteTabAlt, friendTabAlt, enemyTabAlt;
	private ListView listView;
	private MapLabelShowAdapter adapter;
	private Button closeButton;
	private TextView emptyText;

	public MapLabelShowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		// allTabAlt stays null until onFinishInflate has run, so a visibility change that comes
		// before inflation ends skips the refresh.
		if (changedView == this && visibility == VISIBLE) {
			if (allTabAlt != null)
				refreshList();
		}
		if (changedView == this && visibility == VISIBLE) {

			// Labels are set again every time the panel appears, using FontLoader text indices.
			emptyText.setText(FontLoader.getText(18));

			allTab.setText(FontLoader.getText(36));
			allTabAlt.setText(FontLoader.getText(36));
			favoriteTab.setText(FontLoader.getText(37));
			favoriteTabAlt.setText(FontLoader.getText(37));
			friendTab.setText(FontLoader.getText(38));
			friendTabAlt.setText(FontLoader.getText(38));
			enemyTab.setText(FontLoader.getText(39));
			enemyTabAlt.setText(FontLoader.getText(39));

			((TextView) findViewById(R.id.map_label_show_title)).setText(FontLoader.getText(35));

		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		emptyText = (TextView) this.findViewById(R.id.map_label_show_empty_text);

		closeButton = (Button) this.findViewById(R.id.map_label_show_close);
		closeButton.setOnClickListener(new CloseMapLabelClickListener(this));

		listView = (ListView) this.findViewById(R.id.map_label_show_listview);

		adapter = new MapLabelShowAdapter(this, this.getContext());

		listView.setAdapter(adapter);

		allTab = (TextView) this.findViewById(R.id.map_label_show_all);
		allTabAlt = (TextView) this.findViewById(R.id.map_label_show_all2);
		// Only the Alt views get listeners; clicking one of them selects that filter.
		allTabAlt.setOnClickListener(new AllTabClickListener(this));
		favoriteTab = (TextView) this.findViewById(R.id.map_label_show_favorite);
		favoriteTabAlt = (TextView) this.findViewById(R.id.map_label_show_favorite2);
		favoriteTabAlt.setOnClickListener(new FavoriteTabClickListener(this));
		friendTab = (TextView) this.findViewById(R.id.map_label_show_friend);
		friendTabAlt = (TextView) this.findViewById(R.id.map_label_show_friend2);
		friendTabAlt.setOnClickListener(new FriendTabClickListener(this));
		enemyTab = (TextView) this.findViewById(R.id.map_label_show_enemy);
		enemyTabAlt = (TextView) this.findViewById(R.id.map_label_show_enemy2);
		enemyTabAlt.setOnClickListener(new EnemyTabClickListener(this));

	}

	/**
	 * Shows the plain (selected) look of the chosen tab and the clickable look of the others, then
	 * refilters: -1 all, otherwise the bookmark type.
	 */
	final void selectTab(int type) {
		// For type 1, friendTab shows and friendTabAlt hides, while the other three tabs show only
		// their Alt views.
		allTab.setVisibility(type == -1 ? VISIBLE : GONE);
		allTabAlt.setVisibility(type == -1 ? GONE : VISIBLE);
		favoriteTab.setVisibility(type == 0 ? VISIBLE : GONE);
		favoriteTabAlt.setVisibility(type == 0 ? GONE : VISIBLE);
		friendTab.setVisibility(type == 1 ? VISIBLE : GONE);
		friendTabAlt.setVisibility(type == 1 ? GONE : VISIBLE);
		enemyTab.setVisibility(type == 2 ? VISIBLE : GONE);
		enemyTabAlt.setVisibility(type == 2 ? GONE : VISIBLE);
		refreshList();
	}

	/**
	 * Builds the list from the first plain tab found visible: all bookmarks, or only those whose
	 * type is 0, 1 or 2. If no plain tab is visible, the list stays empty. The empty text shows
	 * only when the result has no entries.
	 */
	public final void refreshList() {
		ArrayList<Bookmark> bookmarks = new ArrayList<Bookmark>();
		if (allTab.getVisibility() == View.VISIBLE) {
			bookmarks = GameState.bookmarks.getAll();
		} else if (favoriteTab.getVisibility() == View.VISIBLE) {
			for (Bookmark b : GameState.bookmarks.getAll()) {
				if (b.type == 0)
					bookmarks.add(b);
			}
		} else if (friendTab.getVisibility() == View.VISIBLE) {
			for (Bookmark b : GameState.bookmarks.getAll()) {
				if (b.type == 1)
					bookmarks.add(b);
			}
		} else if (enemyTab.getVisibility() == View.VISIBLE) {
			for (Bookmark b : GameState.bookmarks.getAll()) {
				if (b.type == 2)
					bookmarks.add(b);
			}
		}
		adapter.setBookmarks(bookmarks);
		adapter.notifyDataSetChanged();
		emptyText.setVisibility(bookmarks.size() > 0 ? View.GONE : View.VISIBLE);
	}
}
