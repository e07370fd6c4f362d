package com.syvalia.android.guard;

import android.content.DialogInterface;

import com.syvalia.util.task.TaskRunner;

/** The positive button of the two-button dialog: its callback (a retry) is network work. */
final class PositiveButtonListener implements DialogInterface.OnClickListener {
	private final AlertDialogTask task;

	PositiveButtonListener(AlertDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TaskRunner.execute(task.positiveCallback);
	}
}
