/*
 * Shows an alert dialog when run, first dismissing any dialog GameHelper still holds and then
 * storing the new one in GameHelper.dialog so the next call can close it. The button and cancel
 * listeners receive this task to reach its callbacks.
 */
package com.syvalia.android.guard;

import android.app.Activity;
import android.app.AlertDialog;

final class AlertDialogTask  implements Runnable {
	final Runnable negativeCallback;
	final Runnable positiveCallback;
	private Activity activity;
	private String negativeText;
	private String positiveText;
	private String title;
	private String message;
	AlertDialogTask(Activity activity,String title,String message, Runnable negativeCallback,String negativeText,
			String positiveText,Runnable positiveCallback){
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.negativeCallback = negativeCallback;
		this.negativeText = negativeText;
		this.positiveText = positiveText;
		this.positiveCallback = positiveCallback;
	}
	@Override
	public final void run() {
		GameHelper.dismissDialog();
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
		dialogBuilder.setTitle(title).setMessage(message);
		// Two buttons need both the negative callback and its text; otherwise one neutral button
		// labeled positiveText is shown, as showDialog requests by passing nulls.
		if(negativeCallback != null  && negativeText != null){
			dialogBuilder
			.setNegativeButton(negativeText, new NegativeButtonListener(this))
			.setPositiveButton(positiveText, new PositiveButtonListener(this))
			.setOnCancelListener(new DialogCancelListener(this));
		}else{
			dialogBuilder
			.setNeutralButton(positiveText, new NeutralButtonListener(this))
			.setOnCancelListener(new NeutralCancelListener(this));
		}
		GameHelper.dialog = dialogBuilder.show();
	}

}
