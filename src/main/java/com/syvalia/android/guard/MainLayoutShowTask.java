/*
 * Shows the main layout and sets the mail, map-label-choose, map-label-show and map-search layouts
 * to GONE in one step with no animation, so none of these panels stays open over the main screen.
 * GameHelper.showMainLayout posts it to the UI thread.
 */
package com.syvalia.android.guard;

import android.app.Activity;
import android.view.View;

import com.syvalia.war.R;

final class MainLayoutShowTask implements Runnable {
	private Activity activity;
	MainLayoutShowTask(Activity activity){
		this.activity = activity;
	}
	@Override
	public final void run(){
		View mainLayout = activity.findViewById(R.id.main_layout);
		mainLayout.setVisibility(View.VISIBLE);

		View mailLayout = activity.findViewById(R.id.mail_layout);
		mailLayout.setVisibility(View.GONE);

		View mapLabelChooseLayout = activity.findViewById(R.id.map_label_choose_layout);
		mapLabelChooseLayout.setVisibility(View.GONE);

		View labelShowLayout = activity.findViewById(R.id.map_label_show_layout);
		labelShowLayout.setVisibility(View.GONE);

		View mapSearchLayout = activity.findViewById(R.id.map_search_layout);
		mapSearchLayout.setVisibility(View.GONE);
	}

}
