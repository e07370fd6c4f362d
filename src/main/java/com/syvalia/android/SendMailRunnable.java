/*
 * Reads the compose fields, checks them and sends the mail through the mail service, with a
 * waiting dialog that stays up until SendMailResultRunnable hides it. An empty subject is replaced
 * with a default text. An empty recipient or body only shows a toast and sends nothing.
 */
package com.syvalia.android;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.syvalia.android.dialog.DialogHelper;
import com.syvalia.chat.data.GameState;
import com.syvalia.protobuf.MailMessage;
import com.syvalia.api.GameNetwork;
import com.syvalia.ui.text.FontLoader;

final class SendMailRunnable implements Runnable {
	final SendMailClickListener owner;

	SendMailRunnable(SendMailClickListener listener) {
		owner = listener;
	}

	@Override
	public final void run() {
		String recipient = owner.layout.composeToEdit.getText().toString();
		String subject = owner.layout.composeSubjectEdit.getText().toString();
		String content = owner.layout.composeContentEdit.getText().toString();

		if (subject.equals(""))
			subject = FontLoader.getText(40).toString();

		// validate fields and send mail
		if (recipient.equals(""))
			DialogHelper.showToast(FontLoader.getText(41).toString(), android.widget.Toast.LENGTH_SHORT);
		else if (content.equals(""))
			DialogHelper.showToast(FontLoader.getText(42).toString(), android.widget.Toast.LENGTH_SHORT);
		else {
			// ensure that the keyboard is hidden
			InputMethodManager im = (InputMethodManager) owner.layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(owner.layout.composeContentEdit.getWindowToken(), 0);

			// The sender's name and avatar come from GameState, so playerInfo and hero must both
			// be set before any mail can be sent.
			MailMessage.Mail mail = MailMessage.Mail.newBuilder()
					.setMailFromName(GameState.playerInfo.name).setMailToName(recipient).setTitle(subject).setContent(content)
					.setMailFromAvatar(GameState.hero.getAvatar()).setType(MailMessage.Mail.MailType.normal).build();
			GameNetwork.mailService.sendMail(mail, new SendMailCallback(this, recipient));

			// sentChanged is set as soon as the request goes out, before any reply, so it is set
			// even if the send later fails.
			GameState.mailInfo.sentChanged = true;

			DialogHelper.showWaiting(FontLoader.getText(26).toString(), true);
		}
	}
}
