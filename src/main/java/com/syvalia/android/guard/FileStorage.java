/*
 * Stores byte arrays as private files in the app's internal storage for the game center's
 * FileHandler interface, and offers static helpers that post mail-panel show, hide and compose
 * tasks to the UI thread. The helpers cast Gdx.app to an Activity: showMailLayout and
 * hideMailLayout act only when the app type is Android, while showComposeMail posts its task
 * without that check.
 */
package com.syvalia.android.guard;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.doodlemobile.gamecenter.storage.FileHandler;
import com.syvalia.android.MailLayout;
import com.syvalia.war.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileStorage implements FileHandler {

	private Context context = null;
	public FileStorage(Context context) {
		this.context = context;
	}

	public static void showMailLayout() {
		if(Gdx.app.getType() == ApplicationType.Android){
			Activity activity = (Activity)Gdx.app;
			activity.runOnUiThread(new MailShowTask(activity));
		}
	}

	@Override
	public boolean exists(String fileName) {
		return context.getFileStreamPath(fileName).exists();
	}

	@Override
	public byte[] read(String fileName) {
		if (exists(fileName)) {
			try {
				FileInputStream fileInput = context.openFileInput(fileName);
				// available() is taken as the whole file length, and a single read fills the
				// buffer. Any exception is printed and null is returned, the same as for a missing
				// file.
				int length = fileInput.available();
				byte[] buffer = new byte[length];
				fileInput.read(buffer);
				fileInput.close();
				return buffer;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public void write(String fileName, byte[] data) {
		try (FileOutputStream fileOutput = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			// MODE_PRIVATE replaces any existing content. On any failure, including null data, the
			// file is closed and deleted so a later read finds nothing instead of partial data.
			fileOutput.write(data);
			fileOutput.flush();
		} catch (Exception e) {
			deleteFile(fileName);
			e.printStackTrace();
			
		}
	}

	/**
	 * Checks for the file first and prints any error instead of throwing, so calling it for a
	 * missing file does nothing.
	 */
	public void deleteFile(String fileName) {
		try {
			if (exists(fileName)) {
				context.deleteFile(fileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void hideMailLayout() {
		if(Gdx.app.getType() == ApplicationType.Android){
			Activity activity = (Activity)Gdx.app;
			activity.runOnUiThread(new MailHideTask(activity));
		}
	}

	public static void showComposeMail(String recipient) {
		Activity activity = (Activity)Gdx.app;
		activity.runOnUiThread(new MailComposeTask(activity, recipient));
	}
	
	public static boolean isMailShown(Activity activity){
		MailLayout mailLayout = (MailLayout)activity.findViewById(R.id.mail_layout);
		return mailLayout.getVisibility() == View.VISIBLE;
	}
}
