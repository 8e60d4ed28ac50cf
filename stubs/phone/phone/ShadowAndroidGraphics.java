/*
 * Makes the libGDX OpenGL ES 2.0 check always pass, where the real check asks EGL and can answer
 * false.
 */
package phone;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.backends.android.AndroidGraphics;

/** Stand-in phone: the device has no EGL here, so OpenGL ES 2.0 is taken as given. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
