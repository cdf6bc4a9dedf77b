/*
 * Shows and edits the header of an on-loan shipper as a wizard step, backed by an OnloanShipperVO.
 * The constructor builds a four-column grid of label/field pairs in init, then fills the fields
 * from the VO. When the user leaves the step, beforeLeave trims the window's text fields and
 * checks the bill-to, ship-to and customer IDs through CVAddressActionManager.checkName. Only if
 * all three pass does it copy the customer ID, status, change order, its comments and the related
 * document into the VO. If any check fails, it returns false and the VO gets none of these values.
 */
package bb.gui.ware.shipping;

import bb.common.Constant;
import bb.common.OnloanShipperVO;
import bb.gui.ClientUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.ShipperBrowserPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * UnitWizard Panel showing on-loan Shipper overview information.
 */
public class UWOnLoanShipperOverviewPane extends JPanel implements UpdateStep {
	ShipperBrowserPane txtShipperNumber = new ShipperBrowserPane();

	/**
	 * The status combo offers only these four strings. The constructor selects the VO's status
	 * among them.
	 */
	GeneralStatusComboBox txtShipperStatus = new GeneralStatusComboBox(
			new String[] { "PARTIAL", "INVOICED", "OPEN", "SHIPPED" });
	JTextField txtDate = new DisplayTextField();
	/**
	 * The customer, bill-to and ship-to pickers share one setup: the ALL address type plus
	 * customer, vendor and department choices.
	 */
	AddressBrowserAndPickPane txtCustomerID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.ALL,
			new String[] { Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR,
					Constant.CVAddressType.DEPARTMENT });
	AddressBrowserAndPickPane txtBillToID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.ALL,
			new String[] { Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR,
					Constant.CVAddressType.DEPARTMENT });
	AddressBrowserAndPickPane txtShipToID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.ALL,
			new String[] { Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR,
					Constant.CVAddressType.DEPARTMENT });
	JTextField txtBillToName = new DisplayTextField();
	JTextField txtRelatedDoc = new JTextField();
	JTextField txtShipToName = new DisplayTextField();
	ChageOrderEditPane txtCO = new ChageOrderEditPane();
	JTextField txtOnloanNumber = new DisplayTextField();
	JTextField txtCustomerName = new DisplayTextField();
	/**
	 * The two arrays give four columns and six rows; the cell strings passed to add in init are
	 * "column,row" within this grid.
	 */
	TableLayoutEx layout = new TableLayoutEx(new double[] { -2d, -1, -2d, -1 }, new double[] { -2d, -2, -2, -2, -2, -2 },
			5, 5);
	/**
	 * Set after init. When it is null, the fields stay empty and beforeLeave skips all checks and
	 * copying.
	 */
	OnloanShipperVO vo = null;

	/**
	 * Creates a new instance of UWOnLoanShipperOverviewPane.
	 * 
	 * @param vo
	 *            OnloanShipperVO
	 */
	public UWOnLoanShipperOverviewPane(OnloanShipperVO vo) {
		// Exceptions are printed and swallowed; a missing address info leaves only its own name
		// field empty.
		try {
			init();

			this.vo = vo;

			if (vo != null) {
				// The number shown is the on-loan shipper number, which getDescription also uses.
				txtShipperNumber.setText(vo.getLnShipperNumber());

				// Formatted as a local time string, not only a date.
				txtDate.setText(ClientUtil.getTimeLocalString(vo.getDateShipped()));
				txtShipperStatus.setSelectedItem(vo.getStatus());
				txtRelatedDoc.setText(vo.getRelatedDoc());

				txtCustomerID.setText(vo.getCustomerId());
				// The customer, bill-to and ship-to address info may be absent; the name stays
				// empty then.
				txtCustomerName.setText(vo.getCustomerAddressInfo() == null ? "" : vo.getCustomerAddressInfo().getName());
				txtBillToID.setText(vo.getBillToId());
				txtBillToName.setText(vo.getBillToAddressInfo() == null ? "" : vo.getBillToAddressInfo().getName());
				txtShipToID.setText(vo.getShipToId());
				txtShipToName.setText(vo.getShipToAddressInfo() == null ? "" : vo.getShipToAddressInfo().getName());

				// The change-order pane holds both the change-order value and its comment, and
				// beforeLeave reads both back.
				txtCO.setText(vo.getChangeOrder());
				txtCO.setCOComment(vo.getCoComments());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		setLayout(layout);

		// Labels and fields fill columns 0/1 on the left and 2/3 on the right, row by row.
		add(new JLabel(WareHouseUtil.getString("UWShipperOverviewPane.Shipper")), "0,0");
		add(txtShipperNumber, "1,0");

		add(new JLabel(AddressUtil.getString("CVAddressHomePageSearchPane.AddressID")), "2,0");
		add(txtCustomerID, "3,0");

		add(new JLabel(WareHouseUtil.getString("UWOnLoanShipperOverviewPane.OnloanNumber")), "0,1");
		add(txtOnloanNumber, "1,1");

		add(new JLabel(AddressUtil.getString("CVAddressHomePageSearchPane.Name")), "2,1");
		add(txtCustomerName, "3,1");

		add(new JLabel(WareHouseUtil.getString("UWShipperOverviewPane.Date")), "0,2");
		add(txtDate, "1,2");

		add(new JLabel(WareHouseUtil.getString("UWShipperOverviewPane.ShipToID")), "2,2");
		add(txtShipToID, "3,2");

		add(new JLabel(WareHouseUtil.getString("UWShipperOverviewPane.ShipperStatus")), "0,3");
		add(txtShipperStatus, "1,3");

		add(new JLabel(WareHouseUtil.getString("UWShipperOverviewPane.ShipToName")), "2,3");
		add(txtShipToName, "3,3");

		add(new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.CO")), "0,4");
		add(txtCO, "1,4");

		add(new JLabel(WareHouseUtil.getString("UWShipperOverviewPane.BillToID")), "2,4");
		add(txtBillToID, "3,4");

		add(new JLabel(WareHouseUtil.getString("UWOnLoanShipperOverviewPane.Relateddoc")), "0,5");
		add(txtRelatedDoc, "1,5");

		add(new JLabel(WareHouseUtil.getString("UWShipperOverviewPane.BillToName")), "2,5");
		add(txtBillToName, "3,5");

		// Marks the shipper number's inner text field for highlighting.
		ClientUtil.setHighlightComponent(txtShipperNumber.getTextField());
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return WareHouseUtil.getString("UWShipperOverviewPane.Description", vo.getLnShipperNumber());
	}

	public String getTitle() {
		return WareHouseUtil.getString("UWShipperOverviewPane.ReturnText");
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
		// Trimming comes first, so the checks and the values saved to the VO see text without
		// surrounding spaces.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			// The checks run bill-to, then ship-to, then customer, and stop at the first failure.
			// Each gets the field label, the ID text field, the VO property name and the name
			// field to fill.
			if (!CVAddressActionManager.checkName(this,
					WareHouseUtil.getString("UWShipperOverviewPane.BillToID"), txtBillToID.getTxtTextField(),
					Constant.CVAddressType.ALL, vo, "billToId", txtBillToName)
					|| !CVAddressActionManager.checkName(this,
							WareHouseUtil.getString("UWShipperOverviewPane.ShipToID"), txtShipToID.getTxtTextField(),
							Constant.CVAddressType.ALL, vo, "shipToId", txtShipToName)
					|| !CVAddressActionManager.checkName(this,
							WareHouseUtil.getString("UWShipperOverviewPane.CustomerID"), txtCustomerID
									.getTxtTextField(), Constant.CVAddressType.ALL, vo, "customerId",
							txtCustomerName)) {
				return false;
			}

			// The bill-to and ship-to IDs are not copied here, and neither are the address names;
			// only the customer ID is set from its picker.
			vo.setCustomerId(txtCustomerID.getText());
			vo.setStatus(txtShipperStatus.getSelectedItem().toString());
			vo.setChangeOrder(txtCO.getText());
			vo.setCoComments(txtCO.getCOComment());

			vo.setRelatedDoc(txtRelatedDoc.getText());
		}
		return true;
	}
}
