/*
 * A marker interface that adds no members to ActionRenderer; the customer type, discount code and
 * delete renderers implement it.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.ActionRenderer;

public interface CustomRenderer extends ActionRenderer {
}
