// Stand-in for the GPU (GL20 and GL10): shader and program status queries succeed,
// glGen*/glCreate* hand out fresh ids, every other call does nothing.
package com.syvalia.host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class StandInGL implements InvocationHandler {
	private int ids = 1;

	public Object invoke(Object proxy, Method m, Object[] a) {
		String n = m.getName();
		if (n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) {
			((IntBuffer) a[2]).put(0, 1);
			return null;
		}
		if (n.equals("glGetIntegerv")) {
			((IntBuffer) a[1]).put(0, 4096);
			return null;
		}
		if (n.equals("glGetString")) return "OpenGL ES 2.0 stand-in";
		if (n.endsWith("InfoLog") || n.equals("glGetActiveAttrib") || n.equals("glGetActiveUniform")) return "";
		Class<?> r = m.getReturnType();
		if (r == int.class) return n.startsWith("glGen") || n.startsWith("glCreate") ? ids++ : 0;
		if (r == boolean.class) return false;
		if (r == float.class) return 0f;
		return null;
	}

	public static <T> T of(Class<T> c) {
		return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, new StandInGL()));
	}
}
