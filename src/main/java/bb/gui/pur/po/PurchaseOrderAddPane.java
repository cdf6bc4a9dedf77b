/*
 * Takes a vendor ID and creates a purchase order for it on the server, then opens the update
 * screen for the new order. add checks the vendor and creates the order through one of three
 * paths, chosen by the manufacturing flag and an optional request-for-quote number. It then stores
 * the order number that getFollowingUI opens.
 */
package bb.gui.pur.po;

import bb.common.BB2Util;
import bb.common.Constant;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.help.HelpTarget;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;

import javax.swing.JLabel;

import twaver.swing.LabelValueLayout;

public class PurchaseOrderAddPane extends AddActionPane implements HelpTarget {
	JLabel lbVendorID = new JLabel();
	AddressBrowserPickPane txtVendorId = new AddressBrowserPickPane(true, false, Constant.CVAddressType.VENDOR);
	private boolean isManufacturing = false;
	/**
	 * Set by a successful add and read by getFollowingUI.
	 */
	protected String poNumber = "";
	/**
	 * An empty value means a plain purchase order rather than one built from a request for quote.
	 */
	private String rfqNumber = "";

	public PurchaseOrderAddPane(boolean isManufacturing) {
		this.isManufacturing = isManufacturing;
		init();
	}

	public PurchaseOrderAddPane(boolean isManufacturing, String rfqNumber) {
		this.isManufacturing = isManufacturing;
		this.rfqNumber = rfqNumber;
		init();
	}
	
	private void init() {
		lbVendorID.setText(PurchasingUtil.getString("PurchaseOrderAddPane.VendorID"));
		ClientUtil.setRequisiteLabel(lbVendorID);
		this.setLayout(new LabelValueLayout());
		this.add(lbVendorID, null);
		this.add(txtVendorId, null);
		ClientUtil.setupWindow(this);
	}

	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		// Rejects a blank vendor first, then one that is not an existing vendor address. Each
		// check shows its own message.
		if (ClientUtil.isNullString(PurchasingUtil.getString("PurchaseOrderAddPane.VendorID"), txtVendorId.getTextField(), this)) {
			return false;
		}
		if (!CVAddressActionManager.isAddressExistent(this, txtVendorId.getTextField(), Constant.CVAddressType.VENDOR)) {
			return false;
		}
		// The vendor ID is trimmed and upper-cased before it goes to the server.
		String id = txtVendorId.getText().trim().toUpperCase();
		PurchaseOrderVO po = null;
		// The manufacturing path ignores rfqNumber.
		if (!isManufacturing) {
			if (BB2Util.isNotEmptyString(rfqNumber)) {
				// This local poNumber hides the field. The new order is fetched again, so po is
				// set just as in the other branches.
				String poNumber = PurchasingServerActionManager.getInstance().addPurchaseOrderFromRequestForQuote(rfqNumber, id);
				po = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(poNumber);
			} else {
				po = PurchasingServerActionManager.getInstance().addPurchaseOrder(id);
			}
		} else {
			po = ManServerActionManager.getInstance().addPurchaseOrder(id);
		}
		this.poNumber = po.getPurchaseOrderNumber();
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		return PurchaseOrderActionManager.createUpdateUI(this, this.poNumber);
	}


	/**
	 * Manufacturing and purchasing panes use separate help keys.
	 */
	public String getHelpKey() {
		if (isManufacturing) return "MPurchaseOrderAddPane";
		else return "PurchaseOrderAddPane";
	}
}
