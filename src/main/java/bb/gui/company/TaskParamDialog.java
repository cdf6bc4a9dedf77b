/*
 * Builds a modal form from a semicolon-separated list of name=value entries and returns the edited
 * entries in the same format. The constructor picks one input widget per entry from its name and
 * keeps the widgets, labels and names in parallel arrays indexed by entry. When the add button is
 * pressed, getVO reads each widget through getValue and stores the rebuilt string in param, which
 * getParam returns. If a savetoftp entry exists, its combo box switches which text fields are
 * editable.
 */
package bb.gui.company;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.message.notice.ReceiverPickPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.ShareCompanyPickerPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class TaskParamDialog extends JDialog {

	private JComponent[] text;
	private JLabel[] lable;
	private String param;
	private final String[] params;
	private String[] paramFormats = null;
	private YesNoComboBox comboBox = null;
	ShareCompanyPickerPane cbCompany = new ShareCompanyPickerPane();
	
	ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
	public TaskParamDialog(String param) {
		super(AbstractMainUI.getInstance(), true);
		JPanel textPane = new JPanel();
		this.param = param;
		textPane.setLayout(new TableLayout());
		// String.split drops trailing empty pieces, so "days=3;localpath=?;" gives two entries:
		// "days=3" and "localpath=?".
		params = param.split(";");
		textPane.add(new JLabel(CompanySettingsUtil.getString("TaskParamDialog.ID")));
		textPane.add(new JLabel(CompanySettingsUtil.getString("TaskParamDialog.Value")));
		text = new JComponent[params.length];
		lable = new JLabel[params.length];
		paramFormats = new String[params.length];
		for (int i = 0; i < params.length; i++) {
			// Traces: "days=3" gives name "days" and value "3". "localpath=?" gives value "",
			// because a lone '?' means no value. "name" without '=' becomes the whole name with an
			// empty value. "x=" also keeps value "".
			int split = params[i].indexOf('=');
			String value = "";
			String paramFormat;
			if (split == -1) {
				paramFormat = params[i];
			} else {
				paramFormat = params[i].substring(0, split);
				if (split + 1 < params[i].length()) {
					value = params[i].substring(split + 1);
					if (value.length() == 1 && value.charAt(0) == '?') {
						value = "";
					}
				}
			}
			paramFormats[i] = paramFormat;
			lable[i] = new JLabel(getI18NString(paramFormat));
			// The first matching test wins, and names are compared case-insensitively, so a name
			// that contains both "password" and "addressid" gets a password field.
			if (paramFormat.toLowerCase().equalsIgnoreCase("days")) {
				text[i] = new NumberTextField();
				((NumberTextField)text[i]).setText(value);
			} else if (paramFormat.toLowerCase().contains("password")) {
				text[i] = new JPasswordField();
			} else if (paramFormat.toLowerCase().equalsIgnoreCase("users")) {
				text[i] = new ReceiverPickPane();
				((ReceiverPickPane)text[i]).getRecieverTextField().setText(value);
			} else if (paramFormat.toLowerCase().contains("savetoftp")) {
				text[i] = new YesNoComboBox();
				// Only the last savetoftp combo box is kept, and only it drives setParamEditable.
				comboBox = (YesNoComboBox)text[i];
				((YesNoComboBox)text[i]).setSelectedItem(value.equals("YES")? "YES":"NO");
			} else if (paramFormat.toLowerCase().contains("addressid")) {
				// A single cbCompany instance is placed in the form, and getValue recognizes it by
				// identity.
				text[i] = cbCompany;
				cbCompany.setText(value);
			} else if (paramFormat.toLowerCase().equalsIgnoreCase("dateType")) {
				text[i] = new DateTypeComboBox(new String[] { "ARRIVAL DATE", "PO DATE" });
				((DateTypeComboBox)text[i]).setSelectedItem(value);
			} else {
				text[i] = new JTextField(15);
				((JTextField)text[i]).setText(value);
			}
			textPane.add(lable[i]);
			textPane.add(text[i]);
		}
		if (comboBox != null) {
			comboBox.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					setParamEditable();
				}
			});
			// This first call makes editability match the loaded YES/NO value before the user
			// changes anything.
			setParamEditable();
		}
		textPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JPanel mainPane = new JPanel(new BorderLayout());
		mainPane.add(buttonPane, BorderLayout.SOUTH);
		mainPane.add(textPane, BorderLayout.CENTER);
		add(mainPane);
		pack();
		ClientUtil.setupWindow(this);
		buttonPane.getAddButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					// If getVO throws, for example on a bad days value, the dialog stays open and
					// param keeps its old value.
					TaskParamDialog.this.param = getVO();
					dispose();
				} catch (Exception ex) {
					ClientUtil.showException(TaskParamDialog.this, ex);
				}
			}
		});
		// Runs after pack, so the dialog ends up with a fixed 500x300 size instead of the packed
		// size.
		setSize(500, 300);
	}
	/**
	 * Only JTextField instances are affected; read-only fields get the plain underline border, and
	 * other widget types are left alone.
	 */
	private void setTextFieldEditable(JComponent textField, boolean editable){
		if(textField instanceof JTextField) {
			JTextField txt=(JTextField)textField;
			txt.setEditable(editable);
			txt.setBorder(editable?UnderlineBorder.INSTANCE_NORMAL : UnderlineBorder.INSTANCE);
		}
	}
	private String getI18NString(String paramFormat){
		return CompanySettingsUtil.getString("TaskParamDialog." + paramFormat);
	}
	public String getParam() {
		return param;
	}
	/**
	 * With YES, localpath entries become read-only and other entries editable. With NO, only
	 * localpath, daysbefore and addressid entries are editable. Example:
	 * "savetoftp;localpath;host" set to NO leaves localpath editable and host read-only.
	 */
	private void setParamEditable() {
		boolean update = false;
		for (int i = 0; i < params.length; i++) {
			// the savetoftp entry keeps the editability of the previous entry
			if (comboBox.getValue()) {
				if (paramFormats[i].toLowerCase().contains("localpath")) {
					update = false;
				} else if (!paramFormats[i].toLowerCase().contains("savetoftp")) {
					update = true;
				}
			} else {
				if (paramFormats[i].toLowerCase().contains("localpath") ||
						paramFormats[i].toLowerCase().contains("daysbefore") ||
						paramFormats[i].toLowerCase().contains("addressid")) {
					update = true;
				} else if (!paramFormats[i].toLowerCase().contains("savetoftp")) {
					update = false;
				}
			}
			if (!paramFormats[i].toLowerCase().contains("savetoftp") &&
					!paramFormats[i].toLowerCase().contains("addressid")) {
				setTextFieldEditable(text[i], update);
			}
		}
	}
	/**
	 * Every entry is written as "name=value;", including entries with empty values. The result is
	 * "" when ClientUtil.isNullObject rejects every widget value.
	 */
	public String getVO() throws Exception {
		StringBuffer buffer = new StringBuffer();
		boolean hasValue = false;
		for (int i = 0; i < text.length; i++) {
			String paramFormat = paramFormats[i];
			buffer.append(paramFormat);
			buffer.append('=');
			if (text[i] != null) {
				if (!ClientUtil.isNullObject(getValue(text[i]))) {
					buffer.append(getValue(text[i]));
					hasValue = true;
				}
			} else {
				String s = "";
				if (paramFormat.toLowerCase().contains("savetoftp")) {
					s = comboBox.getValue() ? "YES" : "";
				} else {
					s = cbCompany.getText();
				}
				buffer.append(s);
				if (!"".equals(s)) hasValue = true;
			}
			buffer.append(';');
		}
		if (!hasValue) return "";
		return buffer.toString();
	}
	
	/**
	 * Exceptions from a widget, such as a bad days number, reach the caller unchanged.
	 */
	public String getValue(JComponent txt) throws Exception {
		try {
			if (txt instanceof NumberTextField) {
				BigDecimal b = ((NumberTextField)txt).getTextNumberNull();
				if (!ClientUtil.isInteger(b + "", false)) {
					throw new Exception(CompanySettingsUtil.getString("TaskParamDialog.Daysshouldnotbenegative"));
				}
				// An empty days field is returned as "0".
				String text = b == null ? "0" : b.toString();
				return text;
			} else if (txt instanceof JTextField) {
				return ((JTextField)txt).getText();
			} else if (txt instanceof YesNoComboBox) {
				return ((YesNoComboBox)txt).getValue() ? "YES" : "";
			} else if (txt == cbCompany) {
				return cbCompany.getText();
			} else if (txt instanceof ReceiverPickPane) {
				// Semicolons are replaced with commas so the receiver list cannot split the
				// ';'-separated string built by getVO.
				return ((ReceiverPickPane)txt).getRecieverTextField().getText().replace(";", ",");
			} else if (txt instanceof DateTypeComboBox) {
				return ((DateTypeComboBox)txt).getSelectedItem().toString();
			} else {
				return "";
			}
		} catch (Exception e) {
			throw e;
		}
	}
}
