/*
 * A single validation step: check throws CheckException when the guarded input is not acceptable.
 */
package bb.gui.swing.rule;

public interface Checker {
	public void check() throws CheckException;
}
