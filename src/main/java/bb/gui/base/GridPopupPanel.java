package bb.gui.base;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * A grid of cells in the menu of an EMSButton: moving the mouse marks a number of rows and
 * columns, and a click adds a table of that size.
 */
public class GridPopupPanel extends JPanel {

	private static final int COUNT = 8;

	private static final int CELL = 16;

	private EMSButton button;

	private int rows = 0;

	private int columns = 0;

	public GridPopupPanel(EMSButton button) {
		this.button = button;
		setPreferredSize(new Dimension(COUNT * CELL + 1, COUNT * CELL + 1));
		setBackground(Color.WHITE);
		MouseAdapter adapter = new MouseAdapter() {
			public void mouseMoved(MouseEvent e) {
				rows = Math.min(COUNT, e.getY() / CELL + 1);
				columns = Math.min(COUNT, e.getX() / CELL + 1);
				repaint();
			}

			public void mouseClicked(MouseEvent e) {
				if (rows > 0 && columns > 0) {
					GridPopupPanel.this.button.setSelectionCell(rows, columns);
				}
			}
		};
		addMouseListener(adapter);
		addMouseMotionListener(adapter);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (int r = 0; r < COUNT; r++) {
			for (int c = 0; c < COUNT; c++) {
				if (r < rows && c < columns) {
					g.setColor(new Color(180, 205, 240));
					g.fillRect(c * CELL, r * CELL, CELL, CELL);
				}
				g.setColor(Color.GRAY);
				g.drawRect(c * CELL, r * CELL, CELL, CELL);
			}
		}
	}
}
