/*
 * Tests MailApi sending, loading, paging, reading, starring, marking and deleting mail against the
 * server player. Before each test the server keeps only the own player, clears its inbox and sent
 * box, sets ten mails per page and adds a player named Bran. Each request gets a fresh Reply, and
 * the helpers run the GL thread until that reply has a response, so the calls happen strictly in
 * order.
 */
package com.syvalia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvalia.chat.data.GameState;
import com.syvalia.host.StandInPlayer;
import com.syvalia.net.StandInClient;
import com.syvalia.net.WarClient;
import com.syvalia.protobuf.MailMessage.Mail;
import com.syvalia.protobuf.WarMessage.MailRequest.MailLoadType;
import com.syvalia.protobuf.WarMessage.MailResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

public class MailApiTest {
	private final MailApi mails = GameNetwork.mailService;
	private StandInPlayer bran;

	/**
	 * Listener that keeps the response it was given. A null response means no answer yet, which
	 * await polls.
	 */
	static class Reply extends MailResponseListener {
		MailResponse response;

		public void onMailResponse(MailResponse response) {
			this.response = response;
		}
	}

	@Before
	public void connect() {
		StandInClient.connect(StandInClient.app());
		StandInClient.server.players.removeIf(p -> p != StandInClient.server.player);
		StandInClient.server.player.received.clear();
		StandInClient.server.player.sent.clear();
		StandInClient.server.mailPageSize = 10;
		bran = StandInClient.server.addPlayer("Bran");
	}

	@AfterClass
	public static void disconnect() {
		WarClient.disconnect();
	}

	private static Mail mail(String to, String title) {
		return Mail.newBuilder().setMailToName(to).setTitle(title).setContent("Hello " + to).build();
	}

	/**
	 * Runs the GL thread until this reply has a response, then returns it.
	 */
	private static MailResponse await(Reply reply) throws InterruptedException {
		StandInClient.runGlThreadUntil(() -> reply.response != null);
		return reply.response;
	}

	/**
	 * A new Reply per call keeps an earlier response from ending the wait.
	 */
	private MailResponse send(Mail mail) throws InterruptedException {
		Reply reply = new Reply();
		mails.sendMail(mail, reply);
		return await(reply);
	}

	private MailResponse load(MailLoadType type) throws InterruptedException {
		Reply reply = new Reply();
		mails.loadMails(type, reply);
		return await(reply);
	}

	@Test
	public void sentMailReachesTheRecipientAndTheSentBox() throws Exception {
		MailResponse sent = send(mail("Bran", "Supplies"));
		assertTrue(sent.getSuccess());
		// The reply echoes the sent mail with the sender filled in as the own player's name,
		// "Player".
		assertEquals("Player", sent.getMailsList().get(0).getMailFromName());
		assertEquals(1, bran.received.size());
		assertEquals("Supplies", bran.received.get(0).getTitle());
		MailResponse box = load(MailLoadType.sent);
		assertEquals(1, box.getMailsList().size());
		assertEquals("Bran", box.getMailsList().get(0).getMailToName());
	}

	@Test
	public void mailToAnUnknownPlayerIsRefused() throws Exception {
		// The failure reason is the server's text, and nothing is stored in the sender's sent box.
		MailResponse sent = send(mail("Nobody", "Lost"));
		assertFalse(sent.getSuccess());
		assertEquals("no such guy!", sent.getFailReason());
		assertTrue(StandInClient.server.player.sent.isEmpty());
	}

	@Test
	public void loadPagesByTheLastKey() throws Exception {
		// With two mails per page and three mails sent to self, the first page holds the newest
		// two, "three" and "two", and carries an exclusive starting key.
		StandInClient.server.mailPageSize = 2;
		for (String title : Arrays.asList("one", "two", "three")) {
			send(mail("Player", title));
		}
		MailResponse first = load(MailLoadType.normal);
		assertEquals(Arrays.asList("three", "two"), titles(first.getMailsList()));
		assertEquals(3, first.getMailInfo().getNormalMailCount());
		assertTrue(first.hasExclusiveStartingKey());
		Reply more = new Reply();
		// Passing the first page's key returns the remaining mail, "one". The absence of a further
		// key marks the end.
		mails.loadMoreMails(MailLoadType.normal, first.getExclusiveStartingKey(), more);
		assertEquals(Arrays.asList("one"), titles(await(more).getMailsList()));
		assertFalse(more.response.hasExclusiveStartingKey());
	}

	@Test
	public void readStarMarkAndDeleteChangeTheStoredMails() throws Exception {
		send(mail("Player", "a"));
		send(mail("Player", "b"));
		// Mails come newest first, so b is at index 0 and a at index 1.
		List<Mail> inbox = load(MailLoadType.normal).getMailsList();
		Mail b = inbox.get(0), a = inbox.get(1);

		Reply read = new Reply();
		mails.read(MailLoadType.normal, b, read);
		// Reading b leaves one unread normal mail, which is a.
		assertEquals(1, await(read).getMailInfo().getNormalMailCount());

		Reply star = new Reply();
		// star is reached through GameNetwork.instance.mailApi rather than the mailService field,
		// and is given a starred copy of a.
		GameNetwork.instance.mailApi.star(star, Mail.newBuilder(a).setIsStarred(true).build());
		await(star);
		assertEquals(Arrays.asList("a"), titles(load(MailLoadType.starred).getMailsList()));

		Reply mark = new Reply();
		mails.markRead(new ArrayList<Mail>(Arrays.asList(a)), mark);
		// Marking a as read brings the unread count to 0.
		assertEquals(0, await(mark).getMailInfo().getNormalMailCount());

		// Reset so the check after deleteMails shows that call set the flag. The flag is set
		// locally before the reply, and only for the normal box.
		GameState.mailInfo.normalMailDeleted = false;
		Reply delete = new Reply();
		mails.deleteMails(new ArrayList<Mail>(Arrays.asList(b)), delete);
		assertTrue(GameState.mailInfo.normalMailDeleted);
		assertFalse(GameState.mailInfo.reportMailDeleted);
		await(delete);
		// Only a is left in the inbox.
		assertEquals(Arrays.asList("a"), titles(load(MailLoadType.normal).getMailsList()));
	}

	private static List<String> titles(List<Mail> mails) {
		List<String> titles = new ArrayList<String>();
		for (Mail m : mails) titles.add(m.getTitle());
		return titles;
	}
}
