/*
 * Runs on the UI thread after a successful mark-read and redraws the layout's tab counts.
 */
package com.syvalia.android;

final class RefreshMailRunnable implements Runnable {
	private MarkReadCallback owner;

	RefreshMailRunnable(MarkReadCallback callback) {
		owner = callback;
	}

	@Override
	public final void run() {
		owner.owner.layout.updateTabCounts();
	}
}
