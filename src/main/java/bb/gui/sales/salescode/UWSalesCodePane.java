/*
 * Edits a sales code as one UpdateStep: the constructor copies a SalesCodeVO into editable fields
 * and the customer table, the user changes values and adds or removes customers, and beforeLeave
 * checks the input and writes it back into that same vo object. The checks run in order: trim the
 * text fields, require a name and an address, ask the server whether the address exists, require a
 * commission and parse it as a float. The first check that fails shows a message and keeps the
 * step open. With a null vo, the checks still run but nothing is saved, and adding customers fails
 * because it needs the vo's id.
 */
package bb.gui.sales.salescode;

import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.SalesCodeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.so.SalesCodeCustomerTable;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CVAddressTarget;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.picker.PickerUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.swing.LabelValueLayout;

public class UWSalesCodePane extends JPanel implements UpdateStep {
	private DisplayTextField txtID = new DisplayTextField();
	/**
	 * Unlike the read-only view, which uses vendor addresses, this picker accepts customer or
	 * department addresses.
	 */
	private AddressBrowserPickPane txtAddressID = new AddressBrowserPickPane(
			new String[] { Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.DEPARTMENT });
	private JTextField txtName = new JTextField();
	private JRadioButton jrbContainTax = new JRadioButton(SalesUtil
			.getString("SalesCodeUI.ContainTaxCheckBox"));
	private JTextField txtCommission = new JTextField();
	/**
	 * Edited in place: beforeLeave calls its setters, so any holder of this reference sees the
	 * changes.
	 */
	private SalesCodeVO vo = null;

	private JTextField txtEmployee = new JTextField();

	private JTextArea txtComments = new JTextArea();

	private JTabbedPane tab = new JTabbedPane();

	private SalesCodeCustomerTable table = new SalesCodeCustomerTable();
	AddButton btnAddCustomer = new AddButton();
	DeleteButton btnDeleteCustomer = new DeleteButton();


	/**
	 * The layout is built before vo is assigned, and the fields are filled only for a non-null vo;
	 * the commission is shown without a percent sign so that beforeLeave can parse it.
	 */
	public UWSalesCodePane(SalesCodeVO vo) {
		init();
		this.vo = vo;
		if (vo != null) {
			txtID.setText(vo.getSalesCodeId() + "");
			txtAddressID.setText(vo.getAddressId());
			txtCommission.setText(ClientUtil.getNumberString(vo.getCommissionRate(), 2));
			jrbContainTax.setSelected(vo.isContainTax());
			txtEmployee.setText(vo.getEmployeeId());
			txtName.setText(vo.getSalesCodeName());
			txtComments.setText(vo.getComments());
			table.installTableData(vo.getSalesCodeIds());
		}
	}

	private void init() {

		setLayout(new BorderLayout());
		JPanel borderPane = new JPanel(new BorderLayout());
		JPanel mainPane = new JPanel(new LabelValueLayout(false));
		borderPane.add(mainPane, BorderLayout.NORTH);
		JPanel tablePane = new JPanel(new BorderLayout());
		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		table.setDeleteButton(btnDeleteCustomer, true);
		buttonPane.add(btnAddCustomer);
		buttonPane.add(btnDeleteCustomer);
		tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
		tablePane.add(buttonPane, BorderLayout.SOUTH);
		tab.add(tablePane, SalesUtil.getString("SalesCodeUI.CustomerInfo"));
		borderPane.add(tab, BorderLayout.CENTER);
		borderPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setBorder(ClientUtil.createTitleBorder("", new Insets(5, 10, 0, 10)));
		add(borderPane, BorderLayout.CENTER);

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.ID")));
		mainPane.add(txtID);
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(SalesUtil
				.getString("SalesCodeUI.Name"))));

		mainPane.add(txtName);

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.Address")));
		mainPane.add(txtAddressID);

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.EmployeeID")));
		mainPane.add(txtEmployee);

		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(SalesUtil
				.getString("SalesCodeUI.Commission"))));
		mainPane.add(txtCommission);

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.ContainTax")));
		mainPane.add(jrbContainTax);

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.Comments")));

		txtComments.setLineWrap(true); // 自动换行
		txtComments.setWrapStyleWord(false); // 按字符换行
		txtComments.setRows(8);
		mainPane.add(new JScrollPane(txtComments));

		btnAddCustomer.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				addCustomer();
			}
		});
		
		btnDeleteCustomer.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				table.deleteSelectedRow();
			}
		});

	}

	/**
	 * Opens a customer-address picker that allows several picks and reads its selection right
	 * after setVisible returns; a null selection ends the method with the table unchanged.
	 */
	private void addCustomer() {


		String type = Constant.CVAddressType.CUSTOMER;
		boolean canSelectedMultiple = true;
		PickerUI ui = null;
		ui = new PickerUI(ClientUtil.getWindowForComponent(this), new CVAddressTarget(type),
				canSelectedMultiple);
		ui.setVisible(true);
		Object result = ui.getSelectedObject();
		if (result == null)
			return;

		
		ArrayList<String> rs = new ArrayList<String>();
		// The selection is handled as a List, and each entry becomes an id string: an address info
		// object gives its getId, any other object its toString, and null an empty string.
		for (Iterator it = ((List) result).iterator(); it.hasNext(); ) {
			Object obj = it.next();
			if (obj instanceof CustomerVendorAddressInfoVO) {
				CustomerVendorAddressInfoVO info = (CustomerVendorAddressInfoVO) obj;
				rs.add(info.getId());
			} else
				rs.add(obj == null ? "" : obj.toString()); //$NON-NLS-1$
		}

		// install table data
		List list = SalesCodeActionManager.addSalesCodeCustomer(this, rs, vo.getSalesCodeId());
		// Rows are added only from the list that SalesCodeActionManager returns, so customers it
		// leaves out never reach the table; each element must be a CustomerVendorAddressInfoVO or
		// the cast throws.
		if (list == null || list.isEmpty())
			return;

		for (Iterator iter = list.iterator(); iter.hasNext();) {

			CustomerVendorAddressInfoVO customer = (CustomerVendorAddressInfoVO) iter.next();
			table.addElement(customer);
		}

	}

	public void afterActive() {

	}

	/**
	 * Cancel proceeds only when Yes is chosen in the warning dialog.
	 */
	public boolean beforeCancel() {

		int answer = CommonUI.showCancelWarningMessage(this);

		return answer == JOptionPane.YES_OPTION;
	}

	/**
	 * Finishing never blocks here; all input checks live in beforeLeave.
	 */
	public boolean beforeFinish() {
		return true;
	}

	public void doHelp() {

	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		// Trimming comes first, so the required-field checks, the address lookup and the number
		// parse all see trimmed text; for example, " 5 " is stored as 5.
		ClientUtil.trimWindowTextFields(this);
		String id = txtAddressID.getText();
		if (!CommonUI.showInputRequired(
				new JTextField[] { txtName, txtAddressID.getTextField() },
				new String[] { SalesUtil.getString("SalesCodeUI.Name"),
						SalesUtil.getString("SalesCodeUI.Address") })) {
			return false;
		}

		try {
			// If the server cannot be reached, the step shows the exception and stays open, just
			// as it does for an unknown address.
			if (!AddressServerActionManager.getInstance().isAddressExistent(id)) {

				CommonUI.showMessage(this, AddressUtil.getString("SalesCodeAddPane.NotExist"));

				return false;
			}
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
			return false;
		}

		if (ClientUtil.isNullString(SalesUtil.getString("UWSalesCodePane.Commission"),
				txtCommission, this)) {
			return false;
		}
		// validate input
		try {
			// The parsed value is discarded; this only rejects text such as "abc" or "12,5", then
			// moves focus back to the field so it can be corrected.
			Float.valueOf(txtCommission.getText());
		} catch (NumberFormatException ex) {
			CommonUI.showMessage(this, SalesUtil.getString("UWSalesCodePane.InvalidCommission"));
			txtCommission.requestFocus();
			return false;
		}

		if (vo != null) {
			vo.setContainTax(jrbContainTax.isSelected());
			vo.setAddressId(txtAddressID.getText());

			// The saved rate is a BigDecimal built from ClientUtil.getStringNumber of the text,
			// not from the float parsed above.
			vo.setCommissionRate(new BigDecimal(ClientUtil.getStringNumber(txtCommission.getText())));
			vo.setEmployeeId(txtEmployee.getText());
			vo.setSalesCodeName(txtName.getText());
			vo.setComments(txtComments.getText());
			// The table's full contents replace the customer list, so rows deleted in the table
			// are gone from the vo as well.
			vo.setSalesCodeIds(table.getAllObject());

		}
		return true;
	}

}
