package com.syvalia.android.guard;

import android.content.DialogInterface;

/** The single button runs the dialog's one callback. */
final class NeutralButtonListener implements DialogInterface.OnClickListener {
	private final AlertDialogTask task;

	NeutralButtonListener(AlertDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		task.positiveCallback.run();
	}
}
