/*
 * Unchecks every row of the mail adapter and redraws the list, then hides the operation group
 * because nothing is selected any more.
 */
package com.syvalia.android;

import android.view.View;

final class ClearSelectionClickListener implements android.view.View.OnClickListener {

	private MailLayout layout;

	ClearSelectionClickListener(MailLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {

		for (int i = 0; i < layout.mailAdapter.getCount(); i++) {
			layout.mailAdapter.setChecked(i, false);
		}
		layout.mailAdapter.notifyDataSetChanged();

		layout.operationGroup.setVisibility(View.GONE);

	}
}
