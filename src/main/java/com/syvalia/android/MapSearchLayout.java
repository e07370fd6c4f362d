/*
 * A panel holding kingdom, x and y fields for a map search. When it becomes visible, the fields
 * are filled with the player's own kingdom and coordinates, and the button and title labels are
 * reloaded from FontLoader. show and hide post runnables to the UI thread. The go-to and cancel
 * buttons get their listeners once inflation finishes.
 */
package com.syvalia.android;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.syvalia.chat.data.GameState;
import com.syvalia.ui.text.FontLoader;
import com.syvalia.war.R;

public class MapSearchLayout extends RelativeLayout {

	static Animation showAnimation;
	static Animation hideAnimation;

	/**
	 * Gdx.app must be the Activity whose view tree holds map_search_layout; otherwise the cast
	 * fails, or the visibility read throws on a null view.
	 */
	public static boolean isVisible() {
		final Activity act = ((Activity) Gdx.app);
		final MapSearchLayout layout = (MapSearchLayout) act.findViewById(R.id.map_search_layout);
		return (layout.getVisibility() == View.VISIBLE);
	}

	public static void show() {
		final Activity act = (Activity) Gdx.app;
		act.runOnUiThread(new ShowMapSearchRunnable(act));
	}

	public static void hide() {
		final Activity act = (Activity) Gdx.app;
		act.runOnUiThread(new HideMapSearchRunnable(act));
	}

	public MapSearchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * These are set in onFinishInflate and are null before it runs.
	 */
	EditText kInput;
	EditText xInput;
	EditText yInput;

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		if (changedView == this && visibility == VISIBLE) {
			// Without player info, the fields keep whatever they held before.
			if (GameState.playerInfo != null) {
				// Each number is turned into text by string concatenation; for example, an x of
				// 305 shows as 305.
				kInput.setText("" + GameState.playerInfo.kingdom);
				xInput.setText("" + GameState.playerInfo.x);
				yInput.setText("" + GameState.playerInfo.y);
			}
		}
		if (changedView == this && visibility == VISIBLE) {

			((Button) findViewById(R.id.map_search_layout_goto_button)).setText(FontLoader.getText(28));
			((Button) findViewById(R.id.map_search_layout_cancel_button)).setText(FontLoader.getText(4));
			((TextView) findViewById(R.id.map_search_layout_title)).setText(FontLoader.getText(27));
			((TextView) findViewById(R.id.tap_to_edit_text)).setText(FontLoader.getText(32));
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		kInput = (EditText) this.findViewById(R.id.map_search_layout_input_k);
		xInput = (EditText) this.findViewById(R.id.map_search_layout_input_x);
		yInput = (EditText) this.findViewById(R.id.map_search_layout_input_y);

		((Button) this.findViewById(R.id.map_search_layout_goto_button)).setOnClickListener(new GotoClickListener(this));
		((Button) this.findViewById(R.id.map_search_layout_cancel_button)).setOnClickListener(new CancelSearchClickListener(this));
	}

}
