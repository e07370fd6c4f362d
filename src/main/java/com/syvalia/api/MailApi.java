/*
 * Client-side mail operations: each method puts a MailRequest with one request type inside a Msg
 * envelope and sends it through WarClient with a callback that forwards the MailResponse to the
 * caller's listener. Connection exempts mailRequest from the rule that a newer request of the same
 * kind drops the older pending callback, so several mail calls can be waiting at once and each
 * listener still receives its own reply. Only deleteMails changes shared state, setting flags in
 * GameState.mailInfo.
 */
package com.syvalia.api;

import com.syvalia.chat.data.GameState;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.MailMessage.Mail;
import com.syvalia.protobuf.MailMessage.Mail.MailType;
import com.syvalia.protobuf.WarMessage;
import com.syvalia.protobuf.WarMessage.MailRequest;
import com.syvalia.protobuf.WarMessage.MailRequest.MailLoadType;
import com.syvalia.protobuf.WarMessage.MailRequest.MailRequestType;
import com.syvalia.protobuf.WarMessage.Msg;

import java.util.ArrayList;

public class MailApi {
	
	public void sendMail(Mail mail, MailResponseListener listener) {
		WarClient.send(Msg.newBuilder()
				.setExtension(WarMessage.mailRequest,
						MailRequest.newBuilder()
								.setRequestType(MailRequestType.compose)
								.addMails(mail).build()).build(),
				new ComposeMailCallback(listener));
	}
	
	/**
	 * Loads the next page of mails of one kind; startingKey is sent as the exclusive starting key,
	 * so paging resumes after that key rather than at it, and the reply goes to LoadMailsCallback.
	 */
	public void loadMoreMails(MailLoadType mailType, long startingKey,
			MailResponseListener listener) {
		WarClient.send(Msg.newBuilder()
				.setExtension(WarMessage.mailRequest,
						MailRequest.newBuilder()
								.setRequestType(MailRequestType.load)
								.setExclusiveStartingKey(startingKey)
								.setLoadType(mailType).build()).build(),
				new LoadMailsCallback(listener));
	}
	
	/**
	 * Loads the first page of mails by sending the same request as loadMoreMails but with no
	 * starting key.
	 */
	public void loadMails(MailLoadType mailType, MailResponseListener listener) {
		WarClient.send(Msg.newBuilder()
				.setExtension(WarMessage.mailRequest,
						MailRequest.newBuilder()
								.setRequestType(MailRequestType.load)
								.setLoadType(mailType).build()).build(),
				new LoadMailsByTypeCallback(listener));
	}
	
	public void read(MailLoadType mailType, Mail mail, MailResponseListener listener) {
		WarClient.send(Msg.newBuilder()
				.setExtension(WarMessage.mailRequest,
						MailRequest.newBuilder()
								.setRequestType(MailRequestType.read)
								.setLoadType(mailType).addMails(mail).build()).build(),
				new ReadMailCallback(listener));
	}
	
	/**
	 * Varargs form; when no mails are passed, the request still goes out with only its type set.
	 */
	public void star(MailResponseListener listener, Mail... mails) {
		MailRequest.Builder builder = MailRequest.newBuilder();
		builder.setRequestType(MailRequestType.star);
		for (Mail mail : mails) {
			builder.addMails(mail);
		}
		WarClient.send(Msg.newBuilder()
				.setExtension(WarMessage.mailRequest, builder.build()).build(),
				new StarMailCallback(listener));
	}
	
	public void deleteMails(ArrayList<Mail> mailList, MailResponseListener listener) {
		MailRequest.Builder builder = MailRequest.newBuilder();
		builder.setRequestType(MailRequestType.delete);
		for (Mail mail : mailList) {
			// Each flag only changes from false to true here, recording that at least one mail of
			// that type has been deleted; mails of any other type are added to the request without
			// touching either flag.
			if (!GameState.mailInfo.reportMailDeleted
					&& mail.getType() == MailType.report) {
				GameState.mailInfo.reportMailDeleted = true;
			}
			if (!GameState.mailInfo.normalMailDeleted
					&& mail.getType() == MailType.normal) {
				GameState.mailInfo.normalMailDeleted = true;
			}
			builder.addMails(mail);
		}
		WarClient.send(Msg.newBuilder()
				.setExtension(WarMessage.mailRequest,
				builder.build()).build(), new DeleteMailCallback(listener));
	}
	
	public void markRead(ArrayList<Mail> mailList, MailResponseListener listener) {
		MailRequest.Builder builder = MailRequest.newBuilder();
		builder.setRequestType(MailRequestType.markAsRead);
		for (Mail mail : mailList) {
			builder.addMails(mail);
		}
		WarClient.send(Msg.newBuilder()
				.setExtension(WarMessage.mailRequest,
				builder.build()).build(), new MarkReadCallback(listener));
	}
}
