/*
 * Compound input made of a text field and a browse button for entering employee IDs. The button
 * opens the employee picker from HumanResourceUtil with the multiple-selection flag, name flag and
 * key held here, then writes the chosen value into the field. The field text is what getValue and
 * getText return and what the search panes read.
 */
package bb.gui.hr;

import bb.gui.IconStore;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.HomePageBrowsePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EmployeePickerPane extends JPanel implements HomePageBrowsePane {
	private JTextField textField = new JTextField(5);

	private BrowserButton btnPickPart = new BrowserButton(IconStore.PICK_PN_ICON);

	private boolean canSelectedMultiple = false;
	
	private boolean needEmployeeName = false;

    /**
     * Passed to the picker on every click; it stays empty unless the String constructor is used.
     */
    private String key = "";

	public EmployeePickerPane() {
		this(true,false);
	}

	public EmployeePickerPane(boolean isEmployee) {
		this(isEmployee,false);
	}

    public EmployeePickerPane(String key) {
        this(true, false);
        this.key = key;
    }
	
	public EmployeePickerPane(boolean isEmployee, boolean canSelectedMultiple) {
		this(isEmployee, canSelectedMultiple,false);
	}

	public EmployeePickerPane(boolean isEmployee, boolean canSelectedMultiple,
			boolean needEmployeeName) {
		// The layout is built before the flags are stored; that is fine because the flags are read
		// only when the button is clicked.
		init();
		this.canSelectedMultiple = canSelectedMultiple;
		this.needEmployeeName = needEmployeeName;
	}

	
	public EmployeePickerPane(boolean isEmployee, boolean canSelectedMultiple,
			boolean needEmployeeName,boolean isEditable) {
		this(isEmployee,canSelectedMultiple,needEmployeeName);
		textField.setEditable(isEditable);
	}
	
	/**
	 * Description: 布局文本框和选择按钮
	 */
	private void init() {
		this.setLayout(new BorderLayout());
		this.add(textField, BorderLayout.CENTER);
		this.add(btnPickPart, BorderLayout.EAST);
		btnPickPart.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				btnPickPart_actionPerformed(e);
			}
		});
	}
	
	void btnPickPart_actionPerformed(ActionEvent e) {
		String s = HumanResourceUtil.pickEmployeeID(this,
				canSelectedMultiple, this.needEmployeeName, this.key);
		if (s != null) {
			if (canSelectedMultiple) {

				String str = textField.getText();
				str = (str == null) ? "" : str.trim();

				// Trailing commas are stripped before appending, so "A,B," plus a pick of "C"
				// gives "A,B,C", and an empty field gives just "C".
				while (str.endsWith(",")) {
					str = str.substring(0, str.length() - 1);
				}

				textField
						.setText(str + ((str.equals("") ? "" : ",")) + s);
			} else {
				textField.setText(s);
			}
		}
	}

	@Override
	public Object getValue() {
		return textField.getText();
	}

	@Override
	public void setValue(Object value) {
		// The value must be a String or null; other types fail the cast.
		textField.setText((String) value);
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
		return btnPickPart;
	}

	@Override
	public void setEnabled(boolean value) {
		textField.setEnabled(value);
		btnPickPart.setEnabled(value);
	}
	
	/**
	 * Unlike setTextFieldEditable, this also enables or disables the browse button, so a read-only
	 * pane cannot be changed through the picker either.
	 */
	public void setEditable(boolean value){
		textField.setEditable(value);
		btnPickPart.setEnabled(value);
	}
	
	public void setTextFieldEditable(boolean value){
		textField.setEditable(value);
	}
}
