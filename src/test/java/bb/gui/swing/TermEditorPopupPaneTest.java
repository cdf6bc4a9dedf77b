/*
 * Builds TermEditorPopupPane on the Swing event thread, types into its private NET days field
 * through reflection, and waits for queued event-thread work before reading the fields back. flush
 * posts an empty task and waits for it, so anything the pane queued before that call has run by
 * the time it returns.
 */
package bb.gui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The terms popup takes NET days typed with a space around them, and NET days typed as soon as it
 * opens, so its OK button accepts them.
 */
public class TermEditorPopupPaneTest {

	private TermEditorPopupPane pane;

	/**
	 * Reads a private field of the current pane by name; if that field is renamed, the test fails
	 * here with NoSuchFieldException.
	 */
	private Object field(String name) throws Exception {
		Field f = TermEditorPopupPane.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(pane);
	}

	private void open() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				pane = new TermEditorPopupPane(new TermEditor());
			}
		});
	}

	private void type(final String text) throws Exception {
		final JTextField netDays = (JTextField) field("txtNetDays");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				netDays.setText(text);
			}
		});
	}

	private static void flush() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	/**
	 * The timeout fails the test instead of letting it hang if the event thread never runs a
	 * posted task.
	 */
	@Test(timeout = 30000)
	public void netDaysWithASpaceAreTrimmedAndPreviewed() throws Exception {
		open();
		type(" 30");
		flush();
		assertEquals("30", ((JTextField) field("txtNetDays")).getText());
		assertEquals("NET 30", ((JTextField) field("txtPreview")).getText());
	}

	@Test(timeout = 30000)
	public void netDaysTypedAtOnceCanBeAccepted() throws Exception {
		open();
		type("30");
		// The one-second pause gives work that the pane starts only after a delay time to be
		// queued, and the flush that follows waits for it.
		Thread.sleep(1000);
		flush();
		assertTrue(((JButton) field("btnOK")).isEnabled());
	}
}
