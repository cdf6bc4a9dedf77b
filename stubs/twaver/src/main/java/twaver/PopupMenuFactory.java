// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.awt.Point;

import javax.swing.JPopupMenu;

/**
 * Builds the popup menu for the selection of a view at a point.
 */
public interface PopupMenuFactory {

	JPopupMenu getPopupMenu(DataBoxSelectionModel selectionModel, Point point);
}
