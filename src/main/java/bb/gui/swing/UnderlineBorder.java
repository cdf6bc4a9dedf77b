package bb.gui.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Border that draws only a line under the component: grey for display fields (INSTANCE), darker for
 * fields the user may edit (INSTANCE_NORMAL).
 */
public class UnderlineBorder extends AbstractBorder {

	public static final UnderlineBorder INSTANCE = new UnderlineBorder(new Color(190, 190, 190));

	public static final UnderlineBorder INSTANCE_NORMAL = new UnderlineBorder(new Color(120, 120, 120));

	private Color color;

	public UnderlineBorder(Color color) {
		this.color = color;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Color old = g.getColor();
		g.setColor(color);
		g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
		g.setColor(old);
	}

	public Insets getBorderInsets(Component c) {
		return new Insets(1, 2, 2, 2);
	}
}
