// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.Icon;

import twaver.TWaverUtil;

/**
 * An icon drawn at a corner of an element: position 1 top right (the default), 2 top left,
 * 3 bottom left, 4 bottom right, moved by the offsets.
 */
public class IconAttachment {

	private final String name;

	private final ElementUI elementUI;

	private final Icon icon;

	private final int position;

	private final int xOffset;

	private final int yOffset;

	public IconAttachment(String name, ElementUI elementUI, String iconURL) {
		this(name, elementUI, TWaverUtil.getIcon(iconURL), 1, 0, 0);
	}

	public IconAttachment(String name, ElementUI elementUI, Icon icon, int position, int xOffset, int yOffset) {
		this.name = name;
		this.elementUI = elementUI;
		this.icon = icon;
		this.position = position;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}

	public String getName() {
		return name;
	}

	public ElementUI getElementUI() {
		return elementUI;
	}

	public void paint(Graphics2D g) {
		if (icon == null) {
			return;
		}
		Rectangle r = elementUI.getUIBounds();
		int x = position == 2 || position == 3 ? r.x - icon.getIconWidth() / 2 : r.x + r.width - icon.getIconWidth() / 2;
		int y = position == 3 || position == 4 ? r.y + r.height - icon.getIconHeight() / 2 : r.y - icon.getIconHeight() / 2;
		icon.paintIcon(elementUI.getNetwork().getCanvas(), g, x + xOffset, y + yOffset);
	}
}
