/*
 * Shows the RMA header as a grid of label and value pairs, with browser buttons that open the
 * linked sales order, AR invoice and CRTV. RmaUI writes into the package-private fields and
 * decides which browser buttons are enabled. This pane only builds the layout, sets the label
 * texts and routes button clicks. Each button handler reads the number currently shown in its text
 * field and passes it, with this pane as parent, to the matching action manager.
 */
package bb.gui.sales.rma;

import bb.gui.ClientUtil;
import bb.gui.acc.ar.ARInvoiceActionManager;
import bb.gui.base.TermBrowserPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.rrma.RRMAActionManager;
import bb.gui.sales.salescode.SalesCodeBrowserPane;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.IncotermBrowserPane;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RmaUIGeneralPane extends JPanel {

	JLabel lbCurrency = new JLabel();
	JLabel lbRMAStatus = new JLabel();

	JTextField txtRequester = new DisplayTextField();

	JLabel lbShipVia = new JLabel();
	JTextField txtCurrency = new DisplayTextField();

	JTextField txtSalesman = new DisplayTextField();
    SalesCodeBrowserPane txtSalesCode = new SalesCodeBrowserPane();

    JLabel lbRMA = new JLabel();
	JLabel lbIncoterm = new JLabel();
	JLabel lbApproved = new JLabel();
	JLabel lbContact = new JLabel();
	ChageOrderDisplayPane txtChangeOrder = new ChageOrderDisplayPane();

	JTextField txtLanguage = new LanguageTextField();
	JTextField txtApprovedBy = new DisplayTextField();
	JLabel lbSalesman = new JLabel();
	/**
	 * RmaUI attaches an action listener here that sends the RMA for review and then refreshes.
	 */
	StatusPane txtRmaStatus = new StatusPane();
	JLabel lbProject = new JLabel();
	JLabel lbLanguage = new JLabel();

	/**
	 * RmaUI sets this text together with a flag that is true for cancelled RMAs.
	 */
	DisplayTextField txtRmaNumber = new DisplayTextField(true);

	JTextField txtApproved = new DisplayTextField();
	JTextField txtContact = new DisplayTextField();
	JTextField txtShipVia = new DisplayTextField();
	JLabel lbCO = new JLabel();
	JTextField txtProject = new DisplayTextField();
	JLabel lbRequester = new JLabel();
	JLabel lbApprovedby = new JLabel();
	JLabel lbIncotermPlacePort = new JLabel();
	JTextField txtIncotermPlacePort = new DisplayTextField();
	JLabel lbCarrier = new JLabel();
	JTextField txtCarrier = new DisplayTextField();
	JLabel lbCarrierAccount = new JLabel();
	JTextField txtCarrierAccountNumber = new DisplayTextField();
	JLabel lbChartOfAccount = new JLabel();
	/**
	 * Receives the company unit and debit account joined by a dot, as RmaUI formats them.
	 */
	CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();
	JLabel lbTerms = new JLabel();
	TermBrowserPane txtTerms = new TermBrowserPane();
	IncotermBrowserPane txtIncoterm = new IncotermBrowserPane();

	/**
	 * Sales order number with its browser button to the right. invoicePane and crtvOrderPane are
	 * built the same way from their own fields.
	 */
	JPanel salesOrderPane = new JPanel(new BorderLayout());
	/**
	 * RmaUI enables this only when a sales order number is present; btnInvoiceDetail and
	 * btnCrtvDetail follow the same rule for their numbers.
	 */
	JButton btnSalesOrderDetail = new BrowserButton();
	JTextField txtSalesOrderNumber = new DisplayTextField();
	JLabel lbSalesOrder = new JLabel();

	JPanel invoicePane = new JPanel(new BorderLayout());
	JButton btnInvoiceDetail = new BrowserButton();
	JTextField txtInvoiceNumber = new DisplayTextField();
	JLabel lbInvoice = new JLabel();

	JPanel crtvOrderPane = new JPanel(new BorderLayout());
	JTextField txtCrtvNumber = new DisplayTextField();
	JButton btnCrtvDetail = new BrowserButton();

    public RmaUIGeneralPane() {
		init();
	}

	private void init() {
		this.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("RmaUIGeneralPane.General"), new Insets(0, 10, 5, 10)));

		lbShipVia.setText(SalesUtil.getString("RmaUIGeneralPane.ShipVia"));
		lbRMAStatus.setText(SalesUtil.getString("RmaUIGeneralPane.RMAStatus"));
		lbCurrency.setText(SalesUtil.getString("RmaUIGeneralPane.Currency"));
		lbRMA.setText(SalesUtil.getString("RmaUIGeneralPane.RMA"));
		lbIncoterm.setText(SalesUtil.getString("RmaUIGeneralPane.Incoterm"));
		lbApproved.setText(SalesUtil.getString("RmaUIGeneralPane.Approved"));
		lbContact.setText(SalesUtil.getString("RmaUIGeneralPane.Contact"));
		lbSalesman.setText(SalesUtil.getString("RmaUIGeneralPane.Salesman"));
		lbProject.setText(SalesUtil.getString("RmaUIGeneralPane.Project"));
		lbLanguage.setText(SalesUtil.getString("RmaUIGeneralPane.Language"));
		lbCO.setText(SalesUtil.getString("RmaUIGeneralPane.CO"));
		lbRequester.setText(SalesUtil.getString("RmaUIGeneralPane.Requester"));
		lbApprovedby.setText(SalesUtil.getString("RmaUIGeneralPane.Approvedby"));
		lbIncotermPlacePort.setText(SalesUtil.getString("RmaUIGeneralPane.IncotermPlacePort"));
		lbCarrier.setText(SalesUtil.getString("RmaUIGeneralPane.Carrier"));
		lbCarrierAccount.setText(SalesUtil.getString("RmaUIGeneralPane.CarrierAccount"));
		lbChartOfAccount.setText(SalesUtil.getString("RmaUIGeneralPane.DebitChange"));
		lbTerms.setText(SalesUtil.getString("RmaUIGeneralPane.Terms"));
		// Each listener only forwards the event to the matching package-private handler at the end
		// of the class, so the handlers can be called or changed in one place.
		btnSalesOrderDetail.addActionListener(new java.awt.event.ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				btnSalesOrderDetail_actionPerformed(e);
			}
		});
		lbSalesOrder.setText(SalesUtil.getString("RmaUIGeneralPane.SalesOrder"));
		btnInvoiceDetail.addActionListener(new java.awt.event.ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				btnInvoiceDetail_actionPerformed(e);
			}
		});
		lbInvoice.setText(SalesUtil.getString("RmaUIGeneralPane.Invoice"));
		salesOrderPane.add(txtSalesOrderNumber, BorderLayout.CENTER);
		salesOrderPane.add(btnSalesOrderDetail, BorderLayout.EAST);
		invoicePane.add(txtInvoiceNumber, BorderLayout.CENTER);
		invoicePane.add(btnInvoiceDetail, BorderLayout.EAST);
		crtvOrderPane.add(txtCrtvNumber, BorderLayout.CENTER);
		crtvOrderPane.add(btnCrtvDetail, BorderLayout.EAST);
		btnCrtvDetail.addActionListener(new java.awt.event.ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				btnCrtvDetail_actionPerformed(e);
			}
		});

		// Six column entries and eight row entries. The constraint strings below read as
		// column,row within these bounds, so 5,6 means the last column of the seventh row.
		this.setLayout(new TableLayoutEx(new double[] { -2, -1, -2, -1, -2, -1 }, new double[] { -2, -2, -2, -2, -2, -2, -2, -2 }, 5, 0));

		// First label and value pair of columns: RMA number down to ship via, using all eight
		// rows.
		this.add(lbRMA, "0,0");
		this.add(txtRmaNumber, "1,0");
		this.add(lbContact, "0,1");
		this.add(txtContact, "1,1");
		this.add(lbCO, "0,2");

		this.add(txtChangeOrder, "1,2");
		this.add(lbSalesman, "0,3");
		this.add(txtSalesman, "1,3");
		this.add(new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.SalesCode")), "0,4");
		this.add(txtSalesCode, "1,4");
		this.add(lbRequester, "0,5");
		this.add(txtRequester, "1,5");
		this.add(lbProject, "0,6");
		this.add(txtProject, "1,6");
		this.add(lbShipVia, "0,7");
		this.add(txtShipVia, "1,7");
		// Second pair, rows 0 to 6: incoterm through approved by. Sales order and CRTV go in as
		// their field-plus-button panels.
		this.add(lbIncoterm, "2,0");
		this.add(txtIncoterm, "3,0");
		this.add(lbIncotermPlacePort, "2,1");
		this.add(txtIncotermPlacePort, "3,1");
		this.add(lbSalesOrder, "2,2");
		this.add(salesOrderPane, "3,2");
		this.add(new JLabel(SalesUtil.getString("CRTVGeneralPane.CRTV")), "2,3");
		this.add(crtvOrderPane, "3,3");
		this.add(lbLanguage, "2,4");
		this.add(txtLanguage, "3,4");
		this.add(lbApproved, "2,5");
		this.add(txtApproved, "3,5");
		this.add(lbApprovedby, "2,6");
		this.add(txtApprovedBy, "3,6");
		// Third pair, rows 0 to 6: status through invoice. Row 7 holds only the ship via pair.
		this.add(lbRMAStatus, "4,0");
		this.add(txtRmaStatus, "5,0");
		this.add(lbCurrency, "4,1");
		this.add(txtCurrency, "5,1");
		this.add(lbChartOfAccount, "4,2");
		this.add(txtChartOfAccount, "5,2");
		this.add(lbTerms, "4,3");
		this.add(txtTerms, "5,3");
		this.add(lbCarrier, "4,4");
		this.add(txtCarrier, "5,4");
		this.add(lbCarrierAccount, "4,5");
		this.add(txtCarrierAccountNumber, "5,5");
		this.add(lbInvoice, "4,6");
		this.add(invoicePane, "5,6");

	}

	/**
	 * Uses the text at click time, so it opens whatever sales order number setVO last put in the
	 * field.
	 */
	void btnSalesOrderDetail_actionPerformed(ActionEvent e) {
		String soNumber = txtSalesOrderNumber.getText();
		SalesOrderActionManager.showSalesOrder(this, soNumber);
	}

	/**
	 * Same pattern for the AR invoice: the invoice number shown now is passed with this pane as
	 * parent.
	 */
	void btnInvoiceDetail_actionPerformed(ActionEvent e) {
		String invoiceNumber = txtInvoiceNumber.getText();
		ARInvoiceActionManager.showARInvoice(this, invoiceNumber);
	}

	/**
	 * Same pattern for the CRTV, handed to RRMAActionManager by its shown number.
	 */
	void btnCrtvDetail_actionPerformed(ActionEvent e) {
		String crtvNumber = txtCrtvNumber.getText();
		RRMAActionManager.showDetailUI(this, crtvNumber);
	}
}
