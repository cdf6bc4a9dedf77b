/*
 * Barcode element of a label template. It is created with an empty name, a hidden label at
 * position 3 and the default JLabel background as its body color, and its UI class is
 * BarCodeNodeUI.
 */
package bb.gui.print.template.node;

import javax.swing.JLabel;

public class BarCodeNode extends LabelNode {
	
	public BarCodeNode() {
		setImage("-");
		// bottom
		putLabelPosition(3);
		setName("");
		
		putBodyColor((new JLabel()).getBackground());
		
		putLabelVisible(false);
	}
	
	public String getUIClassID() {
		return BarCodeNodeUI.class.getName();
	}

	@Override
	public String getLabelTemplateItemType() {
		return "Barcode";
	}	
}
