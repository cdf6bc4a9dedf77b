package bb.gui.print.template;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The page of the template designer: the dropped elements stand where they were dropped.
 */
public class TemplatePrintDesignNetwork extends JPanel {

	public TemplatePrintDesignNetwork() {
		super(null);
		setBackground(Color.WHITE);
	}

	/**
	 * Shows the element as a label at its place.
	 */
	public void addElement(Element element) {
		JLabel label = new JLabel(String.valueOf(element.getUserObject()));
		label.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		Dimension size = label.getPreferredSize();
		label.setBounds(element.getX(), element.getY(), size.width, size.height);
		add(label);
		repaint();
	}

	/**
	 * An element of the template: what it shows and where.
	 */
	public static class Element {

		private Object userObject;

		private int x;

		private int y;

		public Object getUserObject() {
			return userObject;
		}

		public void setUserObject(Object userObject) {
			this.userObject = userObject;
		}

		public int getX() {
			return x;
		}

		public void setX(int x) {
			this.x = x;
		}

		public int getY() {
			return y;
		}

		public void setY(int y) {
			this.y = y;
		}
	}
}
