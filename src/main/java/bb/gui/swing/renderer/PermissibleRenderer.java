/*
 * Declares one boolean query, isPermissible, for renderers to implement.
 */
package bb.gui.swing.renderer;

public interface PermissibleRenderer {

	boolean isPermissible();
}
