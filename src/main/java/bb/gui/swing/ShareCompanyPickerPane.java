/*
 * Text field plus pick button for share companies. Clicking passes the two flags to
 * EngineeringUtil.pickShareCompany and writes the result into the field. In single mode the result
 * replaces the text; in multiple mode it is appended as a comma-separated entry. The flags are
 * read on each click, so setting them after init in the constructor still takes effect.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.eng.EngineeringUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ShareCompanyPickerPane extends JPanel implements HomePageBrowsePane {
	private JTextField textField = new JTextField(5);
	private BrowserButton btnPickCompany = new BrowserButton(IconStore.PICK_PN_ICON);
	
	private boolean canSelectedMultiple = false;
	private boolean needCompanyName = false;
	
	public ShareCompanyPickerPane() {
		this(false, false);
	}
	
	public ShareCompanyPickerPane(boolean canSelectedMultiple, boolean needCompanyName) {
		init();
		this.canSelectedMultiple = canSelectedMultiple;
		this.needCompanyName = needCompanyName;
	}
	
	private void init() {
		this.setLayout(new BorderLayout());
		this.add(textField, BorderLayout.CENTER);
		this.add(btnPickCompany, BorderLayout.EAST);
		
		btnPickCompany.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				btnPickCompany_actionPerformed(e);
			}
		});		
	}

	/**
	 * A null result leaves the field unchanged.
	 */
	void btnPickCompany_actionPerformed(ActionEvent e) {
		String s = EngineeringUtil.pickShareCompany(this, canSelectedMultiple, needCompanyName);	
		if (s != null) {
			if (canSelectedMultiple) {
				String str = this.textField.getText();
				// In multiple mode the existing text is trimmed and stripped of trailing commas,
				// then joined to the new value with one comma. For example, "A,B," plus "C"
				// becomes "A,B,C", and an empty field plus "C" becomes "C".
				str = (str == null ? "" : str.trim());
				while (str.endsWith(","))
					str = str.substring(0, str.length() - 1);
								
				this.textField.setText(str + (str.equals("") ? "" : ",") + s);
			} else {
				this.textField.setText(s);
			}
		}			
	}

	@Override
	public Object getValue() {
		return this.textField.getText();
	}

	@Override
	public void setValue(Object value) {
		this.textField.setText((String)value);		
	}
	
	public String getText() {
		return textField.getText();
	}

	public void setText(String value) {
		textField.setText(value);
	}
	
	public JTextField getTextField() {
		return textField;
	}
	
	public JButton getPickButton() {
		return this.btnPickCompany;
	}
	
	/**
	 * Both setEnabled and setEditable switch the pick button on or off. setTextFieldEditable only
	 * touches the text field and leaves the button as it is.
	 */
	public void setEnabled(boolean value) {
		textField.setEnabled(value);
		btnPickCompany.setEnabled(value);
	}
	
	public void setEditable(boolean value) {
		textField.setEditable(value);
		btnPickCompany.setEnabled(value);
	}
	
	public void setTextFieldEditable(boolean value) {
		textField.setEditable(value);
	}
}
