/*
 * Stores downloaded images as files under the app cache's feature_images folder, each named by the
 * MD5 of its address, so put, contains and getBitmap all reach the same file; one lazily made
 * instance is shared.
 */
package com.doodlemobile.gamecenter.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.doodlemobile.gamecenter.util.GameCenterUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Downloaded images, one file per address in the app's cache folder. */
public final class ImageCache {
	private static ImageCache instance;
	private final File dir;

	private ImageCache(Context context) {
		dir = new File(context.getCacheDir(), "feature_images");
		dir.mkdirs();
	}

	public static synchronized ImageCache getInstance(Context context) {
		if (instance == null) {
			instance = new ImageCache(context);
		}
		return instance;
	}

	private File file(String url) {
		// Hashing turns any address into a fixed-length file name that is safe to use in a path.
		return new File(dir, GameCenterUtils.md5(url.getBytes()));
	}

	public boolean contains(String url) {
		return file(url).exists();
	}

	public void put(String url, byte[] data) {
		try (FileOutputStream out = new FileOutputStream(file(url))) {
			out.write(data);
		} catch (IOException e) {
			// A failed write removes the partial file, so contains stays false for that address.
			file(url).delete();
		}
	}

	public Bitmap getBitmap(String url) {
		return BitmapFactory.decodeFile(file(url).getPath());
	}
}
