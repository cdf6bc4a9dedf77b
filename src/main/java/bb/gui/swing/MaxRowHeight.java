/*
 * An empty interface with no members.
 */
package bb.gui.swing;

public interface MaxRowHeight {
}
