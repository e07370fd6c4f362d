/*
 * Sets the main layout to GONE; GameHelper.hideMainLayout posts it to the UI thread.
 */
package com.syvalia.android.guard;

import android.app.Activity;
import android.view.View;

import com.syvalia.war.R;

final class MainLayoutHideTask implements Runnable {
	private Activity activity;
	MainLayoutHideTask(Activity activity){
		this.activity = activity;
	}
	@Override
	public final void run(){
		activity.findViewById(R.id.main_layout).setVisibility(View.GONE);
	}

}
