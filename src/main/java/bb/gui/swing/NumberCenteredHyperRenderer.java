package bb.gui.swing;

/**
 * Centred link renderer for numbers, shown in the client number format.
 */
public class NumberCenteredHyperRenderer extends CenteredHyperRenderer {

	public NumberCenteredHyperRenderer() {
		super(true);
	}
}
