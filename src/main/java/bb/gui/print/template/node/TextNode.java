/*
 * Free-text template element typed as "Label". It starts with the name "Text", its label at
 * position 12 (left) and the JLabel background as its body color.
 */
package bb.gui.print.template.node;

import javax.swing.JLabel;

public class TextNode extends LabelNode {
	public TextNode() {
		setImage("-");
		setName("Text");
		
		// left
		putLabelPosition(12);
		
		putBodyColor((new JLabel()).getBackground());
	}
	
	@Override
	public String getLabelTemplateItemType() {
		return "Label";
	}
}
