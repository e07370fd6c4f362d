/*
 * Unchecks all rows of the current mail list, then shows checkUncheckedButton in place of
 * checkButton, which undoes what SelectAllClickListener shows.
 */
package com.syvalia.android;

import android.view.View;

final class DeselectAllClickListener implements android.view.View.OnClickListener {

	private MailLayout layout;

	DeselectAllClickListener(MailLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		final int count = layout.mailAdapter.getCount();
		for (int i = 0; i < count; i++) {
			layout.mailAdapter.setChecked(i, false);
		}
		layout.mailAdapter.notifyDataSetChanged();
		layout.checkUncheckedButton.setVisibility(View.VISIBLE);
		layout.checkButton.setVisibility(View.GONE);
	}
}
