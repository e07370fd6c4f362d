package com.syvalia.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Numbers as shown in the game's labels.
 */
public final class NumberFormatter {
	private static final StringBuilder builder = new StringBuilder();
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);

	/** 1234567 → "1,234,567". */
	public static CharSequence format(long value) {
		return String.format(Locale.US, "%,d", value);
	}

	/** 45 → "45%". */
	public static CharSequence formatPercent(int percent) {
		return percent + "%";
	}

	/** 3725 → "01:02:05". */
	public static CharSequence formatSeconds(long seconds) {
		return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	/** A time stamp in milliseconds as month, day, hour and minute. */
	public static CharSequence formatTime(long millis) {
		synchronized (timeFormat) {
			return timeFormat.format(new Date(millis));
		}
	}

	/** The shared builder, emptied; its text is copied by whoever shows it. */
	public static StringBuilder obtainBuilder() {
		builder.setLength(0);
		return builder;
	}
}
