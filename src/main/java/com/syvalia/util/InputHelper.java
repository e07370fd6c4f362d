package com.syvalia.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;

/**
 * Switches the Android text fields over the game view on or off, on the UI thread (off while a
 * modal wait covers the game).
 */
public final class InputHelper {
	public static void handleInputEvent(EditTextEvent event) {
		final Activity activity = (Activity) Gdx.app;
		final boolean enabled = event == EditTextEvent.all_edit_text_enable;
		activity.runOnUiThread(() -> setEnabled(activity.getWindow().getDecorView(), enabled));
	}

	private static void setEnabled(View view, boolean enabled) {
		if (view instanceof EditText) {
			view.setEnabled(enabled);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				setEnabled(group.getChildAt(i), enabled);
			}
		}
	}
}
