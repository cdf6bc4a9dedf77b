/*
 * Shows a return-to-vendor shipper's header in a two-column layout as one wizard step, and lets
 * the user choose which total a debit memo should pay. The constructor builds the components
 * through jbInit and then copies the RtvShipperVO fields into them. Both the receiver total and
 * the vendor invoice total start at the VO's AP total. When the wizard leaves this step,
 * beforeLeave validates the choice and hands the date, the pay-this total and the vendor invoice
 * total to the MakeDebitMemoAgent. Cancelling asks the user to confirm, and finishing is always
 * allowed.
 */
package bb.gui.acc.dm;

import bb.common.MakeDebitMemoAgent;
import bb.common.RtvShipperVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.RegexUtil;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.SOBrowserPane;
import bb.gui.swing.browserpane.ShipperBrowserPane;
import bb.gui.swing.textfield.BB2InPutTextFactory;
import bb.gui.swing.textfield.textfield.InPutNotEmptyAndNumberTextField;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class UWMakeRTVDMOverviewPane extends JPanel implements UpdateStep {
	JPanel rightPane = new JPanel();

	JPanel leftPane = new JPanel();

	GridLayout layout = new GridLayout();

	JLabel jLabel1 = new JLabel();

	ShipperBrowserPane txtShipperNumber = new ShipperBrowserPane();

	JTextField txtShipperStatus = new StatusTextField();

	JLabel jLabel2 = new JLabel();

	JDatePicker txtDate = new JDatePicker();

	JLabel jLabel4 = new JLabel();

	SOBrowserPane txtSONumber = new SOBrowserPane();

	JLabel jLabel6 = new JLabel();

	JTextField txtCustomerID = new DisplayTextField();

	JTextField txtBillToID = new DisplayTextField();

	JTextField txtShipToID = new DisplayTextField();

	JLabel jLabel7 = new JLabel();

	JTextField txtBillToName = new DisplayTextField();

	JLabel jLabel8 = new JLabel();

	JLabel jLabel9 = new JLabel();

	JLabel jLabel10 = new JLabel();

	JLabel jLabel11 = new JLabel();

	JLabel jLabel12 = new JLabel();

	JLabel lbCustomerPO = new JLabel(WareHouseUtil
			.getString("UWShipperOverviewPane.CustomerPO"));

	JTextField txtCustomerPO = new DisplayTextField();

	JTextField txtShipToName = new DisplayTextField();

	/**
	 * Shipper shown by this pane, assigned in the constructor; getDescription reads its shipper
	 * number.
	 */
	RtvShipperVO vo = null;

	/**
	 * The two radio buttons sit beside the two totals, and btnGroup lets at most one of them be
	 * selected at a time.
	 */
	JRadioButton rbVendorInvoice = new JRadioButton();

	JRadioButton rbReceiver = new JRadioButton();

	ButtonGroup btnGroup = new ButtonGroup();

	JPanel receiverTotalPane = new JPanel(new BorderLayout());

	JPanel VendorInvoiceTotalPane = new JPanel(new BorderLayout());

	NumberDisplayTextField txtReceiverTotal = new NumberDisplayTextField();

	/**
	 * Vendor invoice total is the one amount the user types, and its label is marked as requisite
	 * in jbInit.
	 */
	InPutNotEmptyAndNumberTextField txtVendorInvoiceTotal = BB2InPutTextFactory
			.getInPutNotEmptyAndNumberTextField();

	/**
	 * Receives the user's choices in beforeLeave; it stays null until the constructor assigns it.
	 */
	private MakeDebitMemoAgent agent = null;

	/**
	 * jbInit runs first, so every component is laid out before any text is set. Any exception is
	 * printed and swallowed, which can leave the pane partly filled. A null vo leaves every field
	 * at its default. The vendor id goes into txtCustomerID, under the VendorID label, and
	 * txtCustomerPO is never filled here.
	 */
	public UWMakeRTVDMOverviewPane(RtvShipperVO vo, MakeDebitMemoAgent agent) {
		try {
			jbInit();
			this.vo = vo;
			this.agent = agent;
			if (vo != null) {
				txtShipperNumber.setText(vo.getRtvShipperNumber());
				txtSONumber.setText(vo.getRtvNumber());
				txtDate.setSelectedDate(vo.getDateShipped());
				txtShipperStatus.setText(vo.getStatus());
				txtCustomerID.setText(vo.getVendorId());
				txtBillToID.setText(vo.getBilltoId());
				// Address info may be absent, so the names are set only when it exists and
				// otherwise keep their empty default.
				if (vo.getBillToAddressInfo() != null) {
					txtBillToName.setText(vo.getBillToAddressInfo().getName());
				}
				txtShipToID.setText(vo.getShipToId());
				if (vo.getShipToAddressInfo() != null) {
					txtShipToName.setText(vo.getShipToAddressInfo().getName());
				}
				// Both totals start equal, so with the default receiver choice, leaving without
				// edits passes the AP total on as the pay-this amount.
				txtReceiverTotal.setText(this.vo.getApTotal());
				txtVendorInvoiceTotal.setText(this.vo.getApTotal());
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * These field initializers run before the constructor body, even though they appear after it,
	 * so the layouts exist when jbInit uses them.
	 */
	TableLayout leftPaneLayout = new TableLayout(5, 5);
	TableLayout rightPaneLayout = new TableLayout(5, 5);

	/**
	 * The outer GridLayout has two columns holding leftPane and rightPane. Each side receives
	 * components in label-then-field order. Each total is wrapped in a BorderLayout pane with its
	 * radio button on the west side, and both buttons get the same "Paythis" text.
	 */
	private void jbInit() {
		leftPane.setLayout(leftPaneLayout);
		rightPane.setLayout(rightPaneLayout);
		layout.setColumns(2);
		layout.setHgap(10);
		this.setLayout(layout);
		jLabel1.setText(WareHouseUtil
				.getString("UWShipperOverviewPane.Shipper"));
		jLabel2.setText(WareHouseUtil
				.getString("UWShipperOverviewPane.ShipperStatus"));
		jLabel4.setText(WareHouseUtil.getString("UWShipperOverviewPane.Date"));
		jLabel6.setText(AccountingUtil
				.getString("DMDetailUIGeneralPane.RTV"));
		jLabel7.setText(WareHouseUtil
				.getString("UWShipperOverviewPane.CustomerName"));
		jLabel8.setText(WareHouseUtil
				.getString("UWShipperOverviewPane.BillToID"));
		jLabel9.setText(AccountingUtil
				.getString("DMbyDateSearchPane.VendorID"));
		jLabel10.setText(WareHouseUtil
				.getString("UWShipperOverviewPane.ShipToID"));
		jLabel11.setText(WareHouseUtil
				.getString("UWShipperOverviewPane.BillToName"));
		jLabel12.setText(WareHouseUtil
				.getString("UWShipperOverviewPane.ShipToName"));
		this.add(leftPane, null);
		this.add(rightPane, null);
		leftPane.add(jLabel1, null);
		leftPane.add(txtShipperNumber, null);
		leftPane.add(jLabel6, null);
		leftPane.add(txtSONumber, null);
		leftPane.add(jLabel4, null);
		leftPane.add(txtDate, null);
		leftPane.add(jLabel2, null);
		leftPane.add(txtShipperStatus, null);
		leftPane.add(lbCustomerPO, null);
		leftPane.add(txtCustomerPO, null);
		leftPane.add(jLabel9, null);
		leftPane.add(txtCustomerID, null);
		rightPane.add(jLabel8, null);
		rightPane.add(txtBillToID, null);
		rightPane.add(jLabel11, null);
		rightPane.add(txtBillToName, null);
		rightPane.add(jLabel10, null);
		rightPane.add(txtShipToID, null);
		rightPane.add(jLabel12, null);
		rightPane.add(txtShipToName, null);
		rightPane.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil
				.getString("UWReceiverOverviewPane.VendorInvoiceTotal"))),
				null);
		rightPane.add(VendorInvoiceTotalPane, null);
		rightPane.add(new JLabel(WareHouseUtil
				.getString("UWMakePayableOverviewPane.ReceiverTotal")), null);
		rightPane.add(receiverTotalPane, null);
		VendorInvoiceTotalPane.add(rbVendorInvoice, BorderLayout.WEST);
		VendorInvoiceTotalPane.add(txtVendorInvoiceTotal);
		receiverTotalPane.add(rbReceiver, BorderLayout.WEST);
		receiverTotalPane.add(txtReceiverTotal);
		// The receiver option starts selected, so beforeLeave takes the receiver branch unless the
		// user switches.
		rbReceiver.setSelected(true);
		btnGroup.add(rbVendorInvoice);
		btnGroup.add(rbReceiver);
		rbVendorInvoice.setText(WareHouseUtil
				.getString("UWMakePayableOverviewPane.Paythis"));
		rbReceiver.setText(WareHouseUtil
				.getString("UWMakePayableOverviewPane.Paythis"));

	}

	public void afterActive() {

	}

	/**
	 * Returns true only when the user answers YES to the cancel warning.
	 */
	public boolean beforeCancel() {
		int answer = CommonUI.showCancelWarningMessage(this);
		return answer == JOptionPane.YES_OPTION;
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return WareHouseUtil.getString("UWShipperOverviewPane.Description",
				vo.getRtvShipperNumber());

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

	/**
	 * Example: receiver total 100.00, vendor invoice total entered as 95.00, vendor option
	 * selected. The text passes the number check. compareTo finds 100.00 and 95.00 unequal, so a
	 * confirm dialog appears; on YES the agent's pay-this total becomes 95.00.
	 * BigDecimal.compareTo ignores scale, so 100 and 100.00 count as equal and skip the dialog.
	 */
	public boolean beforeLeave() {
		BigDecimal vendorInvoiceTotal = this.txtVendorInvoiceTotal.getTextNumberZero();
		// The raw text is normalised by ClientUtil.getStringNumber and then checked with
		// RegexUtil.isNumber; the BigDecimal read above is used only once that check passes.
		String vendorTotal = ClientUtil.getStringNumber(txtVendorInvoiceTotal
				.getText());
		// The date is handed to the agent before any validation, so it is set even when this
		// method returns false.
		agent.setDmDate(txtDate.getDate());
		if (rbReceiver.isSelected()) {
			agent.setPayThisTotal(txtReceiverTotal.getTextNumberZero());
		}
		else if (rbVendorInvoice.isSelected()) {
			if (!RegexUtil.isNumber(vendorTotal)) {
				CommonUI
						.showMessage(
								this,
								WareHouseUtil
										.getString("UWMakePayableOverviewPane.VendorInvoiceTotalisRequiredorinvalidentry"));
				txtVendorInvoiceTotal.requestFocus();
				return false;
			}
			// A mismatch between the two totals is allowed, but only after the user confirms it.
			if (txtReceiverTotal.getTextNumberZero().compareTo(vendorInvoiceTotal) != 0) {
				int answer = CommonUI
						.showWarningConfirm(
								this,
								WareHouseUtil
										.getString("UWMakePayableOverviewPane.continue"),
								JOptionPane.YES_NO_OPTION);
				if (answer != JOptionPane.YES_OPTION) {
					return false;
				}
			}
			agent.setPayThisTotal(vendorInvoiceTotal);
		}
		else {
			CommonUI
					.showMessage(
							this,
							WareHouseUtil
									.getString("UWMakePayableOverviewPane.Mustchoosewhichtopay"));
			this.rbReceiver.requestFocus();
			return false;
		}
		// The vendor invoice total goes to the agent whichever option was paid, including when the
		// receiver total was chosen.
		agent.setVendorInvoiceTotal(this.txtVendorInvoiceTotal.getTextNumberZero());
		return true;
	}

}
