/*
 * Sorts starred mails newest first for LoadMoreResultRunnable: stamp 12 comes before 5, and equal
 * stamps return 0, so the stable sort keeps their order.
 */
package com.syvalia.android;

import com.syvalia.protobuf.MailMessage;

import java.util.Comparator;

final class StarredTimeComparator implements Comparator {
	StarredTimeComparator(LoadMoreResultRunnable runnable) {
	}

	@Override
	public final int compare(final Object a, final Object b) {
		final MailMessage.Mail m1 = (MailMessage.Mail) a;
		final MailMessage.Mail m2 = (MailMessage.Mail) b;

		long ret = m1.getTimeStamp() - m2.getTimeStamp();
		return ret > 0L ? -1 : (ret < 0L ? 1 : 0);
	}
}
