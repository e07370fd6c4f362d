/*
 * Starts the mail panel's hide animation when the panel is not gone; it never sets visibility
 * itself, so hiding depends on what that animation does.
 */
package com.syvalia.android.guard;

import android.app.Activity;
import android.view.View;

import com.syvalia.android.MailLayout;
import com.syvalia.war.R;

final class MailHideTask implements Runnable {
	private Activity activity;
	MailHideTask(Activity activity){
		this.activity = activity;
	}
	@Override
	public final void run(){
		MailLayout mailLayout = (MailLayout)activity.findViewById(R.id.mail_layout);
		if(mailLayout.getVisibility() != View.GONE){
			mailLayout.startAnimation(mailLayout.hideAnimation);
		}
	}
}
