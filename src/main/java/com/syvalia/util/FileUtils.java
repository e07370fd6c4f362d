package com.syvalia.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Files in the game's local storage, by path relative to its root.
 */
public final class FileUtils {
	private static FileHandle file(String path) {
		return Gdx.files.local(path);
	}

	public static boolean exists(String path) {
		return file(path).exists();
	}

	public static byte[] read(String path) {
		return file(path).readBytes();
	}

	public static void mkdirs(String path) {
		file(path).mkdirs();
	}

	/** The absolute path; a path given with a trailing '/' keeps it. */
	public static String absolutePath(String path) {
		String absolute = file(path).file().getAbsolutePath();
		return path.endsWith("/") ? absolute + "/" : absolute;
	}

	public static String readText(String name, String dir) {
		return file(dir + "/" + name).readString("UTF-8");
	}
}
