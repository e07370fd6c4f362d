/*
 * Posts every toast and the one shared waiting dialog to the UI thread through the libGDX
 * application, cast to its Activity. The dialog is built on the first show, reused with new text
 * and cancel setting, and dropped on hide.
 */
package com.syvalia.android.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;

/**
 * Toasts and the waiting dialog; callable from the GL thread and the UI thread alike.
 */
public final class DialogHelper {
	private static ProgressDialog waiting;

	public static void showToast(final String text, final int duration) {
		final Activity activity = (Activity) Gdx.app;
		activity.runOnUiThread(() -> Toast.makeText(activity, text, duration).show());
	}

	public static void showWaiting(final String text, final boolean cancelable) {
		final Activity activity = (Activity) Gdx.app;
		activity.runOnUiThread(() -> {
			if (waiting == null) {
				waiting = new ProgressDialog(activity);
			}
			waiting.setMessage(text);
			waiting.setCancelable(cancelable);
			waiting.show();
		});
	}

	public static void hideWaiting() {
		if (waiting == null) {
			return;
		}
		((Activity) Gdx.app).runOnUiThread(() -> {
			// Checked again on the UI thread, since a hide posted earlier may already have cleared
			// it.
			if (waiting != null) {
				waiting.dismiss();
				waiting = null;
			}
		});
	}
}
