package bb.gui.swing.renderer;

import org.junit.Test;

/**
 * A click on an NC code cell that holds only spaces opens nothing and throws nothing.
 */
public class NcCodeRendererTest {

	@Test
	public void clickOnABlankCodeDoesNothing() {
		new NcCodeRenderer().actionPerformed(null, "  ");
	}
}
