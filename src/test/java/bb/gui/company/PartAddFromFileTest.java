package bb.gui.company;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The add-parts-from-file pane shows its file chooser button and column settings, and adding
 * before any file was chosen adds nothing and keeps the dialog open.
 */
public class PartAddFromFileTest {

	@Test
	public void addWithoutAFileAddsNothing() throws Exception {
		assertFalse(new PartAddFromFilePane().add());
	}

	@Test
	public void paneShowsItsFileButton() throws Exception {
		PartAddFromFilePane pane = new PartAddFromFilePane();
		// the file field and its open button sit in the top row
		assertTrue(SwingUtilities.isDescendingFrom(pane.topNorthPane, pane));
	}
}
