/*
 * Text field filling the pane with a picker icon button on its east edge. Both controls are
 * exposed through getters so callers can attach listeners, and getText/setText pass straight
 * through to the field.
 */
package bb.gui.swing;

import bb.gui.IconStore;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class PickerPane extends JPanel {

	BB2UIButton btnPicker = new BB2UIButton(IconStore.PICK_PN_ICON);
	JTextField txtField = new JTextField();
	 
	public String getText() {
		return txtField.getText();
	}

	public void setText(String text){
		this.txtField.setText(text);
	}
	
	public PickerPane(){
		setLayout(new BorderLayout());
		add(txtField);
		add(btnPicker,BorderLayout.EAST);
	}
	
	public BB2UIButton getButton(){
		return this.btnPicker;
	}
	
	public JTextField getTextField(){
		return this.txtField;
	}
	 
	 

}
