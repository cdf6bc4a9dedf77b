// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table;

import java.util.HashMap;
import java.util.Map;

/**
 * The display names of property sheet categories.
 */
public class Category {

	private static final Map<String, String> DISPLAY_NAMES = new HashMap<String, String>();

	private Category() {
	}

	public static void registerCategory(String name, String displayName) {
		DISPLAY_NAMES.put(name, displayName);
	}

	public static String getCategoryDisplayName(String name) {
		String displayName = DISPLAY_NAMES.get(name);
		return displayName == null ? name : displayName;
	}
}
