/*
 * Offers the fixed part treatment choices USE, MODIFY and SCRAP, in that order.
 */
package bb.gui.eng.ecn;

import javax.swing.JComboBox;

public class EcnPartTreatmentComboBox extends JComboBox {

	private static final Object[] OPTIONS = new Object[]{"USE", "MODIFY", "SCRAP"};   //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
	
	public EcnPartTreatmentComboBox() {
		super(OPTIONS);
	}

}
