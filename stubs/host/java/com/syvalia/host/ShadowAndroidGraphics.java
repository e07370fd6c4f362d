// Stand-in for the phone's GPU check: a Robolectric shadow telling libGDX's AndroidGraphics
// that OpenGL ES 2.0 is there.
package com.syvalia.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
