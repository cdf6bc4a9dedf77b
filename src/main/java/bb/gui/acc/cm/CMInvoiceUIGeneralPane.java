/*
 * Shows a credit memo's general details. The constructor calls init once to build four labelled
 * columns of text fields and browser panes side by side. setVO then copies one
 * AccountsReceivableVO into those same components and can be called again to show another record.
 * Each call writes all 25 fields, so nothing from an earlier record is left on screen. Most label
 * text comes from accounting resource keys shared with the AR invoice pane, and one comes from the
 * sales strings.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.TermBrowserPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.salescode.SalesCodeBrowserPane;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.IncotermBrowserPane;
import bb.gui.swing.browserpane.InvoiceBrowserPane;
import bb.gui.swing.browserpane.SOBrowserPane;
import bb.gui.swing.browserpane.ShipperBrowserPane;

import java.awt.Color;
import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CMInvoiceUIGeneralPane extends JPanel
{
	JTextField txtLanguage = new LanguageTextField();
	JTextField txtCurrency = new DisplayTextField();
	TermBrowserPane txtTerms = new TermBrowserPane();
	CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();
	JTextField txtTracking = new DisplayTextField();
	JTextField txtCarrier = new DisplayTextField();
	JTextField txtReceiveBy = new DisplayTextField();
	JTextField txtContact = new DisplayTextField();
	JTextField txtIncotermPlacePort = new DisplayTextField();
	JTextField txtShipVia = new DisplayTextField();
	JTextField txtInvoicedBy = new DisplayTextField();
	JTextField txtStatus = new StatusTextField();
	JTextField txtSalesman = new DisplayTextField();
	/**
	 * Gets the sales code id from setVO, not a description.
	 */
	SalesCodeBrowserPane txtSalesCode = new SalesCodeBrowserPane();
	JTextField txtInvoiced = new DisplayTextField();
	/**
	 * Gets the credit memo number from setVO. The label above it uses the CM key, not an invoice
	 * key.
	 */
	JTextField txtInvoiceNumber = new DisplayTextField();
	/**
	 * Gets the customer PO number, but the label above it uses the customer RTV key.
	 */
	JTextField txtCustomerPO = new DisplayTextField();
	JTextField txtInvoiceDate = new DisplayTextField();
	/**
	 * Gets both the change order text and its comment from setVO.
	 */
	ChageOrderDisplayPane txtCO = new ChageOrderDisplayPane();
	DisplayTextField txtPayDate = new DisplayTextField();
	SOBrowserPane soPane = new SOBrowserPane();
	/**
	 * Shows the related document (getReldoc) under the Invoice label.
	 */
	InvoiceBrowserPane txtinvoice = new InvoiceBrowserPane();
	IncotermBrowserPane incotermPane = new IncotermBrowserPane();
	ShipperBrowserPane shipperPane = new ShipperBrowserPane();
	DisplayTextField txtRequestor = new DisplayTextField();
	
	public CMInvoiceUIGeneralPane()
	{
		init();
	}

	private void init()
	{
		setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("ARInvoiceUIGeneralPane.GeneralInformation")));
		// Zero rows lets GridLayout add rows as needed. With exactly four column panels and four
		// columns, the result is one row of equal-width columns with 10-pixel gaps.
		setLayout(new GridLayout(0, 4, 10, 10));
		
		// Each column is filled with alternating label and field pairs, top to bottom. When
		// inserting a row, keep that alternation so every label stays next to its own value.
		JPanel paneColumn1 = new JPanel(new TableLayout(10, 0));
		paneColumn1.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.CM")), null);
		paneColumn1.add(txtInvoiceNumber, null);
		paneColumn1.add(new JLabel(AccountingUtil.getString("CMInvoiceUIGeneralPane.CMDate")), null);
		paneColumn1.add(txtInvoiceDate, null);
		paneColumn1.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.ChangeOrder")), null);
		paneColumn1.add(txtCO, null);
		paneColumn1.add(new JLabel(AccountingUtil.getString("CMInvoiceUIGeneralPane.CustomerRTV")), null);
		paneColumn1.add(txtCustomerPO, null);
		paneColumn1.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Contact")), null);
		paneColumn1.add(txtContact, null);
		paneColumn1.add(new JLabel(AccountingUtil.getString("CMInvoiceUIGeneralPane.PayDate")), null);
		paneColumn1.add(txtPayDate, null);
		
		JPanel paneColumn2 = new JPanel(new TableLayout(10, 0));
		paneColumn2.add(new JLabel(AccountingUtil.getString("CMInvoiceUIGeneralPane.ReceivedBy")), null);
		paneColumn2.add(txtReceiveBy, null);
		paneColumn2.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.ShipVia")), null);
		paneColumn2.add(txtShipVia, null);
		paneColumn2.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Incoterm")), null);
		paneColumn2.add(incotermPane, null);
		paneColumn2.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.IncotermPlacePort")), null);
		paneColumn2.add(txtIncotermPlacePort, null);
		paneColumn2.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Carrier")), null);
		paneColumn2.add(txtCarrier, null);
		paneColumn2.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Tracking")), null);
		paneColumn2.add(txtTracking, null);
		
		JPanel paneColumn3 = new JPanel(new TableLayout(10, 0));
		paneColumn3.add(new JLabel(AccountingUtil.getString("CMInvoiceUIGeneralPane.SO")), null);
		paneColumn3.add(soPane, null);
		paneColumn3.add(new JLabel(AccountingUtil.getString("CMInvoiceUIGeneralPane.RMAReceiver")), null);
		paneColumn3.add(shipperPane);
		paneColumn3.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Invoice")), null);
		paneColumn3.add(txtinvoice, null);
		paneColumn3.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Salesman")), null);
		paneColumn3.add(txtSalesman, null);
		paneColumn3.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.SalesCode")));
		paneColumn3.add(txtSalesCode, null);
		// This label text comes from the sales resource strings, unlike the rest of the pane.
		paneColumn3.add(new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.Requester")));
		paneColumn3.add(txtRequestor);

		JPanel paneColumn4 = new JPanel(new TableLayout(10, 0));
		paneColumn4.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Status")), null);
		paneColumn4.add(txtStatus, null);
		paneColumn4.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Language")), null);
		paneColumn4.add(txtLanguage, null);
		paneColumn4.add(new JLabel(AccountingUtil.getString("CMInvoiceUIGeneralPane.CreditMemoTime")), null);
		paneColumn4.add(txtInvoiced, null);
		paneColumn4.add(new JLabel(AccountingUtil.getString("CMInvoiceUIGeneralPane.CreditMemoBy")), null);
		paneColumn4.add(txtInvoicedBy, null);
		paneColumn4.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Currency")), null);
		paneColumn4.add(txtCurrency, null);
		paneColumn4.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.CreditAccount")), null);
		paneColumn4.add(txtChartOfAccount, null);
		paneColumn4.add(new JLabel(AccountingUtil.getString("ARInvoiceUIGeneralPane.Terms")), null);
		paneColumn4.add(txtTerms, null);
		
		// The order of these adds sets the left-to-right order of the columns.
		add(paneColumn1, null);
		add(paneColumn2, null);
		add(paneColumn3, null);
		add(paneColumn4, null);
	}

	/**
	 * vo must be non-null, because its getters are called with no check. The order of the setText
	 * calls here has no effect on the result, because each one writes a different component.
	 */
	public void setVO(AccountsReceivableVO vo)
	{
		txtRequestor.setText(vo.getRequestor());
		
		txtCarrier.setText(vo.getCarrier());
		
		txtCO.setText(vo.getChangeOrder());
		txtCO.setCOComment(vo.getCoComments());
		
		txtContact.setText(vo.getContact());
		
		// Joins the company unit and the credit account with a dot. For example, unit 01 and
		// account 4000 show as "01.4000".
		txtChartOfAccount.setText(vo.getCompanyUnitId() + "." + vo.getCreditAccount());
		
		// Shows the currency code, a slash, then the exchange rate as formatted by ClientUtil. For
		// example, EUR with a rate of 1.1 becomes "EUR/" followed by that rate text. The rate
		// check below only changes the colour, not this text.
		txtCurrency.setText(vo.getCurrency() + "/" + ClientUtil.getExchangeRateNumberString(vo.getExchange()));
		// A rate of zero or less turns the text red. Any other rate restores the colour used by
		// the other display fields, so a later call with a positive rate is not shown red.
		if (vo.getExchange().compareTo(BigDecimal.ZERO) <= 0)
		{
			txtCurrency.setForeground(Color.red);
		}
		else
		{
			// Reading the colour from txtRequestor means the two fields stay matched if the
			// display field colour changes.
			txtCurrency.setForeground(txtRequestor.getForeground());
		}
		txtCustomerPO.setText(vo.getCustomerPoNumber());

		shipperPane.setText(vo.getShipperNumber());

		txtPayDate.setText(vo.getPaydate());
		
		incotermPane.setText(vo.getIncoterm());
		
		txtInvoiceNumber.setText(vo.getInvoiceNumber());
		
		// The credit memo time (getInvoicedDate) is formatted as a local time string. The CM date
		// (getDateInvoiced) on the next line is formatted as a local date string, so these two
		// fields use different getters and formats.
		txtInvoiced.setText(ClientUtil.getTimeLocalString(vo.getInvoicedDate()));
		txtInvoiceDate.setText(ClientUtil.getDateLocalString(vo.getDateInvoiced()));
		
		txtInvoicedBy.setText(vo.getInvoicedBy());
		txtLanguage.setText(vo.getLanguage());

		txtIncotermPlacePort.setText(vo.getIncotermPlacePort());

		txtinvoice.setText(vo.getReldoc());
		
		txtSalesman.setText(vo.getSalesman());
		
		txtSalesCode.setText(vo.getSalesCodeId());
		
		// The Received By field is filled from getShippedBy.
		txtReceiveBy.setText(vo.getShippedBy());

		txtShipVia.setText(vo.getShipVia());
		txtStatus.setText(vo.getStatus());
		soPane.setText(vo.getSalesOrderNumber()); 
		
		txtTerms.setText(vo.getTerms());
		
		txtTracking.setText(vo.getTracking());
	}

}
