// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Builds the popup menu that a view shows for a mouse press.
 */
public interface PopupMenuGenerator {

	JPopupMenu generate(TView view, MouseEvent e);
}
