package bb.gui.eng.ecn;

import javax.swing.JComboBox;

/**
 * ECN status combo box with a leading empty entry that stands for every status.
 */
public class EcnStatusWithAllComboBox extends JComboBox {

	private static final Object[] OPTIONS = { "", "OPEN", "CLOSED" };

	public EcnStatusWithAllComboBox() {
		super(OPTIONS);
	}
}
