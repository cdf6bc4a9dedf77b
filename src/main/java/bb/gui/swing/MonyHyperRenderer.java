package bb.gui.swing;

/**
 * Link renderer for money: right-aligned with two decimals.
 */
public class MonyHyperRenderer extends RightHyperRenderer {

	public MonyHyperRenderer() {
		super(2);
	}
}
