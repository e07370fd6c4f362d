/*
 * Returns to the page shown before the current one, or to the inbox when no earlier page was
 * recorded.
 */
package com.syvalia.android;

import android.view.View;

final class RestoreTabClickListener implements android.view.View.OnClickListener {

	private MailLayout layout;

	RestoreTabClickListener(MailLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		if (layout.previousPage != null)
			layout.switchPage(layout.previousPage);
		else
			layout.switchPage(MailPage.inbox);
	}
}
