/*
 * Template element whose name is picked from data property names. It starts unnamed, with its
 * label at position 12 (left) and the JLabel background as its body color.
 */
package bb.gui.print.template.node;

import javax.swing.JLabel;

public class PropertyNode extends LabelNode {
	
	public PropertyNode() {
		setImage("-");
		
		setName("");
		
		// left
		putLabelPosition(12);
		
		putBodyColor((new JLabel()).getBackground());
	}

	@Override
	public String getLabelTemplateItemType() {
		return "Property";
	}
}
