package bb.gui.swing;

import javax.swing.SwingConstants;

/**
 * Link renderer that right-aligns its text, for numbers.
 */
public class RightHyperRenderer extends DefaultHyperRenderer {

	public RightHyperRenderer() {
		super();
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	public RightHyperRenderer(int decimal) {
		super(decimal);
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	/**
	 * formatNumber false shows numbers as they are, without grouping.
	 */
	public RightHyperRenderer(boolean formatNumber) {
		super(formatNumber);
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
}
