/*
 * Contract for acting on a source object, given a parent component.
 */
package bb.gui.swing;

import java.awt.Component;

public interface ActionRenderer {

	void actionPerformed(Component parent, Object source);
}
