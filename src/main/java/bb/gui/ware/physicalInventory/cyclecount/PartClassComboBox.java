/*
 * Part class picker whose first entry is blank and selected, so no class is chosen until the user
 * picks one.
 */
package bb.gui.ware.physicalInventory.cyclecount;

import javax.swing.JComboBox;

public class PartClassComboBox extends JComboBox {
	public PartClassComboBox() {
		super(PartClassActionManager.getPartClassString().toArray());
		this.insertItemAt("", 0);
		this.setSelectedIndex(0);
	}
}
