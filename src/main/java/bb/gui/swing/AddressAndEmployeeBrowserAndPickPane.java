/*
 * Text field with browse and pick buttons for an id that may be a customer/vendor address or an
 * employee. The pick button opens a PickerUI over address and employee targets and writes the
 * chosen id into the field. The browse button checks whether the text is an existing address and
 * opens either the address view or the employee card. The optional types array, captured by both
 * listeners, narrows which address types are offered and checked.
 */
package bb.gui.swing;

import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.swing.picker.EmployeeTarget;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddressAndEmployeeBrowserAndPickPane extends JPanel implements
		CloneableComonent {

	private JTextField textField;
	private BrowserButton button = new BrowserButton(IconStore.PICK_PN_ICON);
	private BrowserButton btnBrowser = new BrowserButton();

	public AddressAndEmployeeBrowserAndPickPane() {
		this(null);
	}

	public AddressAndEmployeeBrowserAndPickPane(String[] types) {
		// -1.0 = fill, -2.0 = preferred size
		TableLayoutEx tableLayout = new TableLayoutEx(new double[] { -1.0,
				-2.0, -2.0 },
				new double[] { -2.0 });

		this.setLayout(tableLayout);

		textField = new JTextField();

		textField.setColumns(8);

		this.add(textField, "0,0");
		this.add(btnBrowser, "1,0");
		this.add(button, "2,0");

		button.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				PickerUI ui = null;
				// Per-type address targets are used only when types is given and the company
				// setting separates addresses; the employee target always comes last.
				if (types != null
						&& CompanySettingsUtil
								.isSeparateCVAddress(AddressAndEmployeeBrowserAndPickPane.this)) {
					PickerTarget[] targets = new PickerTarget[types.length + 1];
					for (int i = 0; i < types.length; i++) {
						targets[i] = new CVAddressTarget(types[i]);
					}
					targets[types.length] = new EmployeeTarget();

					ui = new PickerUI(
							ClientUtil
									.getWindowForComponent(AddressAndEmployeeBrowserAndPickPane.this.button),
							targets, false);
				} else {
					ui = new PickerUI(
							ClientUtil
									.getWindowForComponent(AddressAndEmployeeBrowserAndPickPane.this.button),
							new PickerTarget[] { new CVAddressTarget(),
									new EmployeeTarget() }, false);
				}
				ui.setVisible(true);
				Object obj = ui.getSelectedObject();
				// An address result is reduced to its id; any other result uses toString, and null
				// clears the field.
				if (obj instanceof CustomerVendorAddressInfoVO) {
					AddressAndEmployeeBrowserAndPickPane.this.setText(((CustomerVendorAddressInfoVO) obj)
							.getId());
				} else {
					AddressAndEmployeeBrowserAndPickPane.this.setText(obj == null ? "" : obj.toString());
				}
			}

		});

		btnBrowser.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (types != null) {
					// Stops at the first type under which the text exists; if none matches, the
					// text is treated as an employee id.
					boolean b = false;
					for (String type : types) {
						b = CVAddressActionManager.isAddressExistent(
								getText(), type);
						if (b) {
							break;
						}
					}
					if (b) {
						CVAddressActionManager.showCustomerVendorAddress(
								AddressAndEmployeeBrowserAndPickPane.this,
								getText(), false, Constant.CVAddressType.ALL);
					} else {
						EmployeeActionManager.showEmployeeCard(
								AddressAndEmployeeBrowserAndPickPane.this,
								getText());
					}
					return;
				}
				// Without types, one untyped existence check decides between the address view and
				// the employee card.
				boolean b = CVAddressActionManager
						.isAddressExistent(getText());
				if (b) {
					CVAddressActionManager.showCustomerVendorAddress(
							AddressAndEmployeeBrowserAndPickPane.this,
							getText(), false);
				} else {
					EmployeeActionManager.showEmployeeCard(
							AddressAndEmployeeBrowserAndPickPane.this, getText());
				}
			}

		});
	}

	public String getText() {
		return textField.getText();
	}

	public void setText(String text) {
		textField.setText(text);
		// Browse is enabled only for non-empty text; typing directly into the field does not
		// change this.
		btnBrowser.setEnabled(!ClientUtil.stringIsEmpty(text));
	}

	public JTextField getTxtTextField() {
		return textField;
	}

	public JComponent cloneComponent() throws Exception {
		// The clone copies only the text and is built without types.
		AddressAndEmployeeBrowserAndPickPane clone = new AddressAndEmployeeBrowserAndPickPane();
		clone.setText(this.getText());
		return clone;
	}

}
