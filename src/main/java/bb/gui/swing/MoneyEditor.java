/*
 * Table cell editor for money values that starts editing on a single click. It uses a borderless,
 * transparent, right-aligned text field that selects all its text on focus, so typing replaces the
 * old value.
 */
package bb.gui.swing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

class MoneyEditor extends DefaultCellEditor {
	public MoneyEditor() {
		super(new MyTextField());
		this.setClickCountToStart(1);
	}

	private static class MyTextField extends JTextField {

		private Painter painter = new Painter();

		public MyTextField() {
			setBorder(null);
			setMargin(new Insets(0, 0, 0, 0));
			setOpaque(false);
			setFont(painter.getFont());
			setHorizontalAlignment(SwingConstants.RIGHT);
			this.addFocusListener(new FocusAdapter() {

				public void focusGained(FocusEvent e) {
					selectAll();

				}
			});
		}

		/**
		 * @see java.awt.Component#getInsets()
		 */
		public Insets getInsets() {
			// Zero insets on every call let the text use the whole cell instead of the border's
			// spacing.
			return new Insets(0, 0, 0, 0);
		}

		public void paint(Graphics g) {
			Graphics2D g2d = (Graphics2D) g;
			// The painter draws first, with red as its color. The field is not opaque, so it then
			// paints its text over that drawing without filling its own background.
			painter.paint(this, g2d, Color.red);
			super.paint(g);
		}

	}
}
