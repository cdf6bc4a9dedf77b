// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;

/**
 * A component, such as a chart, drawn beside an element: position 1 above, 5 to the right,
 * 15 centered on it (others below), moved by the offsets.
 */
public class ComponentAttachment {

	private final String name;

	private final ElementUI elementUI;

	private JComponent component;

	private int position = 1;

	private int direction;

	private int style;

	private int width = 60;

	private int height = 20;

	private int xOffset;

	private int yOffset;

	private boolean closable = true;

	private boolean minimizable = true;

	private boolean shrinkable = true;

	private boolean bodyGradient = true;

	private Color bodyColor;

	public ComponentAttachment(String name, ElementUI elementUI) {
		this.name = name;
		this.elementUI = elementUI;
	}

	public String getName() {
		return name;
	}

	public ElementUI getElementUI() {
		return elementUI;
	}

	public JComponent getComponent() {
		return component;
	}

	public void setComponent(JComponent component) {
		this.component = component;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setXOffset(int xOffset) {
		this.xOffset = xOffset;
	}

	public void setYOffset(int yOffset) {
		this.yOffset = yOffset;
	}

	public void setClosable(boolean closable) {
		this.closable = closable;
	}

	public void setMinimizable(boolean minimizable) {
		this.minimizable = minimizable;
	}

	public void setShrinkable(boolean shrinkable) {
		this.shrinkable = shrinkable;
	}

	public void setBodyGradient(boolean bodyGradient) {
		this.bodyGradient = bodyGradient;
	}

	public void setBodyColor(Color bodyColor) {
		this.bodyColor = bodyColor;
	}

	/**
	 * Told of each change of the element; subclasses refresh their component.
	 */
	public void elementPropertyChange(PropertyChangeEvent evt) {
	}

	public void paint(Graphics2D g) {
		if (component == null) {
			return;
		}
		Rectangle r = elementUI.getUIBounds();
		int x;
		int y;
		if (position == 5) {
			x = r.x + r.width;
			y = r.y;
		} else if (position == 15) {
			x = r.x + (r.width - width) / 2;
			y = r.y + (r.height - height) / 2;
		} else if (position == 1) {
			x = r.x + (r.width - width) / 2;
			y = r.y - height;
		} else {
			x = r.x + (r.width - width) / 2;
			y = r.y + r.height;
		}
		x += xOffset;
		y += yOffset;
		if (bodyColor != null) {
			g.setColor(bodyColor);
			g.fillRect(x, y, width, height);
		}
		component.setBounds(0, 0, width, height);
		component.doLayout();
		Graphics2D g2 = (Graphics2D) g.create(x, y, width, height);
		// printed, as the component is in no window that painting with a buffer needs
		component.print(g2);
		g2.dispose();
	}
}
