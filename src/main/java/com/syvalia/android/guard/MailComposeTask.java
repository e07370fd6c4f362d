/*
 * Opens the mail panel with its own show animation straight onto the compose page addressed to the
 * given recipient, calling hideBackButton(false). It does nothing if the panel is not gone, and
 * the recipient is then ignored.
 */
package com.syvalia.android.guard;

import android.app.Activity;
import android.view.View;

import com.syvalia.android.MailLayout;
import com.syvalia.android.MailPage;
import com.syvalia.war.R;

final class MailComposeTask implements Runnable {
	private Activity activity;
	private String recipient;
	MailComposeTask(Activity activity, String recipient){
		this.activity = activity;
		this.recipient = recipient;
	}
	@Override
	public final void run(){
		final MailLayout mailLayout = (MailLayout)activity.findViewById(R.id.mail_layout);
		if(mailLayout.getVisibility() == View.GONE){
			mailLayout.startAnimation(mailLayout.showAnimation);
			mailLayout.setVisibility(View.VISIBLE);
			mailLayout.switchPage(MailPage.compose);
			mailLayout.hideBackButton(false);
			mailLayout.setComposeTo(recipient);
		}
	}
}
