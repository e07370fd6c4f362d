/*
 * Toggles the mail panel: a gone panel is shown with its show animation and a show_window chat
 * event is sent, while any other panel gets its hide animation. A panel left on the compose page
 * reopens on the inbox instead.
 */
package com.syvalia.android.guard;

import android.app.Activity;
import android.view.View;

import com.syvalia.android.ChatPanel;
import com.syvalia.android.MailLayout;
import com.syvalia.android.MailPage;
import com.syvalia.android.WindowEvent;
import com.syvalia.war.R;

final class MailShowTask implements Runnable {
	private Activity activity;
	MailShowTask(Activity activity){
		this.activity = activity;
	}
	@Override
	public final void run(){
		final MailLayout mailLayout = (MailLayout)activity.findViewById(R.id.mail_layout);
		if(mailLayout.getVisibility() == View.GONE){
			if(mailLayout.getCurrentPage() == MailPage.compose){
				mailLayout.switchPage(MailPage.inbox);
			}
			mailLayout.startAnimation(mailLayout.showAnimation);
			mailLayout.setVisibility(View.VISIBLE);
			ChatPanel.sendChatEvent(WindowEvent.show_window);
		}else{
			mailLayout.startAnimation(mailLayout.hideAnimation);
		}
	}
}
