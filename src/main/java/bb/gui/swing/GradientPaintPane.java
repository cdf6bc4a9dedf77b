package bb.gui.swing;

import bb.gui.ClientUtil;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * Panel filled with a blue gradient from top to bottom, with an optional picture in its centre.
 */
public class GradientPaintPane extends JPanel {

	private Icon icon = null;

	public GradientPaintPane() {
	}

	/**
	 * imageName is the name of a picture found by ClientUtil.getIcon.
	 */
	public GradientPaintPane(String imageName) {
		this.icon = ClientUtil.getIcon(imageName);
	}

	protected void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setPaint(new GradientPaint(0, 0, new Color(210, 228, 250), 0, getHeight(), new Color(120, 165, 225)));
		g2d.fillRect(0, 0, getWidth(), getHeight());
		if (icon != null) {
			icon.paintIcon(this, g, (getWidth() - icon.getIconWidth()) / 2, (getHeight() - icon.getIconHeight()) / 2);
		}
	}
}
