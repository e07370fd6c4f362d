/*
 * Prints messages to standard output prefixed with the tag "War", errors to standard error.
 */
package com.syvalia.util;

public final class GameLogger {
	private static final String TAG = "War";

	public static void log(String message) {
		System.out.println(TAG + ": " + message);
	}

	public static void info(String message) {
		System.out.println(TAG + " info: " + message);
	}

	public static void error(String message) {
		System.err.println(TAG + " error: " + message);
	}
}
