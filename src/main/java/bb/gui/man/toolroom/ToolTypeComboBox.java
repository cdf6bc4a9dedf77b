/*
 * Offers the engineering part types in a combo box, preselecting "P/A".
 */
package bb.gui.man.toolroom;

import bb.gui.eng.EngineeringConst;

import javax.swing.JComboBox;

public class ToolTypeComboBox extends JComboBox {
	public ToolTypeComboBox() {
		super(EngineeringConst.getPartTypes());
		this.setSelectedItem("P/A");
	}

}
