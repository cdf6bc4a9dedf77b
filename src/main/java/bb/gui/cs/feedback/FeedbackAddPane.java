/*
 * Gives a form for creating one customer feedback record from one of three keys: an invoice
 * number, an SO number or a customer ID. Three radio buttons share a ButtonGroup, and changeSelect
 * enables only the input field that belongs to the chosen button. add() checks that field and
 * sends it to the matching CSServerActionManager call. It keeps the returned value object in vo,
 * and getFollowingUI later reads vo to open the update screen for the new feedback number.
 */
package bb.gui.cs.feedback;

import bb.common.Constant;
import bb.common.CustomerFeedbackVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class FeedbackAddPane extends AddActionPane {

	JRadioButton jrbInvoiceNumber = new JRadioButton();
	JTextField txtInvoiceNumber = new JTextField();
	JRadioButton jrbSoNumber = new JRadioButton();
	JTextField txtSoNumber = new JTextField();
	JRadioButton jrbCustomer = new JRadioButton();
	/**
	 * Customer picker with its own text field and browse button; both are turned off together
	 * whenever the customer option is not chosen.
	 */
	AddressBrowserPickPane txtCustomer = new AddressBrowserPickPane();

	/**
	 * Result of the last add() that reached the server; getFollowingUI returns null while it is
	 * still null.
	 */
	CustomerFeedbackVO vo;

	/**
	 * Keeps the three radio buttons mutually exclusive, so exactly one of changeSelect's branches
	 * applies after the first selection.
	 */
	ButtonGroup group = new ButtonGroup();

	public FeedbackAddPane() {
		init();
	}

	private void init() {
		jrbInvoiceNumber.setText(ClientUtil
				.getRequisiteLabelString(CustomerServiceUtil
						.getString("FeedbackAddPane.Invoice")));
		jrbSoNumber.setText(ClientUtil
				.getRequisiteLabelString(CustomerServiceUtil
						.getString("FeedbackAddPane.SoNumber")));

		jrbCustomer.setText(ClientUtil.getRequisiteLabelString(
				CustomerServiceUtil.getString("FeedbackAddPane.CustomerID")));

		// -2.0 = preferred size, -1.0 = fill
		this.setLayout(new TableLayoutEx(new double[] {
				-2.0, -1.0 },
				new double[] { -2.0, -2.0,
						-2.0, -2.0 }, 5, 5));

		this.add(jrbInvoiceNumber, "0,0");
		this.add(txtInvoiceNumber, "1,0");
		this.add(jrbSoNumber, "0,1");
		this.add(txtSoNumber, "1,1");

		this.add(jrbCustomer, "0,2");
		this.add(txtCustomer, "1,2");

		group.add(jrbInvoiceNumber);
		group.add(jrbSoNumber);
		group.add(jrbCustomer);

		// The listeners are attached only after this call, so changeSelect does not run for the
		// initial choice; the lines below set the starting look of the SO and customer fields by
		// hand to match the invoice state.
		jrbInvoiceNumber.setSelected(true);

		txtSoNumber.setEnabled(false);
		txtSoNumber.setBackground(getBackground());
		txtSoNumber.setBorder(UnderlineBorder.INSTANCE);

		txtCustomer.getTextField().setEnabled(false);
		txtCustomer.getButton().setEnabled(false);

		// A radio button fires an item event both when it is deselected and when it is selected,
		// so one switch can call changeSelect twice; this does no harm because changeSelect reads
		// only the current selection.
		jrbInvoiceNumber.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				changeSelect();
			}
		});
		jrbSoNumber.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				changeSelect();
			}
		});
		jrbCustomer.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				changeSelect();
			}
		});
	}

	/**
	 * Switches which input is active: the chosen field is enabled with a white background and the
	 * picker's border, while the others are disabled with the panel background and an
	 * underline-only border.
	 */
	private void changeSelect() {
		if (jrbInvoiceNumber.isSelected()) {
			txtInvoiceNumber.setEnabled(true);
			txtSoNumber.setEnabled(false);
			txtInvoiceNumber.setBackground(Color.white);
			txtSoNumber.setBackground(getBackground());

			// Borrows the customer picker's text-field border so the active field looks like a
			// normal editable box.
			txtInvoiceNumber.setBorder(txtCustomer.getTextField().getBorder());
			txtSoNumber.setBorder(UnderlineBorder.INSTANCE);

			txtCustomer.getTextField().setEnabled(false);
			txtCustomer.getButton().setEnabled(false);
		} else if (jrbSoNumber.isSelected()) {
			txtInvoiceNumber.setEnabled(false);
			txtSoNumber.setEnabled(true);
			txtInvoiceNumber.setBackground(getBackground());

			txtSoNumber.setBorder(txtCustomer.getTextField().getBorder());
			txtInvoiceNumber.setBorder(UnderlineBorder.INSTANCE);

			txtSoNumber.setBackground(Color.white);
			txtCustomer.getTextField().setEnabled(false);
			txtCustomer.getButton().setEnabled(false);
		} else if (jrbCustomer.isSelected()) {
			txtInvoiceNumber.setEnabled(false);
			txtSoNumber.setEnabled(false);
			txtInvoiceNumber.setBackground(getBackground());
			txtSoNumber.setBorder(UnderlineBorder.INSTANCE);
			txtInvoiceNumber.setBorder(UnderlineBorder.INSTANCE);
			txtSoNumber.setBackground(getBackground());

			txtCustomer.getTextField().setEnabled(true);
			txtCustomer.getButton().setEnabled(true);
		}
	}

	@Override
	public boolean add() throws ServerActionException {
		// Trims every text field first, so the emptiness checks and the server calls see values
		// without surrounding spaces.
		ClientUtil.trimWindowTextFields(this);
		if (jrbInvoiceNumber.isSelected()) {
			if (ClientUtil.isNullString(CustomerServiceUtil
					.getString("FeedbackAddPane.Invoice"), txtInvoiceNumber,
					this))
				return false;
			vo = CSServerActionManager.getInstance().addCustomerFeedback(
					txtInvoiceNumber.getText());
			return true;
		} else if (jrbSoNumber.isSelected()) {
			if (ClientUtil.isNullString(CustomerServiceUtil
					.getString("FeedbackAddPane.SoNumber"), txtSoNumber, this))
				return false;
			vo = CSServerActionManager.getInstance()
					.addCustomerFeedbackBySoNumber(
							txtSoNumber.getText().trim());
			return true;
		} else if (jrbCustomer.isSelected()) {
			if (ClientUtil.isNullString(CustomerServiceUtil
					.getString("FeedbackAddPane.CustomerID"), txtCustomer
					.getTextField(), this))
				return false;
			// Checks that the customer exists as a CUSTOMER address before calling the server; if
			// not, shows a message that includes the typed ID and returns false.
			if (!CVAddressActionManager.isAddressExistent(txtCustomer.getText(),
					Constant.CVAddressType.CUSTOMER)) {
				CommonUI.showMessage(this, AddressUtil.getString(
						"CVAddressActionManager.CustomerID", txtCustomer
								.getText()));
				return false;
			}
			vo = CSServerActionManager.getInstance()
					.addCustomerFeedbackByCustomerId(txtCustomer.getText());
			return true;
		}
		// Reached only when no radio button is selected.
		return false;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		if (vo != null)
			return FeedbackActionManager.createUpdateUI(this, vo
					.getFeedbackNumber());
		else
			return null;
	}
}
