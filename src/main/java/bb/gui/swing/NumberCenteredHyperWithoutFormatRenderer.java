/*
 * Hyperlink cell renderer, built with the base class's false option and centered text.
 */
package bb.gui.swing;

import javax.swing.SwingConstants;

public class NumberCenteredHyperWithoutFormatRenderer extends DefaultHyperRenderer {
	public NumberCenteredHyperWithoutFormatRenderer() {
		super(false);
		this.setHorizontalAlignment(SwingConstants.CENTER);
	}
}
