// Stand-in for the outside library twaver, written from the project's callers.
package twaver.swing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

/**
 * A label drawn turned by quarter turns counterclockwise.
 */
public class RotatableLabel extends JLabel {

	private static final RotatableLabel[] RENDERERS = new RotatableLabel[4];

	private final int quarterTurns;

	public RotatableLabel(int quarterTurns) {
		this.quarterTurns = ((quarterTurns % 4) + 4) % 4;
	}

	/**
	 * A shared label turned by the given quarter turns, for painting text.
	 */
	public static JLabel getLabelRenderer(int quarterTurns) {
		int turns = ((quarterTurns % 4) + 4) % 4;
		if (RENDERERS[turns] == null) {
			RENDERERS[turns] = new RotatableLabel(turns);
		}
		return RENDERERS[turns];
	}

	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		return quarterTurns % 2 == 1 ? new Dimension(size.height, size.width) : size;
	}

	protected void paintComponent(Graphics g) {
		if (quarterTurns == 0) {
			super.paintComponent(g);
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		int w = getWidth();
		int h = getHeight();
		g2.rotate(-Math.PI / 2 * quarterTurns, w / 2.0, h / 2.0);
		if (quarterTurns % 2 == 1) {
			g2.translate((w - h) / 2.0, (h - w) / 2.0);
			setSize(h, w);
			super.paintComponent(g2);
			setSize(w, h);
		} else {
			super.paintComponent(g2);
		}
		g2.dispose();
	}
}
