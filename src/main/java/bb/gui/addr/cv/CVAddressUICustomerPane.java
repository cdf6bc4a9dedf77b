/*
 * Builds the customer tab of an address record window. The tab has a grid of read-only customer
 * fields, a block of buttons that open sales order, quote, contract, invoice, statement and
 * delivery chart views, a table of customer quality documents with add, edit and delete buttons,
 * and a comments area. The owning CVAddressUI is kept in ui. The customer buttons and the hold
 * toggle read ui.vo when they fire, so they act on whatever record that window holds at that
 * moment. setVO fills the document table from the server, and deleting a document replaces the
 * table rows with the list the server returns. setCustomerEitable and removeDocumentTable change
 * the layout after construction.
 */
package bb.gui.addr.cv;

import bb.common.AddressQualityDocumentsVO;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.ar.ARInvoiceActionManager;
import bb.gui.addr.AddressUtil;
import bb.gui.base.TermBrowserPane;
import bb.gui.pur.po.ontime.OnTimeRateActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.ccp.ContractPriceActionManager;
import bb.gui.sales.quote.QuoteActionManager;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DateTextField;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EditWithoutCloseButton;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.YesNoTextField;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.IncotermBrowserPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * The constructor builds the whole component tree once. Most parts are package-visible fields so
 * init and the action handlers can reach them.
 */
public class CVAddressUICustomerPane extends JPanel {
	JPanel mainPane = new JPanel();
	JLabel lbSpecialCustomercode = new JLabel();
	JTextField txtSpecialCustomercode = new DisplayTextField();
	BorderLayout layout = new BorderLayout();
	JLabel jLabel9 = new JLabel();
	JTextField txtCustomerAccountNumber = new DisplayTextField();
	JLabel jLabel12 = new JLabel();
	JTextField txtCustomerType = new DisplayTextField();
	JLabel jLabel14 = new JLabel();
	JTextField txtSalesman = new DisplayTextField();
	IncotermBrowserPane txtIncoterm = new IncotermBrowserPane();
	JLabel lbCustomerTerms = new JLabel();
	TermBrowserPane txtCustomerTerms = new TermBrowserPane();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JTextField txtCreditLimit = new DisplayTextField();
	JLabel jLabel11 = new JLabel();
	JTextField txtPastDue = new DisplayTextField();
	JLabel jLabel13 = new JLabel();
	JTextField txtCustomerDiscount = new DisplayTextField();
	JLabel jLabel15 = new JLabel();
	JTextField txtCustomerTaxCode = new DisplayTextField();
	JLabel jLabel16 = new JLabel();
	JTextField txtCustomerTaxRate = new DisplayTextField();
	/**
	 * Actions fired by this balance field open the same customer statement as btnAccountStatement,
	 * with the same error handling.
	 */
	BrowserPane txtCurrentBal = new BrowserPane();
	JPanel bigPane = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JScrollPane jScrollPane2 = new JScrollPane();
	JLabel jLabel18 = new JLabel();
	JPanel commentsPane = new JPanel();
	JTextArea txtComments = new JTextArea();
	JPanel rootPane = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel operationPane = new JPanel();
	JButton btnAllOpenSO = new BB2UIButton(AddressUtil
			.getString("CVAddressUICustomerPane.AllOpenSO"));
	JButton btnAllSO = new BB2UIButton(AddressUtil
			.getString("CVAddressUICustomerPane.AllSO"));
	JButton btnAllOpenQuotes = new BB2UIButton(AddressUtil
			.getString("CVAddressUICustomerPane.AllOpenQuotes"));
	JButton btnAllQuote = new BB2UIButton(AddressUtil
			.getString("CVAddressUICustomerPane.AllQuotes"));
	JButton btnContractPrice = new BB2UIButton(AddressUtil
			.getString("CVAddressUICustomerPane.ContractPrice"));
	JButton btnAllDueSO = new BB2UIButton(AddressUtil
			.getString("CVAddressUICustomerPane.AllPastDueSO"));
	JButton btnAllOpenSOByShipVia = new BB2UIButton(AddressUtil
			.getString("CVAddressUICustomerPane.AllOpenSOsbyShipVia"));
	JButton btnAllInvoice = new BB2UIButton(AddressUtil
			.getString("CVAddressUICustomerPane.AllInvoice"));
	JButton btnAccountStatement = new BB2UIButton(AddressUtil
			.getString("CVAddressUICustomerPane.AccountStatement"));
	JButton btn12MonthsDeliveryChart = new BB2UIButton(AddressUtil
			.getString("CVAddressUICustomerPane.Chart"), IconStore.CHART_ICON);
	JButton btnPastDueInvoice = new BB2UIButton(AddressUtil
			.getString("CVAddressUICustomerPane.PastDueInvoice"));
	/**
	 * Used for operationPane with two rows. With eleven buttons, GridLayout works out six columns
	 * from the row count, so the first row gets six buttons, the second gets five, and the last
	 * cell stays empty.
	 */
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel1 = new JPanel();
	GridLayout gridLayout2 = new GridLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JTextField txtIncotermPlacePort = new DisplayTextField();
	JLabel lbSaleslast12Months = new JLabel();
	JTextField txtSaleslast12Months = new DisplayTextField();
	JLabel lbPaymentsAndDue = new JLabel();
	JTextField txtPaymentsAndDue = new DisplayTextField();
	JLabel lbRegion = new JLabel();
	JTextField txtRegion = new DisplayTextField();
	JLabel lbTerritory = new JLabel();
	JTextField txtTerritory = new DisplayTextField();
	JLabel lbStandardShippingTimeInDays = new JLabel();
	JTextField txtStandardShippingTimeInDays = new DisplayTextField();
	BooleanTextField useCTax = new BooleanTextField();
	JLabel lbHold = new JLabel(AddressUtil
			.getString("CVAddressUICustomerPane.Hold"));

	/**
	 * Its button toggles the customer hold flag on the server after a confirmation, as wired in
	 * init.
	 */
	BrowserPane txtHold = new BrowserPane(IconStore.UPDATE_ICON);
	public DisplayTextField txtDepositBank = new DisplayTextField();
	/**
	 * The owning window. Its vo holds the current customer record, and windowButtonPane supplies
	 * the refresh button used after a hold change.
	 */
	private CVAddressUI ui = null;
	private boolean separate = false;
	JScrollPane tableScroll;

	JLabel lbSalesTaxNumber = new JLabel(AddressUtil
			.getString("UWCVAddressVendorInfoPane.SalesTaxNumber"));
	JTextField txtSalesTaxNumber = new DisplayTextField();

	JLabel lDutyFree = new JLabel(AddressUtil
			.getString("UWCVAddressVendorInfoPane.DutyFree"));
	YesNoTextField rDutyFree = new YesNoTextField();
	JLabel lValidDate = new JLabel(AddressUtil
			.getString("UWCVAddressVendorInfoPane.ValidDate"));
	DateTextField txtValidDate = new DateTextField();

	/**
	 * Ship-to and bill-to pickers are limited to customer addresses by the constructor argument.
	 */
	AddressBrowserPane txtShipTo = new AddressBrowserPane(
			Constant.CVAddressType.CUSTOMER);
	AddressBrowserPane txtBillTo = new AddressBrowserPane(
			Constant.CVAddressType.CUSTOMER);

	BooleanTextField txtPrintInvoice = new BooleanTextField();
	
	/**
	 * The document table is set to single selection in init, so edit and delete always target one
	 * row.
	 */
	public AddressQualityDocumentTable table = new AddressQualityDocumentTable();
	private JPanel tablePanel;
	/**
	 * Right-aligned with no gaps, it holds Add, Edit and Delete under the table.
	 * setCustomerEitable removes it and adds it back.
	 */
	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0,
			0));
	/**
	 * Starts as an empty string and is only stored and returned through the accessors below.
	 */
	private String addressID = "";
	/**
	 * Kept as a field, unlike the Add and Delete buttons, because setCustomerEitable registers it
	 * with the table again.
	 */
	private EditWithoutCloseButton btnEdit;
	// -2.0 = preferred size, -1.0 = fill remaining space
	private double[] rows = { -2.0,
			-2.0,
			-2.0,
			-2.0,
			-2.0,
			-2.0,
			-2.0,
			-2.0,
			-2.0
	};
	/**
	 * Three label and field pairs across. For example, the constraint "4,7" in init puts the Hold
	 * label in the third label column of the eighth row. Nine rows in rows match grid rows 0 to 8.
	 */
	private double[] cols = { -2.0, -1.0,
			-2.0, -1.0,
			-2.0, -1.0 };
	/**
	 * Must stay below rows and cols, because field initializers run in textual order. Declaring it
	 * earlier would pass null arrays.
	 */
	private TableLayoutEx mainLayout = new TableLayoutEx(cols, rows);
    /**
     * Parent address picker, placed in column 3 of row 0 next to its label.
     */
    AddressBrowserPane txtParent = new AddressBrowserPane();

	/**
	 * ui is stored first. The listeners built in init read it only when they fire, not during
	 * construction.
	 */
	public CVAddressUICustomerPane(CVAddressUI ui) {
		this.ui = ui;
		init();

	}

	/**
	 * Sets label texts from AddressUtil resource keys, wires every listener, then nests the
	 * panels. bigPane fills this panel, with rootPane in its centre and operationPane below.
	 * rootPane holds mainPane at the top, the document table in the centre and the comments at the
	 * bottom.
	 */
	private void init() {
		this.setLayout(layout);

		lbRegion.setText(AddressUtil.getString("CVAddressUICustomerPane.Region"));
		lbTerritory.setText(AddressUtil
				.getString("CVAddressUICustomerPane.Territory"));
		lbStandardShippingTimeInDays.setText(AddressUtil
				.getString("CVAddressUICustomerPane.Standardshippingtimeindays"));
		lbSpecialCustomercode.setText(AddressUtil
				.getString("CVAddressUICustomerPane.SpecialCustomerCod"));
		jLabel9.setText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerAccountNoForUs"));
		jLabel12.setText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerType"));
		jLabel14.setText(AddressUtil.getString("CVAddressUICustomerPane.Salesman"));
		lbCustomerTerms.setText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerTerms"));

		jLabel5.setText(AddressUtil.getString("CVAddressUICustomerPane.CreditLimit"));
		jLabel6.setText(AddressUtil.getString("CVAddressUICustomerPane.TotalBalance"));
		jLabel11.setText(AddressUtil.getString("CVAddressUICustomerPane.PastDue"));
		jLabel13.setText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerDiscount"));
		jLabel15.setText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerTaxCode"));
		jLabel16.setText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerSalesTaxRateby"));
		lbSaleslast12Months.setText(AddressUtil
				.getString("CVAddressUICustomerPane.Saleslast12Months"));
		lbPaymentsAndDue.setText(AddressUtil
				.getString("CVAddressUICustomerPane.PaymentsDue"));

		bigPane.setLayout(borderLayout2);

		jLabel18.setText(AddressUtil.getString("CVAddressUICustomerPane.CustomerComments"));
		commentsPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		commentsPane.setLayout(borderLayout4);
		// Customer comments are read-only, wrap at the edge, and ask for two rows of height inside
		// their scroll pane.
		txtComments.setEditable(false);
		txtComments.setLineWrap(true);
		txtComments.setRows(2);

		rootPane.setLayout(borderLayout1);

		operationPane
				.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		operationPane.setLayout(gridLayout1);

		// Two rows of six cells fit eleven buttons, filled row by row in the order they are added
		// further down.
		gridLayout1.setColumns(6);
		gridLayout1.setRows(2);

		jPanel1.setLayout(gridLayout2);

		gridLayout2.setColumns(2);
		gridLayout2.setHgap(10);
		jPanel3.setLayout(borderLayout3);

		jPanel2.setLayout(borderLayout5);
		jLabel7.setText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerIncoterm"));
		jLabel8.setText(AddressUtil
				.getString("CVAddressUICustomerPane.CustomerPlacePort"));
		borderLayout5.setHgap(10);
		borderLayout3.setHgap(10);

		// Add and Delete only need their listeners, so they stay local. btnEdit is kept for
		// setCustomerEitable.
		AddButton btnAdd = new AddButton();
		btnEdit = new EditWithoutCloseButton();
		DeleteButton btnDelete = new DeleteButton();
		buttonPane.add(btnAdd);
		buttonPane.add(btnEdit);
		buttonPane.add(btnDelete);
		table.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		// The table receives the edit and delete buttons here. setCustomerEitable later swaps the
		// edit one.
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnDelete);
		// The document buttons go through private helpers, which open the add or edit dialog or
		// run a confirmed delete.
		btnAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addAction();
			}
		});
		btnEdit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editAction();
			}
		});
		btnDelete.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteAction();
			}
		});

		btnAllOpenSO.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAllOpenSO_actionPerformed(e);
			}
		});

		btnAllDueSO.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAllDueSO_actionPerformed(e);
			}
		});

		btnAllOpenSOByShipVia
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						btnAllOpenSOByShipVia_actionPerformed(e);
					}
				});

		btnAllSO.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAllSO_actionPerformed(e);
			}
		});

		btnAllOpenQuotes.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAllOpenQuotes_actionPerformed(e);
			}
		});

		btnAllQuote.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAllQuote_actionPerformed(e);
			}
		});

		btnContractPrice.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnContractPrice_actionPerformed(e);
			}
		});

		btnAllInvoice.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAllInvoice_actionPerformed(e);
			}
		});
		
		btnPastDueInvoice.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnPastDueInvoice_actionPerformed(e);
			}
		});

		// A server failure while opening the statement is reported in a dialog over this panel
		// rather than propagated.
		txtCurrentBal.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                try {
                    btnAccountStatement_actionPerformed(e);
                } catch (ServerActionException e1) {
                    ClientUtil.showException(CVAddressUICustomerPane.this, e1);
                }
            }
		});

		btnAccountStatement.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
                try {
                    btnAccountStatement_actionPerformed(e);
                } catch (ServerActionException e1) {
                    ClientUtil.showException(CVAddressUICustomerPane.this, e1);
                }
            }
		});
		txtHold.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The dialog offers Yes and No; Yes means the user confirmed.
                int count = CommonUI.showWarningConfirm(
                        CVAddressUICustomerPane.this,
                        AddressUtil
                                .getString("CVAddressUICustomerPane.SuretochangeHoldstatus"),
                        JOptionPane.YES_NO_OPTION);
                // only a confirmation (Yes) toggles the hold status
                if (count != JOptionPane.YES_OPTION) {
                    return;
                }
                // The new value is the negation of the flag currently held in ui.vo. For example,
                // a held customer (true) is sent false. Clicking the window's refresh button then
                // reloads the record so the display and ui.vo match the server. If the update
                // throws, the refresh is skipped and nothing shown changes.
                boolean isHold = ui.vo.isCustomerHold();
                try {
                    AddressServerActionManager.getInstance()
                            .updateCustomerHold(ui.vo.getId(), !isHold);
                    ui.windowButtonPane.getRefreshButton().doClick();
                } catch (ServerActionException se) {
                    ClientUtil.showException(CVAddressUICustomerPane.this, se);
                }
            }
        });

		// Opens the on-time delivery chart for the current customer id, with this panel as the
		// parent.
		btn12MonthsDeliveryChart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				OnTimeRateActionManager.showSOOnTimeRateChart(
						CVAddressUICustomerPane.this, ui.vo.getId());
			}
		});

		// Each constraint string is "column,row". Label columns 0, 2 and 4 each pair with the
		// field column to their right.
		mainPane.setLayout(mainLayout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.add(jLabel12, "0,0");
        mainPane.add(txtCustomerType, "1,0");
		
		mainPane.add(new JLabel(AddressUtil.getString("CVAddressUIGeneralPane.Parent")),
                "2,0");
        mainPane.add(txtParent, "3,0");
		
		mainPane.add(jLabel14, "4,0");
		mainPane.add(txtSalesman, "5,0");
		mainPane.add(lbRegion, "4,1");
		mainPane.add(txtRegion, "5,1");
		mainPane.add(lbTerritory, "0,1");
		mainPane.add(txtTerritory, "1,1");
		mainPane.add(lbStandardShippingTimeInDays, "2,1");
		mainPane.add(txtStandardShippingTimeInDays, "3,1");
		mainPane.add(jLabel9, "4,2");
		mainPane.add(txtCustomerAccountNumber, "5,2");
		mainPane.add(jLabel7, "0,2");
		mainPane.add(txtIncoterm, "1,2");
		mainPane.add(jLabel8, "2,2");
		mainPane.add(txtIncotermPlacePort, "3,2");
		mainPane.add(lbCustomerTerms, "4,3");
		mainPane.add(txtCustomerTerms, "5,3");
		mainPane.add(jLabel6, "0,3");
		mainPane.add(txtCurrentBal, "1,3");
		mainPane.add(jLabel5, "2,3");
		mainPane.add(txtCreditLimit, "3,3");
		mainPane.add(jLabel11, "4,4");
		mainPane.add(txtPastDue, "5,4");
		mainPane.add(new JLabel(AddressUtil
				.getString("CVAddressUICustomerPane.UseThisTax")), "0,4");
		mainPane.add(useCTax, "1,4");
		mainPane.add(jLabel16, "2,4");
		mainPane.add(txtCustomerTaxRate, "3,4");
		mainPane.add(jLabel15, "4,5");
		mainPane.add(txtCustomerTaxCode, "5,5");
		mainPane.add(jLabel13, "0,5");
		mainPane.add(txtCustomerDiscount, "1,5");
		mainPane.add(lbSpecialCustomercode, "2,5");
		mainPane.add(txtSpecialCustomercode, "3,5");
		mainPane.add(lDutyFree, "0,6");
		mainPane.add(rDutyFree, "1,6");
		mainPane.add(lValidDate, "2,6");
		mainPane.add(txtValidDate, "3,6");
		mainPane.add(lbSalesTaxNumber, "4,6");
		mainPane.add(txtSalesTaxNumber, "5,6");
		mainPane.add(lbSaleslast12Months, "0,7");
		mainPane.add(txtSaleslast12Months, "1,7");
		mainPane.add(lbPaymentsAndDue, "2,7");
		mainPane.add(txtPaymentsAndDue, "3,7");
		mainPane.add(lbHold, "4,7");
		mainPane.add(txtHold, "5,7");
		// The ship-to and bill-to captions come from SalesUtil keys, not AddressUtil.
		mainPane.add(new JLabel((SalesUtil.getString("SalesOrderAddPane.ShipToID"))), "0,8");
        mainPane.add(txtShipTo, "1,8");
        mainPane.add(new JLabel((SalesUtil.getString("SalesOrderAddPane.BillToID"))), "2,8");
        mainPane.add(txtBillTo, "3,8");
        mainPane.add(new JLabel((AddressUtil.getString("UWCVAddressCustomerInfoPane.PrintInvoice"))), "4,8");
        mainPane.add(txtPrintInvoice, "5,8");

		// The add order fixes the grid. Row one holds the four sales order buttons and the two
		// quote buttons. Row two holds statement, contract price, all invoices, past-due invoices
		// and the chart.
		bigPane.add(operationPane, BorderLayout.SOUTH);
		operationPane.add(btnAllOpenSO);
		operationPane.add(btnAllDueSO);
		operationPane.add(btnAllOpenSOByShipVia);
		operationPane.add(btnAllSO);
		operationPane.add(btnAllOpenQuotes);
		operationPane.add(btnAllQuote);
		operationPane.add(btnAccountStatement);
		operationPane.add(btnContractPrice);
		operationPane.add(btnAllInvoice);
		operationPane.add(btnPastDueInvoice);
		operationPane.add(btn12MonthsDeliveryChart);
		bigPane.add(rootPane, BorderLayout.CENTER);
		// The scroll pane gives the table a visible header and scrolling. The table and its button
		// bar share tablePanel so both can be removed together.
		tableScroll = new JScrollPane(table);
		tablePanel = new JPanel(new BorderLayout());
		tablePanel.add(tableScroll, BorderLayout.CENTER);
		tablePanel.add(buttonPane, BorderLayout.SOUTH);
		tablePanel.setBorder(BorderFactory.createEmptyBorder(0, 2, 2, 2));

		rootPane.add(tablePanel, BorderLayout.CENTER);
		rootPane.add(commentsPane, BorderLayout.SOUTH);
		commentsPane.add(jLabel18, BorderLayout.NORTH);
		commentsPane.add(jScrollPane2, BorderLayout.CENTER);
		// At the top, mainPane takes its preferred height, leaving the remaining height to the
		// document table in the centre.
		rootPane.add(mainPane, BorderLayout.NORTH);
		jScrollPane2.getViewport().add(txtComments, null);
		this.add(bigPane, BorderLayout.CENTER);
	}

	/**
	 * Each of these handlers passes the id of the record in ui.vo at click time. Only the ship-via
	 * and statement views also receive this panel as a parent.
	 */
	void btnAllOpenSO_actionPerformed(ActionEvent e) {
		SalesOrderActionManager.showAllOpenSO(ui.vo.getId());
	}

	void btnAllDueSO_actionPerformed(ActionEvent e) {
		SalesOrderActionManager.showAllDueSO(ui.vo.getId());
	}

	void btnAllOpenSOByShipVia_actionPerformed(ActionEvent e) {
		SalesOrderActionManager.showAllOpenSOByShipVia(this, ui.vo.getId());
	}

	void btnAllSO_actionPerformed(ActionEvent e) {
		SalesOrderActionManager.showAllSO(ui.vo.getId());
	}

	void btnAllOpenQuotes_actionPerformed(ActionEvent e) {
		QuoteActionManager.showAllOpenQuote(ui.vo.getId());
	}

	void btnAllQuote_actionPerformed(ActionEvent e) {
		QuoteActionManager.showAllQuote(ui.vo.getId());
	}

	void btnContractPrice_actionPerformed(ActionEvent e) {
		ContractPriceActionManager.showContracts(ui.vo.getId());
	}

	void btnAllInvoice_actionPerformed(ActionEvent e) {

		ARInvoiceActionManager.showAllInvoice(ui.vo.getId(), true);
	}
	
	void btnPastDueInvoice_actionPerformed(ActionEvent e) {
		ARInvoiceActionManager.showPastDueInvoice(ui.vo.getId());
	}

	/**
	 * Opens the statement dated at the current moment with an empty string as the last argument.
	 * The checked exception is caught by both callers in init.
	 */
	void btnAccountStatement_actionPerformed(ActionEvent e) throws ServerActionException {
		
		ARInvoiceActionManager.showCustomerStatementUI(this, ui.vo.getId(),
            new Date(), "");
	}

	/**
	 * 设置显示数据
	 * 
	 * @param vo
	 *            CustomerVendorAddressVO
	 */
	public void setVO(CustomerVendorAddressVO vo) {
		// Passes showEx as false, so a server error only clears the table and the user sees
		// nothing.
		setVO(vo, false);
	}

    /**
     * Loads the customer documents into the table.
     * 
     * @param vo
     *                  The new vO value
     * @param showEx
     *                  whether a server error is shown to the user
     */
	public void setVO(CustomerVendorAddressVO vo, boolean showEx) {
	    //初始化表格
		try {
            // Documents are fetched by the category CUSTOMER_DOC and the id of the record in
            // ui.vo, so ui.vo must already hold the customer being shown.
            Collection<AddressQualityDocumentsVO> co = QualityServerActionManager.getInstance().findAddressQualityDocumentsByCategory("CUSTOMER_DOC", ui.vo.getId());
            table.installTableData(co);
        } catch (ServerActionException e) {
            // With showEx false a server failure is not shown; the table is cleared so the
            // previous customer's documents do not stay visible.
            table.installTableData(new ArrayList<AddressQualityDocumentsVO>());
            if (showEx)
                ClientUtil.showException(e);
        }
	}
	
	/**
	 * When true, shows the Add, Edit and Delete bar and links btnEdit to the table. When false,
	 * the bar is hidden and the table gets a fresh button that is in no container.
	 */
	public void setCustomerEitable(boolean editable) {
	    // Removing first lets the false branch hide the bar and the true branch put it back in
	    // SOUTH.
	    tablePanel.remove(buttonPane);
	    if (editable) {
	        tablePanel.add(buttonPane, BorderLayout.SOUTH);
	        table.setUpdateButton(btnEdit);
	    } else {
	        // This throwaway button is never added to any panel, so btnEdit is no longer the
	        // table's update button.
	        table.setUpdateButton(new JButton());
	    }
	}
	
	/**
	 * Drops the document table and its buttons, leaving only the comments below mainPane.
	 */
	public void removeDocumentTable() {
	       rootPane.remove(tablePanel);
	       rootPane.remove(commentsPane);
	       // Re-adding commentsPane in the centre lets it take the height the table used.
	       rootPane.add(commentsPane, BorderLayout.CENTER);
	}
	
	/**
	 * Opens the document dialog with true, where editAction passes false, and uses the AddDocument
	 * title.
	 */
	private void addAction() {
        new AddressCustomerAddDialog(this, true, 
                AddressUtil
                    .getString("AddressCustomerAddDialog.AddDocument"))
                .setVisible(true);
    }

    /**
     * The same dialog with false and the EditorDocument title. Because the table allows single
     * selection, there is at most one selected document to edit.
     */
    private void editAction() {
        new AddressCustomerAddDialog(this, false,
                AddressUtil
                        .getString("AddressCustomerAddDialog.EditorDocument"))
                .setVisible(true);
    }

    /**
     * Nothing is sent unless the user confirms the delete.
     */
    private void deleteAction() {
        // 删除前确认
        if (!CommonUI.showYesNoConfirm(
                CVAddressUICustomerPane.this,
                AddressUtil
                        .getString("CVAddressUIList.ConfirmDeleteDocument"))) {
            return;
        }
        try {
            // The selected row is turned into a request with
            // AddressQualityDocumentTable.createAgent. The server returns the remaining documents,
            // which replace the table rows.
            AddressQualityDocumentsVO vo = (AddressQualityDocumentsVO) table.getSelectedObject();
            Collection<AddressQualityDocumentsVO> result = QualityServerActionManager
                    .getInstance().deleteAddressQualityDocuments(
                            AddressQualityDocumentTable.createAgent(vo));
            table.installTableData(result);
        } catch (ServerActionException e) {
            // On failure the error is shown over this panel and the table keeps its current rows.
            ClientUtil.showException(this, e);
        }
    }
    /**
     * Returns the stored address id, or an empty string if setAddressID was never called.
     */
    public String getAddressID() {
        return addressID;
    }

    public void setAddressID(String addressID) {
        this.addressID = addressID;
    }


}
