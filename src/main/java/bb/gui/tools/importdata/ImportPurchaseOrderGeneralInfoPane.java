/*
 * Shows one imported purchase order's vendor, bill-to and ship-to IDs above its item table, checks
 * them against the server, and creates the order. setVO fills the fields from a VO read from the
 * spreadsheet. Typing in the vendor field renames the parent tab. isAllDataOK checks the header
 * IDs first and then hands off to the item table. addOrder asks the server for a new order for the
 * vendor and copies any non-blank bill-to and ship-to IDs onto the returned object. The table,
 * parent and vo fields are inherited and shared with ImportPurchaseOrderUI.
 */
package bb.gui.tools.importdata;

import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.PurchaseOrderVO;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.ImportPurchaseOrderItemsTable;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class ImportPurchaseOrderGeneralInfoPane extends
		ImportOrderGeneralInfoPane {
	/**
	 * Vendor ID as typed; addOrder trims and uppercases it, so " v01 " is sent as "V01".
	 */
	private JTextField txtVendorID = new JTextField();
	private JTextField txtBill = new JTextField();
	private JTextField txtShip = new JTextField();

	private JPanel northPane = new JPanel();
	private JScrollPane js = new JScrollPane();

	/**
	 * Returns null when the server call fails, after reporting the error. Blank bill-to or ship-to
	 * fields keep whatever values the server returned. The IDs are set only on the returned
	 * object; this method sends nothing more to the server.
	 */
	public PurchaseOrderVO addOrder() {
		PurchaseOrderVO purchaseOrderVO = null;
		try {
			String id = txtVendorID.getText().trim().toUpperCase();
			purchaseOrderVO = PurchasingServerActionManager
					.getInstance().addPurchaseOrder(id);
			if (txtBill.getText() != null
					&& !txtBill.getText().trim().equals("")) {
				purchaseOrderVO.setBillToId(txtBill.getText().trim());
			}

			if (txtShip.getText() != null
					&& !txtShip.getText().trim().equals("")) {
				purchaseOrderVO.setShipToId(txtShip.getText().trim());
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
		return purchaseOrderVO;
	}

	/**
	 * Raw text, neither trimmed nor uppercased, unlike the ID addOrder sends; the import UI uses
	 * it only for progress text.
	 */
	public String getVendorID() {
		return txtVendorID.getText();
	}

	public ImportPurchaseOrderGeneralInfoPane() {
		// The table must exist before init, because init places it in the scroll pane.
		table = new ImportPurchaseOrderItemsTable(true,
				this);
		init();
	}

	private void init() {
		setLayout(new BorderLayout());
		northPane.setLayout(new TableLayoutEx(5, 1));
		northPane.setBorder(ClientUtil
				.createTitleBorder(PurchasingUtil
						.getString("ImportPurchaseOrder.Information")));
		JLabel vendorLbl = new JLabel(
				PurchasingUtil
						.getString("PurchaseOrderAddPane.VendorID"));
		// Constraints read "column, row": all three label and field pairs share row 0 in columns 0
		// to 5.
		northPane.add(vendorLbl, "0, 0");
		northPane.add(txtVendorID, "1, 0");
		ClientUtil.setRequisiteLabel(vendorLbl);

		// Mirrors every keystroke into the parent tab title. This needs parent to be set, which
		// createDataPane does right after construction.
		txtVendorID.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				parent.setTabTitle(txtVendorID.getText());
			}
		});
		northPane.add(new JLabel(SalesUtil
				.getString("SalesOrderAddPane.BillToID")), "2, 0");
		northPane.add(txtBill, "3, 0");
		northPane.add(new JLabel(SalesUtil
				.getString("SalesOrderAddPane.ShipToID")), "4, 0");
		northPane.add(txtShip, "5, 0");
		add(northPane, BorderLayout.NORTH);

		// Adding to the viewport makes the table the scrolled view.
		js.getViewport().add(table, null);
		add(js, BorderLayout.CENTER);
	}

	/**
	 * vo is stored even when null; the fields are filled only for a non-null VO, so a null keeps
	 * the previous text.
	 */
	public void setVO(VO vo) {
		this.vo = vo;
		PurchaseOrderVO purchaseOrderVO = (PurchaseOrderVO) vo;
		if (vo != null) {
			txtVendorID.setText(purchaseOrderVO.getVendorId());
			txtBill.setText(purchaseOrderVO.getBillToId());
			txtShip.setText(purchaseOrderVO.getShipToId());
		}
	}

	public JPanel getNorthPane() {
		return northPane;
	}

	/**
	 * Stops at the first failure, showing a message (and focusing a field for some checks) before
	 * returning false. The order is vendor, bill-to, ship-to, then the item rows.
	 */
	public boolean isAllDataOK() {
		if (txtVendorID.getText() != null
				&& !txtVendorID.getText().trim().equals("")) {
			// When the vendor address is not found, returns false with no message shown here.
			if (!CVAddressActionManager.isAddressExistent(this,
					txtVendorID, Constant.CVAddressType.VENDOR)) {
				return false;
			}

			// A server error in a deleted-address check is reported, and validation then moves on
			// to the next step instead of failing.
			try {
				if (AddressServerActionManager.getInstance()
						.isAddressDeleted(txtVendorID.getText().trim())) {
					CommonUI.showMessage(this, PurchasingUtil
							.getString("PurchaseOrderUI.VendorIsHold"));
					txtVendorID.requestFocus();

					return false;
				}
			} catch (ServerActionException e2) {
				e2.printStackTrace();
				ClientUtil.showException(this, e2);
			}

			// Validate the Bill To ID and Ship To ID
			if (CompanySettingsUtil.isSeparateCVAddress(parent)) {
				try {
					if (txtBill.getText() != null
							&& !txtBill.getText().trim().isEmpty()) {
						boolean existent = AddressServerActionManager
								.getInstance()
								.isDepartmentExist(txtBill.getText().trim());
						if (!existent) {
							CommonUI.showMessage(this, PurchasingUtil
									.getString("ImportPurchaseOrder.BillIsNotExist"));
							return false;
						}

						try {
							if (AddressServerActionManager.getInstance()
									.isAddressDeleted(txtBill.getText().trim())) {
								CommonUI.showMessage(this, PurchasingUtil
										.getString("PurchaseOrderUI.VendorIsHold"));
								txtBill.requestFocus();

								return false;
							}
						} catch (ServerActionException e2) {
							e2.printStackTrace();
							ClientUtil.showException(this, e2);
						}
					}

					if (txtShip.getText() != null
							&& !txtShip.getText().trim().isEmpty()) {
						boolean existent = AddressServerActionManager
								.getInstance()
								.isDepartmentExist(txtShip.getText().trim());
						if (!existent) {
							CommonUI.showMessage(this, PurchasingUtil
									.getString("ImportPurchaseOrder.ShipIsNotExist"));
							return false;
						}

						try {
							if (AddressServerActionManager.getInstance()
									.isAddressDeleted(txtShip.getText().trim())) {
								CommonUI.showMessage(this, PurchasingUtil
										.getString("PurchaseOrderUI.VendorIsHold"));
								txtShip.requestFocus();

								return false;
							}
						} catch (ServerActionException e2) {
							e2.printStackTrace();
							ClientUtil.showException(this, e2);
						}
					}
				} catch (ServerActionException e1) {
					e1.printStackTrace();
					ClientUtil.showException(this, e1);
					return false;
				}
			} else {
				try {
					if (txtBill.getText() != null
							&& !txtBill.getText().trim().isEmpty()) {

						try {
							if (AddressServerActionManager.getInstance()
									.isAddressDeleted(txtBill.getText().trim())) {
								CommonUI.showMessage(this, PurchasingUtil
										.getString("PurchaseOrderUI.VendorIsHold"));
								txtBill.requestFocus();

								return false;
							}
						} catch (ServerActionException e2) {
							e2.printStackTrace();
							ClientUtil.showException(this, e2);
						}

						// A missing record and a non-vendor record both show the same "bill not
						// exist" message.
						CustomerVendorAddressInfoVO cv = AddressServerActionManager
								.getInstance().getCustomerVendorInfoVoById(
										txtBill.getText().trim());
						if (cv == null) {
							CommonUI.showMessage(this, PurchasingUtil
									.getString("ImportPurchaseOrder.BillIsNotExist"));
							return false;
						}

						if (!AddressServerActionManager
								.getInstance().isVendor(
										txtBill.getText().trim())) {
							CommonUI.showMessage(this, PurchasingUtil
									.getString("ImportPurchaseOrder.BillIsNotExist"));
							return false;
						}
					}

					if (txtShip.getText() != null
							&& !txtShip.getText().trim().isEmpty()) {
						try {
							if (AddressServerActionManager.getInstance()
									.isAddressDeleted(txtShip.getText().trim())) {
								CommonUI.showMessage(this, PurchasingUtil
										.getString("PurchaseOrderUI.VendorIsHold"));
								txtShip.requestFocus();

								return false;
							}
						} catch (ServerActionException e2) {
							e2.printStackTrace();
							ClientUtil.showException(this, e2);
						}

						CustomerVendorAddressInfoVO cv = AddressServerActionManager
								.getInstance().getCustomerVendorInfoVoById(
										txtShip.getText().trim());
						if (cv == null) {
							CommonUI.showMessage(this, PurchasingUtil
									.getString("ImportPurchaseOrder.ShipIsNotExist"));
							return false;
						}

						if (!AddressServerActionManager
								.getInstance().isVendor(
										txtShip.getText().trim())) {
							CommonUI.showMessage(this, PurchasingUtil
									.getString("ImportPurchaseOrder.ShipIsNotExist"));
							return false;
						}
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					ClientUtil.showException(e1);
					return false;
				}
			}

			// Reached only when every header check passed; the item table gives the final answer.
			return table.isAllOrderItemDataOK();
		} else {
			// A blank or whitespace-only vendor ID fails before any server call.
			CommonUI.showMessage(this, PurchasingUtil
					.getString("ImportPurchaseOrder.MissingVendorIDMessage"));
			txtVendorID.requestFocus();
			return false;
		}
	}

}
