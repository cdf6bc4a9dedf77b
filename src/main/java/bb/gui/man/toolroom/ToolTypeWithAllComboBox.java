package bb.gui.man.toolroom;

import bb.gui.eng.part.PartTypeWithAllComboBox;

import javax.swing.JComponent;

/**
 * Tool type combo box with a leading empty entry that stands for every type; tools use the part
 * types.
 */
public class ToolTypeWithAllComboBox extends PartTypeWithAllComboBox {

	public ToolTypeWithAllComboBox() {
		super();
	}

	public JComponent cloneComponent() throws Exception {
		ToolTypeWithAllComboBox box = new ToolTypeWithAllComboBox();
		box.setSelectedItem(getSelectedItem());
		return box;
	}
}
