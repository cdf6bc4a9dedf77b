package bb.gui.swing;

import static org.junit.Assert.assertFalse;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * Control released in another window is not taken as held at the next click without it.
 */
public class ControlKeyListenerTest {

	@Test
	public void aClickWithoutControlClearsTheFlag() {
		JPanel source = new JPanel();
		ControlKeyListener listener = ControlKeyListener.getInstance();
		listener.eventDispatched(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK,
				KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED));
		listener.eventDispatched(new MouseEvent(source, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false,
				MouseEvent.BUTTON1));
		assertFalse(listener.isControlKeyPressed());
	}
}
