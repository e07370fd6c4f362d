package com.syvalia.android.guard;

import android.content.DialogInterface;

/** Cancelling the one-button dialog counts as its button. */
final class NeutralCancelListener implements DialogInterface.OnCancelListener {
	private final AlertDialogTask task;

	NeutralCancelListener(AlertDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		task.positiveCallback.run();
	}
}
