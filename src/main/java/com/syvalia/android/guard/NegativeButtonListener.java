/*
 * The two-button dialog's negative button runs the task's negative callback directly on the click
 * thread, not through TaskRunner.
 */
package com.syvalia.android.guard;

import android.content.DialogInterface;

final class NegativeButtonListener implements DialogInterface.OnClickListener {
	private final AlertDialogTask task;

	NegativeButtonListener(AlertDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		task.negativeCallback.run();
	}
}
