/*
 * Declares a single method that returns the refdoc strings as an array.
 */
package bb.gui.base;

public abstract interface RefdocCollection {
	public abstract String[] getRefdocs();
}
