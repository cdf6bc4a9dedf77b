package bb.gui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The paging bar under a list is as high as its buttons, so its page label and controls show.
 */
public class PagingNavigatorPaneTest {

	@Test
	public void theBarIsAsHighAsItsButtons() {
		PagingNavigatorPane pane = new PagingNavigatorPane();
		int height = pane.getNextButton().getPreferredSize().height;
		assertTrue(height > 0);
		assertEquals(height, pane.getPreferredSize().height);
		assertEquals(height, pane.getMaximumSize().height);
	}
}
