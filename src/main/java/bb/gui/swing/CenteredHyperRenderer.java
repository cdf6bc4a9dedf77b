/*
 * Each constructor passes its formatting argument to DefaultHyperRenderer unchanged and then
 * centres the text; only the alignment differs from the parent.
 */
package bb.gui.swing;

import javax.swing.SwingConstants;

/**
 * Link renderer that centres its text.
 */
public class CenteredHyperRenderer extends DefaultHyperRenderer {

	public CenteredHyperRenderer() {
		super();
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public CenteredHyperRenderer(boolean formatNumber) {
		super(formatNumber);
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public CenteredHyperRenderer(int decimal) {
		super(decimal);
		setHorizontalAlignment(SwingConstants.CENTER);
	}
}
