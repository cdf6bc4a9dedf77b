/*
 * Provides the form for creating a quote from a customer ID, bill-to and ship-to address IDs, a
 * customer reference and a contact. Editing the customer ID immediately refills the ship-to and
 * bill-to fields from that customer's address info. add() checks the three IDs in turn, builds a
 * QuoteVO and stores the server's returned quote in the quote field. getFollowingUI opens the
 * update screen for that quote's number, so it returns something only after add() has succeeded.
 */
package bb.gui.sales.quote;

import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.QuoteVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.AddressDynamicBrowserPane;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class QuoteAddPane extends AddActionPane {

	public static final String				ADD_TITLE				= SalesUtil.getString("QuoteActionManager.AddNewQuote");

	TableLayout							layout						= new TableLayout(5, 3);
	JLabel									jLabel1					= new JLabel();
	JTextField								txtCustomerRef				= new JTextField();
	JLabel									jLabel2					= new JLabel();
	JTextField								txtCustomerContact			= new JTextField();
	JLabel									jLabel3					= new JLabel();
	AddressBrowserPickPane				txtShipToID					= new AddressBrowserPickPane();
	JLabel									jLabel4					= new JLabel();
	AddressBrowserPickPane				txtBillToID					= new AddressBrowserPickPane();
	JLabel									jLabel5					= new JLabel();
	AddressDynamicBrowserPane				txtCustomerID					= new AddressDynamicBrowserPane();
	/**
	 * Holds the quote returned by the server in add(); it stays null until a successful add, and
	 * getFollowingUI then returns null.
	 */
	QuoteVO									quote						= null;

	public QuoteAddPane() {
		try {
			init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		jLabel1.setText(SalesUtil.getString("QuoteAddPane.CustomerID"));
		this.setLayout(layout);
		txtCustomerRef.setText("");
		jLabel2.setText(SalesUtil.getString("QuoteAddPane.CustomerRef"));
		txtCustomerContact.setText("");
		jLabel3.setText(SalesUtil.getString("QuoteAddPane.ShipToID"));
		txtShipToID.setText("");
		jLabel4.setText(SalesUtil.getString("QuoteAddPane.BillToID"));
		txtBillToID.setText("");
		jLabel5.setText(SalesUtil.getString("QuoteAddPane.CustomerContact"));
		txtCustomerID.setText("");
		// Labels and fields are added in label/field order, so that order decides which label sits
		// beside which field: jLabel4 goes with bill-to and jLabel3 with ship-to, despite their
		// numbering.
		this.add(jLabel1, null);
		this.add(txtCustomerID, null);
		this.add(jLabel4,	 null);
		this.add(txtBillToID, null);
		this.add(jLabel3, null);
		this.add(txtShipToID, null);
		this.add(jLabel2, null);
		this.add(txtCustomerRef, null);
		this.add(jLabel5,	 null);
		this.add(txtCustomerContact,	 null);
		// These are the labels of the three IDs that add() refuses to accept blank.
		ClientUtil.setRequisiteLabel(jLabel1);
		ClientUtil.setRequisiteLabel(jLabel3);
		ClientUtil.setRequisiteLabel(jLabel4);

		// Every insert or removal in the customer ID, including each keystroke, re-runs
		// getCustomer and overwrites whatever the user typed in ship-to and bill-to.
		txtCustomerID.getTextField().getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				getCustomer();
			}
			public void removeUpdate(DocumentEvent e) {
				getCustomer();
			}
			public void changedUpdate(DocumentEvent e) {
				getCustomer();
			}
		});
	}

	/**
	 * Looks up the address info for the current customer text. Each of ship-to and bill-to uses
	 * the stored value when it is non-null and non-empty, and the customer ID otherwise. For
	 * example, customer "C1" with ship-to "S9" and an empty bill-to gives ship-to "S9" and bill-to
	 * "C1". With no info found, both become "C1".
	 */
	private void getCustomer() {
		CustomerVendorAddressInfoVO cvaVO = CVAddressActionManager.getCustomerVendorAddressInfoVO(txtCustomerID.getText());
		if (cvaVO != null) {
			txtShipToID.getTextField().setText((cvaVO.getShipTo() != null && !"".equals(cvaVO.getShipTo())) ? cvaVO.getShipTo() : txtCustomerID.getText());
			txtBillToID.getTextField().setText((cvaVO.getBillTo() != null && !"".equals(cvaVO.getBillTo())) ? cvaVO.getBillTo() : txtCustomerID.getText());
		} else {
			txtShipToID.getTextField().setText(txtCustomerID.getText());
			txtBillToID.getTextField().setText(txtCustomerID.getText());
		}
	}

	public boolean add() throws Exception {
		// The blank messages are resolved here, but the invalid entries are keys resolved later
		// with the offending ID as an argument. All three arrays must keep the same customer,
		// bill-to, ship-to order.
		String[] nullMessages = { SalesUtil.getString("QuoteAddPane.MissingcustomerIDMessage"),
								  SalesUtil.getString("QuoteAddPane.MissingBillToID"),
								  SalesUtil.getString("QuoteAddPane.MissingShipToID")};
		String[] invalidMessages = {"QuoteAddPane.SorryinvalidcustomerIDMessage",
								    "QuoteAddPane.SorryinvalidbilltoIDMessage",
								    "QuoteAddPane.SorryinvalidshiptoIDMessage"};
		AddressBrowserPickPane[] idTextFields ={txtCustomerID,
										   txtBillToID,
										   txtShipToID};
		// Stops at the first failing ID and puts focus back on the customer ID field whichever one
		// failed. Every ID must exist as a customer-type address.
		for (int i = 0; i < 3; i++) {
			// Only an exactly empty string counts as missing here; text of spaces goes on to the
			// existence check.
			if (idTextFields[i].getText().equalsIgnoreCase("")) {
				CommonUI.showMessage(this, nullMessages[i]);
				txtCustomerID.requestFocus();
				return false;
			} else {
				if (!CVAddressActionManager.isAddressExistent(idTextFields[i].getText(), Constant.CVAddressType.CUSTOMER)) {
					CommonUI.showMessage(this, SalesUtil.getString(invalidMessages[i], idTextFields[i].getText()));
					txtCustomerID.requestFocus();
					return false;
				}
			}
		}
		QuoteVO vo = new QuoteVO();
		// The IDs are stored upper-cased and trimmed, while the reference and contact are only
		// trimmed.
		vo.setCustomerId(txtCustomerID.getText().toUpperCase().trim());
		vo.setBillToId(txtBillToID.getText().toUpperCase().trim());
		vo.setShipToId(txtShipToID.getText().toUpperCase().trim());
		vo.setCustomerRefNumber(txtCustomerRef.getText().trim());
		vo.setContact(txtCustomerContact.getText().trim());
		// The quote the server returns carries the quote number that getFollowingUI needs.
		quote = SalesServerActionManager.getInstance().addQuote(vo);
		return true;
    }

	public ClientUI getFollowingUI() throws Exception {
		if (quote != null) return QuoteActionManager.createUpdateUI(this, quote.getQuoteNumber());
		return null;
   }

}
