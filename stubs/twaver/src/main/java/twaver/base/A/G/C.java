// Stand-in for the outside library twaver, written from the project's callers.
package twaver.base.A.G;

import java.awt.Color;

/**
 * Holds the shared view defaults.
 */
public class C {

	/** The default color of gradients. */
	private static Color O = Color.white;

	private static final J DEFAULTS = new J();

	private C() {
	}

	public static J E() {
		return DEFAULTS;
	}
}
