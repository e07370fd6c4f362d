package com.syvalia.android.ui;

import com.syvalia.android.dialog.DialogHelper;

/**
 * What the network callbacks show or hide while a request is pending.
 */
public final class UiHelper {

	public static void hideLoading() {
		DialogHelper.hideWaiting();
	}

	public static void showToast(String text, int duration) {
		DialogHelper.showToast(text, duration);
	}
}
