package com.syvalia.android.guard;

import android.content.DialogInterface;

/** Cancelling the two-button dialog (back key) counts as its negative button. */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
	private final AlertDialogTask task;

	DialogCancelListener(AlertDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		task.negativeCallback.run();
	}
}
