// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.util.HashMap;
import java.util.Map;

/**
 * Says how the classes of elements are written when a data box is saved.
 */
public class PersistenceManager {

	/** Elements of a class with this delegate are left out of saved data boxes. */
	public static final Object TRANSIENT_DELEGATE = new Object();

	private static final Map<Class, Object> DELEGATES = new HashMap<Class, Object>();

	private PersistenceManager() {
	}

	public static void registerClassDelegate(Class clazz, Object delegate) {
		DELEGATES.put(clazz, delegate);
	}

	public static Object getClassDelegate(Class clazz) {
		for (Class c = clazz; c != null; c = c.getSuperclass()) {
			if (DELEGATES.containsKey(c)) {
				return DELEGATES.get(c);
			}
		}
		return null;
	}

	public static boolean isTransient(Object object) {
		return object != null && getClassDelegate(object.getClass()) == TRANSIENT_DELEGATE;
	}
}
