// Stand-in for the outside library twaver, written from the project's callers.
package twaver.tree;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

import twaver.Element;
import twaver.TWaverUtil;

/**
 * The icon of an element in a tree; subclasses choose it in getElementIcon.
 */
public class TTreeCellIcon implements Icon {

	protected Element element;

	protected TTree tree;

	public TTreeCellIcon(Element element, TTree tree) {
		this.element = element;
		this.tree = tree;
	}

	protected Icon getElementIcon() {
		return TWaverUtil.getImageIcon(element.getIconURL());
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Icon icon = getElementIcon();
		if (icon != null) {
			icon.paintIcon(c, g, x, y);
		}
	}

	public int getIconWidth() {
		Icon icon = getElementIcon();
		return icon == null ? 0 : icon.getIconWidth();
	}

	public int getIconHeight() {
		Icon icon = getElementIcon();
		return icon == null ? 0 : icon.getIconHeight();
	}
}
