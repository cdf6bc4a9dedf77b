package bb.gui.company;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * Adding parts from a file before any file was chosen adds nothing and keeps the dialog open.
 */
public class PartAddFromFileTest {

	@Test
	public void addWithoutAFileAddsNothing() throws Exception {
		assertFalse(new PartAddFromFilePane().add());
	}
}
