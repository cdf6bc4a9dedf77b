// Stand-in for the outside library twaver, written from the project's callers.
package twaver.base.A.G;

/**
 * Shared view defaults, which the program adjusts by reflection at start.
 */
public class J {

	/** The count of rows kept above and below. */
	private int J = 1;

	/** The default background. */
	private Object E;

	/** The default background of a highlighted tree node. */
	private Object F;

	J() {
	}
}
