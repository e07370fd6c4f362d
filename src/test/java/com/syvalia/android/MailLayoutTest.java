package com.syvalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvalia.protobuf.MailMessage.Mail;
import com.syvalia.war.R;

import org.junit.Test;

/** The mail panel, opened by the castle HUD's mail button. */
public class MailLayoutTest extends OverlayTest {
	/**
	 * Opens the inbox tab and waits until loading has finished and the list holds exactly the
	 * given number of rows, footer not counted. Checking both conditions stops a count taken
	 * before the load from passing early.
	 */
	void inbox(int rows) throws Exception {
		click(R.id.tab_inbox_unselected);
		until(() -> !shown(R.id.mail_before_loading) && rows(R.id.mail_content) == rows);
	}

	/**
	 * A normal mail from Bob to the player, with the body "text of " plus the title; the time sets
	 * its place in the list.
	 */
	void mail(long time, String title) {
		server.player.received.add(Mail.newBuilder().setMailFromName("Bob").setMailToName("Player").setTitle(title)
				.setContent("text of " + title).setType(Mail.MailType.normal).setTimeStamp(time).build());
	}

	@Test
	public void sentMailIsReadStarredAnsweredAndDeleted() throws Exception {
		openMail();
		click(R.id.mail_write);
		assertTrue(shown(R.id.compose_content));
		// The mail goes to the player's own name, so it lands in their own inbox and received
		// grows to one.
		type(R.id.compose_to_edit, "Player");
		type(R.id.compose_subject_edit, "Hello");
		type(R.id.compose_content_edit, "Hi there");
		click(R.id.btn_mail_send);
		until(() -> "Mail sent.".equals(toast()));
		assertEquals(1, server.player.received.size());

		inbox(1);
		clickRow(R.id.mail_content, 0, 0);
		assertTrue(shown(R.id.read_one_content));
		assertEquals("Hello", text(R.id.read_one_title));
		assertEquals("Player", text(R.id.read_one_sender_name));
		assertEquals("Hi there", text(R.id.read_one_content_text));
		// The panel title shows the mail's position out of the total, here 1 of 1.
		assertEquals("1/1", text(R.id.mail_layout_title));
		assertTrue(shown(R.id.read_one_operation_group_reply));
		// The read flag reaches the server only after the mail is opened, so the test waits for
		// it.
		until(() -> server.player.received.get(0).getIsRead());

		click(R.id.read_one_check_box_star);
		until(() -> server.player.received.get(0).getIsStarred());
		click(R.id.mail_back);
		// The one mail is both starred and sent by the player, so the starred and sent tabs each
		// list it once.
		click(R.id.tab_starred_unselected);
		until(() -> rows(R.id.mail_content) == 1);
		click(R.id.tab_sent_unselected);
		until(() -> rows(R.id.mail_content) == 1);
		inbox(1);

		clickRow(R.id.mail_content, 0, 0);
		click(R.id.read_one_operation_group_reply);
		assertTrue(shown(R.id.compose_content));
		assertEquals("Player", text(R.id.compose_to_edit));
		// A reply prefixes "Re:" with no space and quotes the original body under the sender's
		// name.
		assertEquals("Re:Hello", text(R.id.compose_subject_edit));
		assertTrue(text(R.id.compose_content_edit).contains("Player wrote: ----\nHi there"));

		click(R.id.mail_back);
		clickRow(R.id.mail_content, 0, 0);
		click(R.id.read_one_operation_group_delete);
		assertTrue(shown(R.id.normal_content));
		// The row goes from the list at once, while the server's list empties only later.
		assertEquals(0, rows(R.id.mail_content));
		until(() -> server.player.received.isEmpty());
	}

	@Test
	public void composeRefusesMissingRecipientContentAndUnknownPlayer() throws Exception {
		openMail();
		click(R.id.mail_write);
		type(R.id.compose_content_edit, "Hi");
		click(R.id.btn_mail_send);
		until(() -> "Please enter a recipient.".equals(toast()));
		type(R.id.compose_to_edit, "Player");
		type(R.id.compose_content_edit, "");
		click(R.id.btn_mail_send);
		until(() -> "Please write something.".equals(toast()));
		type(R.id.compose_to_edit, "Nobody");
		type(R.id.compose_content_edit, "Hi");
		click(R.id.btn_mail_send);
		until(() -> "There is no player named Nobody.".equals(toast()));
		assertTrue(shown(R.id.compose_content));
		assertTrue(server.player.sent.isEmpty());
	}

	@Test
	public void sentTabShowsTheNewMailWithTheDefaultSubject() throws Exception {
		// Bob must exist on the server, or the send is refused as an unknown player.
		server.addPlayer("Bob");
		openMail();
		click(R.id.tab_sent_unselected);
		until(() -> !shown(R.id.mail_before_loading));
		click(R.id.mail_write);
		type(R.id.compose_to_edit, "Bob");
		type(R.id.compose_content_edit, "Hi");
		click(R.id.btn_mail_send);
		until(() -> rows(R.id.mail_content) == 1);
		// An empty subject is sent as "(No subject)".
		assertEquals("(No subject)", server.player.sent.get(0).getTitle());
	}

	@Test
	public void newPanelAfterARestartLoadsItsTabs() throws Exception {
		mail(1000, "one");
		openMail();
		inbox(1);
		host.close();
		logIn();
		mail(1000, "one");
		mail(2000, "two");
		openMail();
		inbox(2);
	}

	@Test
	public void tabSwitchClearsTheSelectionAndCountsFollowADelete() throws Exception {
		mail(1000, "one");
		mail(2000, "two");
		// The report lands on the report tab, so the inbox lists only the two normal mails.
		server.player.received.add(Mail.newBuilder().setMailFromName("System").setMailToName("Player")
				.setTitle("report").setType(Mail.MailType.report).setTimeStamp(3000).build());
		openMail();
		inbox(2);
		clickRow(R.id.mail_content, 0, R.id.mail_item_check);
		// Switching tabs drops the inbox check, so marking read touches only the report at index 2
		// and exactly one mail is read.
		click(R.id.tab_report_unselected);
		until(() -> rows(R.id.mail_content) == 1);
		clickRow(R.id.mail_content, 0, R.id.mail_item_check);
		click(R.id.mail_operation_group_mark);
		until(() -> "2".equals(text(R.id.inbox_count_selected)));
		assertEquals(1, server.player.received.stream().filter(Mail::getIsRead).count());
		assertTrue(server.player.received.get(2).getIsRead());

		inbox(2);
		clickRow(R.id.mail_content, 0, R.id.mail_item_check);
		click(R.id.mail_operation_group_delete);
		// Deleting one of the two inbox mails must bring the inbox count to 1.
		until(() -> "1".equals(text(R.id.inbox_count)));
	}

	@Test
	public void pagesSelectionMarkReadAndDelete() throws Exception {
		// Three mails with a page size of 2: the first load shows 2 rows, and load more brings the
		// third and hides the footer.
		server.mailPageSize = 2;
		mail(1000, "one");
		mail(2000, "two");
		mail(3000, "three");
		openMail();
		inbox(2);
		android.view.View footer = (android.view.View) view(R.id.btn_load_more).getParent();
		assertTrue(footer.getVisibility() == android.view.View.VISIBLE);
		click(R.id.btn_load_more);
		until(() -> rows(R.id.mail_content) == 3);
		assertFalse(footer.getVisibility() == android.view.View.VISIBLE);

		clickRow(R.id.mail_content, 2, R.id.mail_item_check);
		assertTrue(shown(R.id.mail_operation_group));
		click(R.id.mail_operation_group_mark);
		until(() -> server.player.received.stream().filter(Mail::getIsRead).count() == 1);
		// With one of the three mails marked read, the inbox count reads 2.
		until(() -> "2".equals(text(R.id.inbox_count)));

		clickRow(R.id.mail_content, 0, R.id.mail_item_check);
		// The group's unchecked box turns into its checked view, and cancel then hides the whole
		// group.
		click(R.id.mail_operation_group_check_box_unchecked);
		assertTrue(shown(R.id.mail_operation_group_check_box));
		click(R.id.mail_operation_group_check_box);
		click(R.id.mail_operation_group_cancel);
		assertFalse(shown(R.id.mail_operation_group));

		clickRow(R.id.mail_content, 0, R.id.mail_item_check);
		click(R.id.mail_operation_group_check_box_unchecked);
		// One checked row plus the group's box empties all three rows at once and shows the empty
		// view, and the server's list follows later.
		click(R.id.mail_operation_group_delete);
		assertEquals(0, rows(R.id.mail_content));
		assertTrue(shown(R.id.mail_empty));
		until(() -> server.player.received.isEmpty());
	}

	@Test
	public void systemReportShowsItsTextsWithoutReply() throws Exception {
		// A report carries text keys as its title and content; the read view shows the texts they
		// stand for.
		server.player.received.add(Mail.newBuilder().setMailFromName("System").setMailToName("Player")
				.setTitle("actiongame_mail_title").setContent("actiongame_mail_reason army_operation")
				.setType(Mail.MailType.report).setTimeStamp(5000).build());
		openMail();
		until(() -> rows(R.id.mail_content) == 1);
		clickRow(R.id.mail_content, 0, 0);
		assertEquals("Monsters Are Coming!", text(R.id.read_one_title));
		assertEquals("Monsters followed your army home. Defend your castle!", text(R.id.read_one_content_text));
		// A report offers neither reply nor block.
		assertFalse(shown(R.id.read_one_operation_group_reply));
		assertFalse(shown(R.id.read_one_operation_group_block));
	}

	@Test
	public void closeHidesThePanelAndBringsTheChatBack() throws Exception {
		// Opening the panel sets the chat bar to none, and closing it brings the bar back.
		until(() -> activity.messenger.mode == ChatMode.simple_chat_normal);
		openMail();
		assertEquals(ChatMode.none, activity.messenger.mode);
		click(R.id.mail_layout_close);
		assertFalse(shown(R.id.mail_layout));
		until(() -> activity.messenger.mode == ChatMode.simple_chat_normal);
	}
}
