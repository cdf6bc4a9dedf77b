package bb.gui.swing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * An empty value set after another clears the field, so a record without it shows no stale text.
 */
public class BrowserPaneClearTest {

	@Test
	public void anEmptyTextClearsTheField() {
		BrowserPane pane = new BrowserPane();
		pane.setText("P26001");
		pane.setText("");
		assertEquals("", pane.getText());
	}
}
