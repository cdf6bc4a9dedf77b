/*
 * Combo box offering exactly two choices, GROSS PRICE and NET PRICE.
 */
package bb.gui.company;

import javax.swing.JComboBox;

public class ArDiscountMethodComboBox extends JComboBox {
	public ArDiscountMethodComboBox() {
		super(new Object[] { "GROSS PRICE", "NET PRICE" });
	}
}
