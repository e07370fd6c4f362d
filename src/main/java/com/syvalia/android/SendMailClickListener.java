/*
 * Hands sending to Gdx.app.postRunnable, so SendMailRunnable runs on the libGDX render thread
 * rather than inside the click.
 */
package com.syvalia.android;

import android.view.View;

import com.badlogic.gdx.Gdx;

final class SendMailClickListener implements android.view.View.OnClickListener {

	final MailLayout layout;

	SendMailClickListener(MailLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		Gdx.app.postRunnable(new SendMailRunnable(this));
	}
}
