/*
 * A button that wraps every listener it is given in a SoundClickListener built with this button.
 * playClickSound passes the button's soundPath to SoundPlayer. The path starts as the generic
 * button clip and can be changed with setSoundPath.
 */
package com.syvalia.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.syvalia.audio.SoundPlayer;

public class SoundButton extends Button {

	String soundPath = "audio/generic_button.ogg";

	static void playClickSound(SoundButton button) {
		SoundPlayer.play(button.soundPath);
	}

	public SoundButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOnClickListener(final View.OnClickListener l) {
		super.setOnClickListener(new SoundClickListener(this, l));
	}

	public final void setSoundPath(String path) {
		soundPath = path;
	}
}
