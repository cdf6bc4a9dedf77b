/*
 * Header step for an on-loan record: loan number, date, status, change order, review data and
 * customer, bill-to and ship-to addresses. The constructor narrows the status choices to fit the
 * current status, builds the grid and fills the fields from the VO; it sets loaded only if all of
 * that succeeds. beforeLeave checks the three address ids through CVAddressActionManager.checkName
 * and blocks leaving if any check fails. It then writes status, customer PO and change order back
 * to the VO. The other fields are display fields filled from the record.
 */
package bb.gui.ware.loan;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.OnLoanVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWOnLoanOverviewPane extends JPanel implements UpdateStep {
	JLabel jLabel1 = new JLabel();
	DisplayTextField txtSONumber = new DisplayTextField();
	/**
	 * Default choices, kept only when the stored status is none of NOT REVIEWED, OPEN or CLOSED.
	 */
	GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] {
			"OPEN", "CLOSED" });
	JLabel jLabel2 = new JLabel();
	DisplayTextField txtSODate = new DisplayTextField();
	JLabel jLabel4 = new JLabel();
	JTextField txtCustomerPO = new JTextField();
	JLabel jLabel5 = new JLabel();
	DisplayTextField txtCustomerType = new DisplayTextField();
	JLabel jLabel6 = new JLabel();
	AddressBrowserAndPickPane txtCustomerID = new AddressBrowserAndPickPane(
			true, Constant.CVAddressType.ALL, new String[] {
					Constant.CVAddressType.CUSTOMER,
					Constant.CVAddressType.VENDOR,
					Constant.CVAddressType.DEPARTMENT });
	DisplayTextField txtCustomerName = new DisplayTextField();
	AddressBrowserAndPickPane txtBillToID = new AddressBrowserAndPickPane(true,
			Constant.CVAddressType.ALL, new String[] {
					Constant.CVAddressType.CUSTOMER,
					Constant.CVAddressType.VENDOR,
					Constant.CVAddressType.DEPARTMENT });
	AddressBrowserAndPickPane txtShipToID = new AddressBrowserAndPickPane(true,
			Constant.CVAddressType.ALL, new String[] {
					Constant.CVAddressType.CUSTOMER,
					Constant.CVAddressType.VENDOR,
					Constant.CVAddressType.DEPARTMENT });
	JLabel jLabel7 = new JLabel();
	DisplayTextField txtBillToName = new DisplayTextField();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JLabel jLabel12 = new JLabel();
	DisplayTextField txtShipToName = new DisplayTextField();

	OnLoanVO vo = null;
	CustomerVendorAddressVO cv = null;
	/**
	 * True only after the constructor has filled every field without an exception. beforeLeave
	 * neither checks nor saves while it is false, so half-filled fields are never written into the
	 * VO.
	 */
	boolean loaded = false;

	DisplayTextField txtReviewed = new DisplayTextField();
	JLabel jLabel13 = new JLabel();
	DisplayTextField txtReviewedBy = new DisplayTextField();
	JLabel jLabel14 = new JLabel();
	JTextField txtCO = new JTextField();
	JLabel lbCO = new JLabel(SalesUtil
			.getString("SalesOrderUIGeneralPane.CO"));

	public UWOnLoanOverviewPane(OnLoanVO vo) {
		super();
		this.vo = vo;
		// The VO and its status must be non-null, since they are read before the null check below.
		// Matching ignores case. A NOT REVIEWED loan is offered NOT REVIEWED or CLOSED, so it
		// cannot be set to OPEN here; an OPEN or CLOSED loan is offered OPEN or CLOSED.
		if (vo.getStatus()
				.equalsIgnoreCase("NOT REVIEWED") )
			txtStatus.setModel(new DefaultComboBoxModel(new String[] {
					"NOT REVIEWED",
					"CLOSED" }));
		if (vo.getStatus().equalsIgnoreCase("OPEN")) 
			txtStatus.setModel(new DefaultComboBoxModel(new String[] {
					"OPEN",
					"CLOSED" }));
		if (vo.getStatus().equalsIgnoreCase("CLOSED")) 
			txtStatus.setModel(new DefaultComboBoxModel(new String[] {
					"OPEN",
					"CLOSED" }));
		// Any exception from layout or filling is printed and swallowed, which leaves loaded
		// false.
		try {
			init();
			if (vo != null) {
				txtStatus.setSelectedItem(vo.getStatus());
				txtBillToID.setText(vo.getBilltoId());
				// Each name field is filled only when the matching address info is present;
				// otherwise it keeps its empty default.
				if (vo.getBillToAddressInfo() != null)
					txtBillToName.setText(vo.getBillToAddressInfo().getName());
				txtCustomerID.setText(vo.getCustomerId());
				if (vo.getCustomerAddressInfo() != null)
					txtCustomerName.setText(vo.getCustomerAddressInfo()
							.getName());
				txtShipToID.setText(vo.getShiptoId());
				if (vo.getShipToAddressInfo() != null)
					txtShipToName.setText(vo.getShipToAddressInfo().getName());
				if (vo.getCustomerAddressInfo() != null)
					txtCustomerType.setText((vo.getCustomerAddressInfo()
							.getCustomerFlag()));
				txtCustomerPO.setText(vo.getCustomerPo());
				txtSONumber.setText(vo.getLoanNumber());
				// Review time and loan date are turned into local display strings through
				// ClientUtil.
				txtReviewed.setText(ClientUtil.getTimeLocalString(vo
						.getReviewed()));
				txtReviewedBy.setText(vo.getReviewedBy());
				txtSODate.setText(ClientUtil.getDateLocalString(vo
						.getLoanDate()));
				txtCO.setText(vo.getChangeOrder());
			}
			loaded = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Four columns in label/field/label/field order and seven rows of preferred height.
	 */
	private void init() {
		// -2.0 = preferred size, -1.0 = fill remaining space
		this.setLayout(new TableLayoutEx(
				new double[] { -2.0, -1.0,
						-2.0, -1.0 },
				new double[] { -2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0, -2.0, },
				5, 0));

		jLabel1.setText(WareHouseUtil
				.getString("UWOnLoanOverviewPane.Loan"));
		jLabel2.setText(WareHouseUtil
				.getString("UWOnLoanOverviewPane.Status"));
		jLabel4.setText(WareHouseUtil
				.getString("UWOnLoanOverviewPane.LoanDate"));
		jLabel5.setText(SalesUtil
				.getString("UWSalesOrderOverviewPane.CustomerPO"));
		jLabel6.setText(SalesUtil
				.getString("UWSalesOrderOverviewPane.CustomerType"));
		jLabel7.setText(AddressUtil
				.getString("CVAddressHomePageSearchPane.Name"));
		jLabel8.setText(SalesUtil
				.getString("UWSalesOrderOverviewPane.BillToID"));
		jLabel9.setText(AddressUtil
				.getString("CVAddressHomePageSearchPane.AddressID"));
		jLabel10.setText(SalesUtil
				.getString("UWSalesOrderOverviewPane.ShipToID"));
		jLabel11.setText(SalesUtil
				.getString("UWSalesOrderOverviewPane.BillToName"));
		jLabel12.setText(SalesUtil
				.getString("UWSalesOrderOverviewPane.ShipToName"));
		jLabel13.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.Reviewed"));
		jLabel14.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.ReviewedBy"));

		// The left pair of columns holds loan data (number, date, status, change order, review);
		// the right pair holds the customer, bill-to and ship-to data.
		add(jLabel1, "0,0");
		add(txtSONumber, "1,0");
		add(jLabel6, "2,0");
		add(txtCustomerType, "3,0");

		add(jLabel4, "0,1");
		add(txtSODate, "1,1");
		add(jLabel9, "2,1");
		add(txtCustomerID, "3,1");

		add(jLabel2, "0,2");
		add(txtStatus, "1,2");
		add(jLabel7, "2,2");
		add(txtCustomerName, "3,2");

		add(lbCO, "0,3");
		add(txtCO, "1,3");
		add(jLabel8, "2,3");
		add(txtBillToID, "3,3");

		add(jLabel13, "0,4");
		add(txtReviewed, "1,4");
		add(jLabel11, "2,4");
		add(txtBillToName, "3,4");

		add(jLabel14, "0,5");
		add(txtReviewedBy, "1,5");
		add(jLabel10, "2,5");
		add(txtShipToID, "3,5");

		// This pair goes on row 6, the seventh row.
		add(jLabel5, "0,6");
		add(txtCustomerPO, "1,6");
		add(jLabel12, "2,6");
		add(txtShipToName, "3,6");
	}

	public void afterActive() {

	}

	/**
	 * Cancelling goes ahead only when the user answers Yes to the warning dialog.
	 */
	public boolean beforeCancel() {
		int answer = CommonUI.showCancelWarningMessage(this);
		return (answer == JOptionPane.YES_OPTION);
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return WareHouseUtil
				.getString("UWOnLoanOverviewPane.OverviewInformationof")
				+ vo.getLoanNumber() + "\"";
	}

	public String getTitle() {
		return WareHouseUtil
				.getString("UWOnLoanOverviewPane.OverviewInformation");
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
		ClientUtil.trimWindowTextFields(this);

		if (vo != null && loaded) {
			// The checks run in the order bill-to, customer, ship-to. Because || short-circuits,
			// the first failure returns false and the later checks are skipped. Each check
			// receives the VO, the property name and the name field to work with.
			if (!CVAddressActionManager.checkName(this, WareHouseUtil.getString("UWInvoiceOverviewPane.BillTo"),
					txtBillToID.getTxtTextField(),
					Constant.CVAddressType.ALL, vo, "billtoId",
					txtBillToName)
					|| !CVAddressActionManager.checkName(this, AddressUtil.getString("CVAddressHomePageSearchPane.AddressID"),
							txtCustomerID.getTxtTextField(),
							Constant.CVAddressType.ALL, vo, "customerId",
							txtCustomerName)
					|| !CVAddressActionManager.checkName(this, WareHouseUtil.getString("UWInvoiceOverviewPane.ShipTo"),
							txtShipToID.getTxtTextField(),
							Constant.CVAddressType.ALL, vo, "shiptoId",
							txtShipToName))
				return false;

			// Only status, customer PO and change order are copied here; the address ids are
			// handled inside the checks above.
			vo.setStatus(txtStatus.getSelectedItem().toString());
			vo.setCustomerPo(txtCustomerPO.getText());
			vo.setChangeOrder(txtCO.getText());
		}

		return true;
	}

}
