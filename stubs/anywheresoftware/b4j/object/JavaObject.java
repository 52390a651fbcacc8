// Stand-in for the Basic4Android JavaObject library: calls a method of the wrapped object by
// reflection. Written for this app.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	/**
	 * Calls the public method of that name whose parameters take the arguments. A String given
	 * for an enum parameter becomes that constant, as "END" for TextUtils.TruncateAt.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object RunMethod(String name, Object[] args) throws Exception {
		for (Method m : getObject().getClass().getMethods()) {
			Class<?>[] types = m.getParameterTypes();
			if (!m.getName().equals(name) || types.length != args.length)
				continue;
			Object[] values = args.clone();
			for (int i = 0; i < args.length; i++) {
				if (types[i].isEnum() && args[i] instanceof String)
					values[i] = Enum.valueOf((Class<Enum>) types[i], (String) args[i]);
			}
			try {
				return m.invoke(getObject(), values);
			} catch (IllegalArgumentException e) {
				// another overload of the same name may take these arguments
			}
		}
		throw new NoSuchMethodException(name);
	}
}
