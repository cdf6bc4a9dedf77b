/*
 * Lays out four label/field panels side by side to show the general fields of an RMA receiver,
 * filled in by RMAReceiverUI. Every field is display-only. The credit memo pane shows a red
 * placeholder when no memo exists, and its button either opens the memo or starts a new one,
 * depending on the text shown and on isMakeNew. The RMA button opens the RMA whose number is
 * displayed, and does nothing when that number is blank.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.gui.ClientUtil;
import bb.gui.acc.cm.CMActionManager;
import bb.gui.base.TermBrowserPane;
import bb.gui.sales.rma.RmaActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.IncotermBrowserPane;
import bb.gui.swing.browserpane.RefDocBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RMAReceiverUIGeneralPane extends JPanel {

	GridLayout layout = new GridLayout();

	JPanel P1 = new JPanel();

	TableLayout borderLayout1 = new TableLayout(10, 2);

	JLabel jLabel1 = new JLabel();

	public DisplayTextField txtReceiverNumber = new DisplayTextField(true);

	JLabel jLabel2 = new JLabel();

	JTextField txtReceiverDate = new DisplayTextField();

	JLabel jLabel6 = new JLabel();

	JTextField txtVendorInvoiceDate = new DisplayTextField();

	JLabel jLabel9 = new JLabel();

	JPanel P2 = new JPanel();

	JLabel jLabel10 = new JLabel();

	TableLayout borderLayout2 = new TableLayout(10, 2);

	JLabel jLabel11 = new JLabel();

	JLabel jLabel12 = new JLabel();

	JLabel jLabel13 = new JLabel();

	JTextField txtProject = new DisplayTextField();

	JLabel jLabel14 = new JLabel();

	JPanel P3 = new JPanel();

	JTextField txtShipVia = new DisplayTextField();

	JLabel jLabel15 = new JLabel();

	TableLayout borderLayout3 = new TableLayout(10, 2);

	JLabel jLabel16 = new JLabel();

	JLabel jLabel17 = new JLabel();

	JTextField txtTrackingNumber = new DisplayTextField();

	JLabel jLabel19 = new JLabel();

	JPanel P4 = new JPanel();

	JTextField txtCarrierAccount = new DisplayTextField();

	JTextField txtCarrier = new DisplayTextField();

	TableLayout borderLayout4 = new TableLayout(10, 2);

	JLabel jLabel3 = new JLabel();

	JTextField txtIncotermPlacePort = new DisplayTextField();

	JLabel lbReceivedBy = new JLabel();

	JTextField txtReceivedBy = new DisplayTextField();

	JLabel lbDateReceived = new JLabel();

	JLabel lbReceiverStatus = new JLabel();

	StatusTextField txtReceiverStatus = new StatusTextField();

	JLabel jLabel4 = new JLabel();

	ChageOrderDisplayPane txtChangeOrder = new ChageOrderDisplayPane();

	JLabel jLabel5 = new JLabel();

	JLabel jLabel20 = new JLabel();

	JTextField txtCurrency = new DisplayTextField();

	JLabel jLabel21 = new JLabel();

	CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();

	JLabel jLabel22 = new JLabel();

	/**
	 * RMAReceiverUI disables this button when the RMA number is null or blank.
	 */
	JButton btnRMA = new BrowserButton();

	JPanel jPanel6 = new JPanel();

	JTextField txtRMANumber = new DisplayTextField();

	BorderLayout borderLayout11 = new BorderLayout();

	IncotermBrowserPane txtIncoterm = new IncotermBrowserPane();

	JLabel lbVendorInvoice = new JLabel();

	JTextField txtDateReceived = new JTextField();

	TermBrowserPane txtTerms = new TermBrowserPane();

	NumberDisplayTextField txtVendorInvoiceTotal = new NumberDisplayTextField();

	JTextField txtVendorShipper = new JTextField();

	JTextField txtBuyer = new JTextField();

	JTextField txtRequestor = new JTextField();

	JTextField txtVendorInvoice = new JTextField();

	JLabel jLabel7 = new JLabel();

	JLabel lbVendorShipDate = new JLabel(WareHouseUtil.getString("RMAReceiverUIGeneralPane.CustomerShipDate"));

	DisplayTextField txtVendorShipDate = new DisplayTextField();

	JLabel lbLanguage = new JLabel();

	JTextField txtLanguage = new LanguageTextField();

	RefDocBrowserPane txtRelatedDoc = new RefDocBrowserPane();

	/**
	 * This text is both displayed for a missing credit memo and compared in
	 * txtCM.addActionListener, so the two uses must stay the same string.
	 */
	public static String MAKE_INVOICE = WareHouseUtil.getString("RMAReceiverUIGeneralPane.2MAKECM");

	/**
	 * Both listeners are null until init assigns them, so txtCM.addActionListener must not be
	 * called before this pane is fully constructed.
	 */
	ActionListener browserAction;

	ActionListener addAction;

	BrowserPane txtCM = new BrowserPane(true) {
		// The superclass runs first so that, for a null or empty number, the placeholder written
		// here replaces what it set. For example, setText(null, tip) leaves the field showing
		// MAKE_INVOICE in red.
		public void setText(final String textFieldtext, String addTooltipText) {
			super.setText(textFieldtext, addTooltipText);
			if (textFieldtext == null || "".equals(textFieldtext)) {
				getTextField().setForeground(Color.RED);
				getTextField().setText(MAKE_INVOICE);
			}
		}

		public void addActionListener(ActionListener browserAction, ActionListener addAction) {
			// Placeholder or empty text with isMakeNew true attaches addAction; any other case,
			// such as a memo number CM100, attaches browserAction. The listener is added without
			// removing any listener already on the button.
			if (MAKE_INVOICE.equals(getText()) || "".equals(getText())) {
				if (isMakeNew()) {
					getButton().addActionListener(addAction);
					return;
				}
			}
			getButton().addActionListener(browserAction);
		}
	};

	public RMAReceiverUIGeneralPane() {
		init();
	}

	private void init() {
		// GridLayout() starts with one row; because the row count is nonzero, the four panels
		// added below share that single row.
		layout.setColumns(4);
		layout.setHgap(10);
		layout.setVgap(10);

		this.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("ReceiverUIGeneralPane.GeneralInformation"), new Insets(0, 10,
				0, 10)));
		this.setLayout(layout);
		P1.setLayout(borderLayout1);
		jLabel1.setText(WareHouseUtil.getString("RMAReceiverUIGeneralPane.RMAReceiver"));

		jLabel2.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverDate"));
		jLabel6.setText(WareHouseUtil.getString("RMAReceiverUIGeneralPane.CustomerInvoiceDMdate"));
		lbVendorInvoice.setText(WareHouseUtil.getString("RMAReceiverUIGeneralPane.CustomerInvoiceDM"));
		jLabel9.setText(WareHouseUtil.getString("RMAReceiverUIGeneralPane.CustomerInvoiceDMTotal"));
		P2.setLayout(borderLayout2);

		jLabel10.setText(WareHouseUtil.getString("RMAReceiverUIGeneralPane.CustomerShipper"));

		jLabel11.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Project"));
		jLabel12.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Buyer"));
		jLabel13.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Incoterm"));

		jLabel14.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Requester"));
		lbLanguage.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Language"));
		P3.setLayout(borderLayout3);
		jLabel15.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.ShipVia"));
		jLabel16.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.TrackingNumber"));
		jLabel17.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Carrier"));
		jLabel19.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.CarrierAccount"));
		P4.setLayout(borderLayout4);
		jLabel3.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.IncotermPlacePort"));
		lbReceivedBy.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceivedBy"));
		lbDateReceived.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.DateReceived"));
		lbReceiverStatus.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverStatus"));

		jLabel4.setText(WareHouseUtil.getString("RMAReceiverUIGeneralPane.RMA"));
		jLabel5.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.ChangeOrder"));
		jLabel20.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Currency"));
		jLabel21.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.DebitAccount"));
		jLabel22.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Terms"));

		jPanel6.setLayout(borderLayout11);
		// Plain JTextFields are editable by default, so these five are made read-only and cleared
		// here.
		txtDateReceived.setEditable(false);
		txtDateReceived.setText("");
		txtVendorShipper.setEditable(false);
		txtVendorShipper.setText("");
		txtBuyer.setEditable(false);
		txtBuyer.setText("");
		txtRequestor.setEditable(false);
		txtRequestor.setText("");
		txtVendorInvoice.setEditable(false);
		txtVendorInvoice.setText("");

		browserAction = new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opens the credit memo detail for the number currently shown in txtCM.
				CMActionManager.showCMDetail(RMAReceiverUIGeneralPane.this, txtCM.getText());
			}
		};
		addAction = new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Starts making a credit memo for the receiver shown.
				makeCreditMemo();
			}
		};
		btnRMA.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnRma_actionPerformed(e);
			}
		});
		jLabel7.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.CreditMemo"));

		// The order of these adds sets the order of the columns from left to right.
		this.add(P1, null);
		this.add(P2, null);
		this.add(P3, null);
		this.add(P4, null);
		// Each panel takes a label and then its field, so the order of these calls fixes the row
		// order within the panel.
		P1.add(jLabel1, null);
		P1.add(txtReceiverNumber, null);
		P1.add(jLabel2, null);
		P1.add(txtReceiverDate, null);

		P1.add(jLabel4, null);
		P1.add(jPanel6, null);

		P1.add(jLabel5, null);
		P1.add(txtChangeOrder, null);
		P1.add(jLabel12, null);
		P1.add(txtBuyer, null);

		P1.add(jLabel14, null);
		P1.add(txtRequestor, null);

		P1.add(new JLabel(WareHouseUtil.getString("ReceiverUIGeneralPane.InvoiceNumber")), null);
		P1.add(txtRelatedDoc, null);

		P2.add(lbVendorInvoice, null);
		P2.add(txtVendorInvoice, null);
		// The RMA number fills the cell, with its browse button to the right.
		jPanel6.add(txtRMANumber, java.awt.BorderLayout.CENTER);
		jPanel6.add(btnRMA, java.awt.BorderLayout.EAST);
		P2.add(jLabel9, null);
		P2.add(txtVendorInvoiceTotal, null);
		P2.add(jLabel6, null);
		P2.add(txtVendorInvoiceDate, null);

		P2.add(jLabel10, null);
		P2.add(txtVendorShipper, null);
		P2.add(lbVendorShipDate, null);
		P2.add(txtVendorShipDate, null);
		P2.add(lbLanguage, null);
		P2.add(txtLanguage, null);

		P3.add(jLabel11, null);
		P3.add(txtProject, null);
		P3.add(jLabel15, null);
		P3.add(txtShipVia, null);
		P3.add(jLabel13, null);
		P3.add(txtIncoterm, null);
		P3.add(jLabel3, null);
		P3.add(txtIncotermPlacePort, null);
		P3.add(jLabel17, null);
		P3.add(txtCarrier, null);
		P3.add(jLabel19, null);
		P3.add(txtCarrierAccount, null);
		P3.add(jLabel16, null);
		P3.add(txtTrackingNumber, null);

		P4.add(lbReceiverStatus, null);
		P4.add(txtReceiverStatus, null);
		P4.add(lbDateReceived, null);
		P4.add(txtDateReceived, null);
		P4.add(lbReceivedBy, null);
		P4.add(txtReceivedBy, null);
		P4.add(jLabel7, null);
		P4.add(txtCM, null);
		P4.add(jLabel20, null);
		P4.add(txtCurrency, null);
		P4.add(jLabel21, null);
		P4.add(txtChartOfAccount, null);
		P4.add(jLabel22, null);
		P4.add(txtTerms, null);
	}

	protected void makeCreditMemo() {
		// The credit memo is keyed on the receiver number displayed in txtReceiverNumber, as set
		// by RMAReceiverUI.
		RMAReceiverActionManager.showMakeCreditMemoUI(this, txtReceiverNumber.getText());
	}

	public void btnRma_actionPerformed(ActionEvent e) {
		// The number is trimmed, so a number made only of spaces counts as blank and no RMA is
		// opened.
		String rmaNumber = txtRMANumber.getText().trim();
		if (!rmaNumber.equalsIgnoreCase(""))
			RmaActionManager.showRma(this, rmaNumber);
	}
}
