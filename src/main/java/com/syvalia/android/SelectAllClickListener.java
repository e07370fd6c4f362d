/*
 * Checks rows from the top until 20 mails are checked or the list runs out. It then shows
 * checkButton in place of checkUncheckedButton.
 */
package com.syvalia.android;

import android.view.View;

final class SelectAllClickListener implements android.view.View.OnClickListener {

	private MailLayout layout;

	SelectAllClickListener(MailLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		final int count = layout.mailAdapter.getCount();
		// The checked count is read again before each row, so mails checked before the click also
		// count toward the cap.
		for (int i = 0; i < count; i++) {
			// at most 20 mails can be checked at once
			if (layout.mailAdapter.getCheckedMails().size() >= 20)
				break;
			layout.mailAdapter.setChecked(i, true);
		}
		layout.mailAdapter.notifyDataSetChanged();
		layout.checkUncheckedButton.setVisibility(View.GONE);
		layout.checkButton.setVisibility(View.VISIBLE);
	}
}
