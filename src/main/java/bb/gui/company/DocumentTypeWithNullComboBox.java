package bb.gui.company;

import bb.gui.swing.CloneableComonent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;

/**
 * This is a special subclass of DocumentTypeComboBox which has one additional "" selection
 * 
 * The "" selection is always placed at the top of the combobox
 * 
 */
public class DocumentTypeWithNullComboBox extends DocumentTypeComboBox  implements CloneableComonent 
{
	public DocumentTypeWithNullComboBox() 
	{
		// add the null option				
		DefaultComboBoxModel model = (DefaultComboBoxModel)(getModel());
		model.insertElementAt("", 0);
		setSelectedIndex(0);
	}


	public JComponent cloneComponent() throws Exception 
	{
		DocumentTypeWithNullComboBox box = new DocumentTypeWithNullComboBox();
		box.setSelectedItem(getSelectedItem());
		
		return box;
	}

}
