/*
 * Fixed combo box offering a blank choice and the codes 1 to 3.
 */
package bb.gui.base;

import javax.swing.JComboBox;

public class SpecialCVCodeComboBox extends JComboBox {

	public SpecialCVCodeComboBox() {
		super(new String[] { "", "1", "2", "3" });
	}

}
