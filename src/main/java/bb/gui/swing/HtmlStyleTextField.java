package bb.gui.swing;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseListener;

/**
 * Read-only field that acts as a link: its text is drawn blue on the given background, the mouse
 * shows a hand over it, and the mouse listener given opens what the text names.
 */
public class HtmlStyleTextField extends DisplayTextField {

	private MouseListener mouseListener = null;

	public HtmlStyleTextField() {
		setBorder(null);
		setForeground(Color.BLUE);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	public void setColor(Color background) {
		setOpaque(true);
		setBackground(background);
	}

	/**
	 * Replaces the listener that handles clicks on the text.
	 */
	public void setMouseListener(MouseListener listener) {
		if (mouseListener != null) {
			removeMouseListener(mouseListener);
		}
		mouseListener = listener;
		if (listener != null) {
			addMouseListener(listener);
		}
	}
}
