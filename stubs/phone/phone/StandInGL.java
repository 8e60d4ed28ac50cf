/*
 * Serves both GL20 and GL10 through one proxy handler.
 */
package phone;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for the phone's OpenGL ES 2.0: it draws nothing. Shaders compile and programs link,
 * glGen and glCreate calls hand out new ids, and every other call answers with a default.
 */
public class StandInGL {
	static int lastId;

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(StandInGL.class.getClassLoader(), new Class<?>[] { GL20.class, GL10.class },
				(proxy, method, args) -> {
					String name = method.getName();
					Class<?> type = method.getReturnType();
					if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
						if ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)
							((IntBuffer) args[2]).put(0, 1);
					if (name.startsWith("glGen") || name.startsWith("glCreate")) {
						if (type == int.class)
							return ++lastId;
						IntBuffer ids = (IntBuffer) args[1];
						for (int i = 0; i < (Integer) args[0]; i++)
							ids.put(ids.position() + i, ++lastId);
						return null;
					}
					// Real GL answers vendor, renderer and extensions differently, but here every
					// name gets this string.
					if (name.equals("glGetString"))
						return "OpenGL ES 2.0";
					if (type == String.class)
						return "";
					if (type == boolean.class)
						return false;
					if (type == int.class)
						return 0;
					if (type == float.class)
						return 0f;
					return null;
				});
	}
}
