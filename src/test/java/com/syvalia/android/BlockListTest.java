package com.syvalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syvalia.war.R;

import java.util.Arrays;

import org.junit.Test;

public class BlockListTest extends OverlayTest {
	@Test
	public void listPagesUnblocksAndCloses() throws Exception {
		server.player.blocked.addAll(Arrays.asList("Ann", "Bob", "Cat"));
		// Three names with a page size of 2 give two pages: the first click loads the third row,
		// and the second adds none and leaves the button gone.
		server.blockListPageSize = 2;
		openBlockList();
		until(() -> rows(R.id.block_layout_content) == 2);
		// the mail list's footer has a btn_load_more too, so look inside the block layout
		View more = view(R.id.block_layout).findViewById(R.id.btn_load_more);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		until(() -> rows(R.id.block_layout_content) == 3);
		more.performClick();
		until(() -> more.getVisibility() == View.GONE);
		assertEquals(3, rows(R.id.block_layout_content));

		// Rows follow the order the names were added, so row 1 is Bob and Ann and Cat remain.
		clickRow(R.id.block_layout_content, 1, R.id.block_item_unblock);
		until(() -> rows(R.id.block_layout_content) == 2);
		assertEquals(Arrays.asList("Ann", "Cat"), server.player.blocked);

		click(R.id.block_layout_close);
		assertFalse(shown(R.id.block_layout));
		// A restarted game's list closes too.
		host.close();
		logIn();
		openBlockList();
		click(R.id.block_layout_close);
		assertFalse(shown(R.id.block_layout));
	}

	@Test
	public void senderOfAnInboxMailIsBlocked() throws Exception {
		server.player.received.add(com.syvalia.protobuf.MailMessage.Mail.newBuilder().setMailFromName("Bob")
				.setMailToName("Player").setTitle("hi").setContent("spam").setType(com.syvalia.protobuf.MailMessage.Mail.MailType.normal)
				.setTimeStamp(1000).build());
		openMail();
		click(R.id.tab_inbox_unselected);
		until(() -> rows(R.id.mail_content) == 1);
		// An id of 0 clicks the row itself, which opens the mail.
		clickRow(R.id.mail_content, 0, 0);
		click(R.id.read_one_operation_group_block);
		until(() -> server.player.blocked.contains("Bob"));
		// The toast must equal string-table text 19 filled in with the sender's name.
		until(() -> com.syvalia.assets.StringTable.getText(19, "Bob").equals(toast()));
	}
}
