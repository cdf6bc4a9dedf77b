/*
 * A Swing dashboard panel that shows summary sales order, invoice and other figures taken from one
 * SalesInfoCenterResult. The constructor places labels and read-only fields on a 5-column, 17-row
 * table grid. It also wires buttons that open search-result tabs, on-time reports, a paged margin
 * list and month charts, each fetching its data through the server action managers. retrieveVO
 * fetches the summary result from the server, and setVO copies each figure into its field. Money
 * figures get two decimal digits, counts are plain numbers, and margins get a percent sign.
 * Nothing is filled in until setVO is called.
 */
package bb.gui.manage;

import bb.common.FiscalYearSettingsVO;
import bb.common.InfoByMonthChartResult;
import bb.common.OnTimeAgent;
import bb.common.SalesInfoCenterResult;
import bb.common.SalesOnTimeResult;
import bb.common.SalesOrderOnTimeResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.so.SalesMonthlyButtonPane;
import bb.gui.sales.so.SalesOnTimeUI;
import bb.gui.sales.so.SalesOrderHomePageDueSearchPane;
import bb.gui.sales.so.SalesOrderHomePageOpenSearchPane;
import bb.gui.sales.so.SalesOrderOnTimeUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DetailThread;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A DetailUI panel. Headings sit in row 0 (sales orders), row 10 (invoices) and row 14 (other
 * things). Under each heading, columns 1 to 4 read this month, last month, fiscal year and
 * 12-month average, and column 0 holds the row label or a button.
 */
public class SalesInfoCenterPane extends JPanel implements DetailUI {
	/**
	 * Holds the last result given to setVO; it stays null until the first call.
	 */
	SalesInfoCenterResult vo = null;
	
	// -2.0 = preferred size, -1.0 = fill
	double rows[] = {-2.0,-2.0,-2.0,-2.0,
			-2.0,-2.0,-2.0,-2.0,-2.0,
			-2.0,-2.0,-2.0,-2.0,-2.0,
			-2.0,-2.0,-2.0};
	/**
	 * Column 0 sizes to its widest label or button, and columns 1 to 4 split the remaining width
	 * among themselves. The 17 row entries match rows 0 to 16, which the constructor fills.
	 */
	double columns[] = {-2.0,-1.0,-1.0,-1.0,-1.0}; 
	/**
	 * Built from the two arrays above. Constraint strings passed to add are "col,row" for one cell
	 * or "col1,row1,col2,row2" for a span.
	 */
	TableLayoutEx layout = new TableLayoutEx(columns,rows);
	JLabel lbTitleSO = new JLabel("",JLabel.CENTER);
	JLabel lbTitleInvoice = new JLabel("",JLabel.CENTER);
	JLabel lbTitleOtherThing = new JLabel("",JLabel.CENTER);
	JLabel lbSo12MonthAvg = new JLabel();
	JLabel lbSoFiscalYear = new JLabel();
	JLabel lbSoLastMonth = new JLabel();
	JLabel lbSoThisMonth = new JLabel();
	JLabel lbNewSoEnteredRMB = new JLabel();
	/**
	 * Unlike the other labels, this one gets its text from ManagementUtil rather than SalesUtil,
	 * and it gets it here instead of in the constructor.
	 */
	JLabel lbSOPastDue = new JLabel(ManagementUtil.getString("SalesInfoCenterPane.SOPastDuefromoriginalpromisedate"));
	JTextField txtSOPastDue = new DisplayTextField(4);
	BB2UIButton btnAllOpenSoRMB = new BB2UIButton();
	JTextField txtFiscalYearSalesOrderAccount = new DisplayTextField();
	BrowserButton btnFiscalYearSalesOrderAccount = new BrowserButton();
	/**
	 * Shows the sales order amount under the 12-month average heading in row 2. setVO fills it
	 * through setText, like the plain fields.
	 */
	SalesMonthlyButtonPane txtEachMonthSalesOrderAvgAccount = new SalesMonthlyButtonPane(12);
	JTextField txtLastMonthSalesOrderAccount = new DisplayTextField(4);
	JTextField txtCurrencyMonthSalesOrderAccount = new DisplayTextField(4);
	JLabel lbNumberNewSoEntered = new JLabel();
	JTextField txtEachMonthSalesOrderAvgCount =new DisplayTextField(4) ;
	JTextField txtLastMonthSalesOrderCount = new DisplayTextField(4);
	JTextField txtCurrentMonthSalesOrderCount = new DisplayTextField(4);
	JLabel lbNumberLineItemsEntered = new JLabel();
	JTextField txtEachMonthSalesItemAvgCount = new DisplayTextField(4);
	JTextField txtFiscalYearSalesItemCount = new DisplayTextField(4);
	JTextField txtLastMonthSalesItemCount = new DisplayTextField(4);
	JTextField txtCurrentMonthSalesItemCount = new DisplayTextField(4);
	JTextField txtOpenSalesAccount = new DisplayTextField(4);
	JLabel lbPastdueByRmB = new JLabel();
	JTextField txtPastDueSalesAccount = new DisplayTextField(4);
	BB2UIButton btnSoPastDue = new BB2UIButton();
	JLabel lbSoWithPartOnHold = new JLabel();
	JTextField txtPastDueSalesCount = new DisplayTextField(4);
	JTextField txtSalesCountWithPartOnHold = new DisplayTextField(4);
	JLabel lbInvoiced = new JLabel();
	JLabel lbGrossMarginBy = new JLabel();
	JTextField txtEachMonthInvoiceAvgAccount = new DisplayTextField(4);
	JTextField txtFiscalYearInvoiceAccount = new DisplayTextField(4);
	JTextField txtLastMonthInvoiceAccount = new DisplayTextField(4);
	JTextField txtCurrentMonthInvoicedAccount = new DisplayTextField(4);
	JTextField txtEachMonthInvoiceAvgGrossMargin = new DisplayTextField(4);
	JTextField txtFiscalYearInvoiceGrossMargin = new DisplayTextField(4);
	JTextField txtLastMonthInvoiceGrossMargin = new DisplayTextField(4);
	JTextField txtCurrentMonthInvoiceGrossMargin = new DisplayTextField(4);
	JLabel lbInvoice12MonthAvg = new JLabel();
	JLabel lbInvoiceFiscalYear = new JLabel();
	JLabel lbInvoiceLastMonth = new JLabel();
	JLabel lbInvoiceThisMonth = new JLabel();
	JTextField txtFiscalYearSalesOrderCount = new DisplayTextField(4);
	JButton btnSoOnTime = new JButton();
	JButton btnNewSoOnTime = new JButton();
	BrowserButton btnSale12MonthAvg = new BrowserButton();
	JLabel lbSoLastYear = new JLabel();
	JTextField txtLastFiscalYearInvoiceAccount = new DisplayTextField(4);
	JTextField txtLastFiscalYearSalesAccount = new DisplayTextField(4);
	JLabel lbInvoicedLastYear = new JLabel();
	JLabel lbSales12MonthAvg = new JLabel(SalesUtil.getString("SalesInfoCenterPane.Sales12MonthAvg"));
	JTextField txtSale12MonthAvg = new DisplayTextField(4);
	JPanel sale12MonthAvg = new JPanel();
	JPanel fiscalYearInvoiceAccount = new JPanel();
	JPanel eachMonthInvoiceAvgAccount = new JPanel();
	BrowserButton btnEachMonthInvoiceAvgAccount = new BrowserButton();
	BrowserButton btnFiscalYearInvoiceAccount = new BrowserButton();
	/**
	 * Fetched once, as the panel is built, through a server call. Field initializers run before
	 * the constructor body, so the value is ready for the label texts and for the three
	 * currency-prefixed fields in setVO.
	 */
	String currency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
	/**
	 * Declared after layout, so it receives the already-built layout object; moving it above the
	 * layout field would hand it a null layout.
	 */
	JPanel centerPane = new JPanel(layout);
	
	public SalesInfoCenterPane() {
		// Vertical gap of 5 and horizontal gap of 10 between grid cells.
		layout.setVGap(5);
		layout.setHGap(10);
		setLayout(new BorderLayout());
		// Opens the open sales order search result as a new main-window tab. A
		// ServerActionException is printed and then shown in a dialog parented to this panel, so
		// the dashboard stays usable.
		btnAllOpenSoRMB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				try {
					ClientUI ui = new SalesOrderHomePageOpenSearchPane().getSearchResultUI();
					AbstractMainUI.getInstance().showTab(ui);
				} catch (ServerActionException e) {
					e.printStackTrace();
					CommonUI.showException(SalesInfoCenterPane.this,e);
				}
			}
		});
		// Same pattern as the open-orders button, but it uses the due sales order search pane for
		// the past-due list.
		btnSoPastDue.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				try {
					ClientUI ui = new SalesOrderHomePageDueSearchPane().getSearchResultUI();
					AbstractMainUI.getInstance().showTab(ui);
				} catch (ServerActionException e) {
					e.printStackTrace();
					CommonUI.showException(SalesInfoCenterPane.this,e);
				}
			}
		});
		// Shows the on-time tab first and then loads its data on a detail thread. The query runs
		// in queryFromServer and the result is handed to actionPerformed.
		btnSoOnTime.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				final SalesOrderOnTimeUI poOnTimeUI = new SalesOrderOnTimeUI();
        		AbstractMainUI.getInstance().showTab(poOnTimeUI);
        		AbstractDetailThread thread =
        			new AbstractDetailThread(SalesInfoCenterPane.this) {
						@Override
						public void actionPerformed(Object obj) throws Exception {
							// A null result means the server had nothing to show: the user gets a
							// no-data notice and the tab that was just opened is disposed.
							if (obj == null){
								CommonUI.showNoData(poOnTimeUI);
								poOnTimeUI.dispose();
							}
							else{
								poOnTimeUI.setVO((SalesOrderOnTimeResult)obj);
							}
						}
						@Override
						public Object queryFromServer() throws ServerActionException {
							return ManageServerActionManager.getInstance()
									.getSalesOrderOnTimeResult();
						}
        			};
        		thread.execute();
			}
		});
		// Same flow as the on-time button above, but it uses SalesOnTimeUI and SalesOnTimeResult.
		btnNewSoOnTime.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				final SalesOnTimeUI soOnTimeUI = new SalesOnTimeUI();
        		AbstractMainUI.getInstance().showTab(soOnTimeUI);
        		AbstractDetailThread thread =
        			new AbstractDetailThread(SalesInfoCenterPane.this) {
						public void actionPerformed(Object obj) throws Exception {
							if (obj == null){
								CommonUI.showNoData(soOnTimeUI);
								soOnTimeUI.dispose();
							}
							else{
								soOnTimeUI.setVO((SalesOnTimeResult)obj);
							}
						}
						public Object queryFromServer() throws ServerActionException {
							// A freshly constructed agent is sent with no settings changed, so the
							// query uses whatever the agent holds by default.
							OnTimeAgent agent = new OnTimeAgent();
							return ManageServerActionManager.getInstance()
									.getSalesOnTimeResult(agent);
						}
        			};
        		thread.execute();
			}
		});
		
		// Opens a paged list of 12-month margin results. The anonymous subclass supplies the total
		// count and each page of rows from the server.
		btnSale12MonthAvg.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				SalesOrder12MonthMarginResultsListUI ui = new SalesOrder12MonthMarginResultsListUI(){
				{
					// Instance initializer; it runs after the superclass constructor, so the
					// operation pane already exists when its quick search pane is removed.
					getOperationPane().deleteQuickSearchPane();
				}
				// The total count lets the list work out how many pages there are.
				public int getTotalCount() throws ServerActionException{
					//return 底层的某函数获得总数；
					return ManageServerActionManager.getInstance().getSalesOrder12MonthMarginResultsCount();
				}
				// Returns one page: length rows starting at the zero-based position firstIndex.
				public Collection queryFromServer(int firstIndex, int length)
						throws ServerActionException {
					//return 返回对应的VO数组Collection
					return ManageServerActionManager.getInstance().findSalesOrder12MonthMarginResults(firstIndex,length);
				}
				};
				// The tab title and the header title use the same message key.
				ui.setTitle(ManagementUtil.getString("SalesOrder12MonthMarginResultsListUI.SalesbyMargin12MonthAvg"));
				ui.setHeaderTitle(ManagementUtil.getString("SalesOrder12MonthMarginResultsListUI.SalesbyMargin12MonthAvg"));
				AbstractMainUI.getInstance().showTab(ui);
				
			}
		});
		// Section headings; they span columns 1 to 4 once they are added below.
		lbTitleSO.setText(SalesUtil.getString("SalesInfoCenterPane.SalesOrder"));
		lbTitleInvoice.setText(SalesUtil.getString("SalesInfoCenterPane.Invoice"));
		lbTitleOtherThing.setText(SalesUtil.getString("SalesInfoCenterPane.OtherThings"));
		// The column headings are centred over their value columns. JTextField.CENTER and the
		// other alignment constants here are SwingConstants values, so they are valid for labels
		// and buttons too.
		lbSo12MonthAvg.setHorizontalAlignment(JTextField.CENTER);
		lbSo12MonthAvg.setText(SalesUtil.getString("SalesInfoCenterPane.12MonthAvg"));
		lbSoFiscalYear.setHorizontalAlignment(JTextField.CENTER);
		lbSoFiscalYear.setText(SalesUtil.getString("SalesInfoCenterPane.FiscalYear"));
		lbSoLastMonth.setHorizontalAlignment(JTextField.CENTER);
		lbSoLastMonth.setText(SalesUtil.getString("SalesInfoCenterPane.LastMonth"));
		lbSoThisMonth.setHorizontalAlignment(JTextField.CENTER);
		lbSoThisMonth.setText(SalesUtil.getString("SalesInfoCenterPane.ThisMonth"));
		// Row labels are right-aligned so they sit next to the values in column 1.
		lbNewSoEnteredRMB.setHorizontalAlignment(JTextField.RIGHT);
		// The company currency is passed as a message argument, so this label and the two later
		// amount labels name the currency in use.
		lbNewSoEnteredRMB.setText(SalesUtil.getString("SalesInfoCenterPane.NewSalesOrdersEnteredbyRMB",currency));
		lbNumberNewSoEntered.setHorizontalAlignment(JTextField.RIGHT);
		lbNumberNewSoEntered.setText(SalesUtil.getString("SalesInfoCenterPane.NumberofNewSalesOrdersEntered"));
		lbNumberLineItemsEntered.setHorizontalAlignment(JTextField.RIGHT);
		lbNumberLineItemsEntered.setText(SalesUtil.getString("SalesInfoCenterPane.NumberofLineItemsEntered"));
		// This row label is a button, so clicking the open-orders caption opens the list behind
		// it.
		btnAllOpenSoRMB.setHorizontalAlignment(JTextField.RIGHT);
		btnAllOpenSoRMB.setText(SalesUtil.getString("SalesInfoCenterPane.AllOpenSOsbyRMB",currency));
		lbPastdueByRmB.setHorizontalAlignment(JTextField.RIGHT);
		lbPastdueByRmB.setText(SalesUtil.getString("SalesInfoCenterPane.SOsPastDuebyRMB",currency));
		btnSoPastDue.setHorizontalAlignment(JTextField.RIGHT);
		btnSoPastDue.setText(SalesUtil.getString("SalesInfoCenterPane.SOpastDue"));
		lbSoWithPartOnHold.setHorizontalAlignment(JTextField.RIGHT);
		lbSoWithPartOnHold.setText(SalesUtil.getString("SalesInfoCenterPane.SOswithpartsonHOLD"));
		lbInvoiced.setHorizontalAlignment(JTextField.RIGHT);
		lbInvoiced.setText(SalesUtil.getString("SalesInfoCenterPane.Invoiced"));
		lbGrossMarginBy.setHorizontalAlignment(JTextField.RIGHT);
		lbGrossMarginBy.setText(SalesUtil.getString("SalesInfoCenterPane.GrossMarginby"));
		lbInvoice12MonthAvg.setHorizontalAlignment(JTextField.CENTER);
		lbInvoice12MonthAvg.setText(SalesUtil.getString("SalesInfoCenterPane.12MonthAvg"));
		lbInvoiceFiscalYear.setHorizontalAlignment(JTextField.CENTER);
		lbInvoiceFiscalYear.setText(SalesUtil.getString("SalesInfoCenterPane.FiscalYear"));
		lbInvoiceLastMonth.setHorizontalAlignment(JTextField.CENTER);
		lbInvoiceLastMonth.setText(SalesUtil.getString("SalesInfoCenterPane.LastMonth"));
		lbInvoiceThisMonth.setHorizontalAlignment(JTextField.CENTER);
		lbInvoiceThisMonth.setText(SalesUtil.getString("SalesInfoCenterPane.ThisMonth"));
		btnSoOnTime.setText(SalesUtil.getString("SalesInfoCenterPane.SOsOnTime"));
		btnNewSoOnTime.setText(SalesUtil.getString("SalesInfoCenterPane.NewSOsOnTime"));
		lbSoLastYear.setText(SalesUtil.getString("SalesInfoCenterPane.SalesOrdersLastFisalYear"));
		lbInvoicedLastYear.setHorizontalAlignment(JTextField.CENTER);
		lbInvoicedLastYear.setText(SalesUtil.getString("SalesInfoCenterPane.InvoicedLastFiscalYear"));
		(txtLastFiscalYearInvoiceAccount).setText("");
		// Spans columns 1 to 4 of row 0, so the heading is centred over the four value columns and
		// not over the label column.
		centerPane.add(lbTitleSO,"1,0,4,0");
		centerPane.add(lbSoThisMonth,"1,1");
		centerPane.add(lbSoLastMonth,"2,1");
		centerPane.add(lbSoFiscalYear,"3,1");
		centerPane.add(lbSo12MonthAvg,"4,1");
		centerPane.add(lbNewSoEnteredRMB,"0,2");	    
		// Money fields are wrapped by PermissionPanel.getPricePanel before they are added; the
		// count fields in rows 3, 4, 7 and 9 are added directly.
		centerPane.add(PermissionPanel.getPricePanel(txtCurrencyMonthSalesOrderAccount),"1,2");
		centerPane.add(PermissionPanel.getPricePanel(txtLastMonthSalesOrderAccount),"2,2");
		// Added without a constraint, the text field takes BorderLayout's centre, and the browser
		// button sits to its right for the fiscal-year chart.
		JPanel fiscalPane = new JPanel(new BorderLayout());
		fiscalPane.add(txtFiscalYearSalesOrderAccount);
		fiscalPane.add(btnFiscalYearSalesOrderAccount,BorderLayout.EAST);
		centerPane.add(PermissionPanel.getPricePanel(fiscalPane),"3,2");
		centerPane.add(PermissionPanel.getPricePanel(txtEachMonthSalesOrderAvgAccount),"4,2");
		centerPane.add(lbNumberNewSoEntered,"0,3");
		centerPane.add(txtCurrentMonthSalesOrderCount,"1,3");
		centerPane.add(txtLastMonthSalesOrderCount,"2,3");
		centerPane.add(txtFiscalYearSalesOrderCount,"3,3");
		centerPane.add(txtEachMonthSalesOrderAvgCount,"4,3");
		centerPane.add(lbNumberLineItemsEntered,"0,4");
		centerPane.add(txtCurrentMonthSalesItemCount,"1,4");
		centerPane.add(txtLastMonthSalesItemCount,"2,4");
		centerPane.add(txtFiscalYearSalesItemCount,"3,4");
		centerPane.add(txtEachMonthSalesItemAvgCount,"4,4");
		// From row 5 to row 9 only column 1 is used; these figures have no monthly breakdown.
		centerPane.add(btnAllOpenSoRMB,"0,5");
		centerPane.add(PermissionPanel.getPricePanel(txtOpenSalesAccount),"1,5");
		centerPane.add(lbPastdueByRmB,"0,6");
		centerPane.add(PermissionPanel.getPricePanel(txtPastDueSalesAccount),"1,6");
		centerPane.add(btnSoPastDue,"0,7");
		centerPane.add(txtPastDueSalesCount,"1,7");
		// Row 8 shows the amount past due from the original promise date, filled from
		// getDueOriginalPromiseSalesAccount.
		centerPane.add(lbSOPastDue, "0,8");
		centerPane.add(PermissionPanel.getPricePanel(txtSOPastDue), "1,8");
		
		centerPane.add(lbSoWithPartOnHold,"0,9");
		centerPane.add(txtSalesCountWithPartOnHold,"1,9");
		// The invoice block repeats the sales order block's layout, with its own headings in row
		// 11.
		centerPane.add(lbTitleInvoice,"1,10,4,10");
		centerPane.add(lbInvoiceThisMonth,"1,11");
		centerPane.add(lbInvoiceLastMonth,"2,11");
		centerPane.add(lbInvoiceFiscalYear,"3,11");
		centerPane.add(lbInvoice12MonthAvg,"4,11");
		centerPane.add(lbInvoiced,"0,12"); 
		centerPane.add(PermissionPanel.getPricePanel(txtCurrentMonthInvoicedAccount),"1,12");
		centerPane.add(PermissionPanel.getPricePanel(txtLastMonthInvoiceAccount),"2,12");
		// Same text-field-plus-button arrangement as fiscalPane, for the invoice fiscal-year
		// chart.
		fiscalYearInvoiceAccount.setLayout(new BorderLayout());
		fiscalYearInvoiceAccount.add(txtFiscalYearInvoiceAccount,BorderLayout.CENTER);
		fiscalYearInvoiceAccount.add(btnFiscalYearInvoiceAccount,BorderLayout.EAST);
		centerPane.add(PermissionPanel.getPricePanel(fiscalYearInvoiceAccount),"3,12");
		// The 12-month invoice average gets its own chart button, wired to a ScaleChartUI further
		// down.
		eachMonthInvoiceAvgAccount.setLayout(new BorderLayout());
		eachMonthInvoiceAvgAccount.add(txtEachMonthInvoiceAvgAccount,BorderLayout.CENTER);
		eachMonthInvoiceAvgAccount.add(btnEachMonthInvoiceAvgAccount,BorderLayout.EAST);
		centerPane.add(PermissionPanel.getPricePanel(eachMonthInvoiceAvgAccount),"4,12");
		// Margin values are percentages; setVO appends "%" to each of them.
		centerPane.add(lbGrossMarginBy,"0,13");
		centerPane.add(PermissionPanel.getPricePanel(txtCurrentMonthInvoiceGrossMargin),"1,13");
		centerPane.add(PermissionPanel.getPricePanel(txtLastMonthInvoiceGrossMargin),"2,13");
		centerPane.add(PermissionPanel.getPricePanel(txtFiscalYearInvoiceGrossMargin),"3,13");
		centerPane.add(PermissionPanel.getPricePanel(txtEachMonthInvoiceAvgGrossMargin),"4,13");
		// The other-things block has headings only over columns 2 to 4 in row 15. The two on-time
		// buttons in row 16 sit in columns 0 and 1 with no heading.
		centerPane.add(lbTitleOtherThing,"1,14,4,14");		
		centerPane.add(lbSales12MonthAvg,"2,15");
		centerPane.add(lbInvoicedLastYear,"3,15");
		centerPane.add(lbSoLastYear,"4,15");
		centerPane.add(btnSoOnTime,"1,16");	
		// The new-orders on-time button goes in column 0 and the plain on-time button in column 1.
		centerPane.add(btnNewSoOnTime,"0,16");
		sale12MonthAvg.setLayout(new BorderLayout());
		sale12MonthAvg.add(txtSale12MonthAvg,BorderLayout.CENTER);
		sale12MonthAvg.add(btnSale12MonthAvg,BorderLayout.EAST);
		centerPane.add(PermissionPanel.getPricePanel(sale12MonthAvg),"2,16");
		centerPane.add(PermissionPanel.getPricePanel(txtLastFiscalYearInvoiceAccount),"3,16");
		centerPane.add(PermissionPanel.getPricePanel(txtLastFiscalYearSalesAccount),"4,16");
		// Goes into BorderLayout's centre, so the grid fills the panel.
		add(centerPane);
		// Opens the sales fiscal-year chart on a DetailThread. The query passes null to
		// getSalesInfoByFiscalYear. It returns null when there is no result or the month map is
		// empty, and otherwise wraps the data for the chart.
		btnFiscalYearSalesOrderAccount.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {						
						new DetailThread(SalesInfoCenterPane.this, new SalesInfoFiscalYearUI()) {
							public Object queryFromServer() throws ServerActionException {
								InfoByMonthChartResult result = ManageServerActionManager.getInstance().getSalesInfoByFiscalYear(null);
								if(result==null||result.getInfoByMonthMap().isEmpty()) return null;
								return  new MonthandInfoByMonthChartResult("",result);
								
							}			
						}.execute();						
					}
				});
		// Invoice fiscal-year chart. It first reads the current fiscal year settings from the
		// accounting server manager and asks for invoice data for that fiscal year.
		btnFiscalYearInvoiceAccount.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						final InvoiceInfoFiscalYearUI charUI = new InvoiceInfoFiscalYearUI();
						new DetailThread(SalesInfoCenterPane.this, charUI) {
							public Object queryFromServer() throws ServerActionException {								
								AccountingServerActionManager manager = 
									AccountingServerActionManager.getInstance();
								FiscalYearSettingsVO fy = manager.getCurrentFiscalYearSettings();
								InfoByMonthChartResult result = ManageServerActionManager.getInstance().getInvoicesInfoByFiscalYear(fy.getFy());								
								// An empty month map is treated the same as no result, so the
								// chart is never handed a result with no months in it.
								if(result==null||result.getInfoByMonthMap().isEmpty()) return null;								
								MonthandInfoByMonthChartResult chartResult = new MonthandInfoByMonthChartResult("",result);
								// The fiscal year settings are attached to the chart result, so
								// the chart gets them together with the monthly data.
								chartResult.setFy(fy);
								return chartResult;
							}			
						}.execute();						
					}
				});
		// Monthly invoice chart. Its titles come from the two overridden getters, and retrieveVO
		// fetches invoice data by month, passing 12.
		btnEachMonthInvoiceAvgAccount.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						final ScaleChartUI charUI = new ScaleChartUI() {
							String getCharTitle() {
								return ManagementUtil.getString("SalesInfoCenterPane.InvoicesForMonth");
							}			
							String getCharItemTitle(String item) {
								return ManagementUtil.getString("SalesInfoCenterPane.MonthlyInvoicesin",item);
							}			
							// The key is ignored. A NumberFormatException during the fetch is
							// rethrown as a ServerActionException with a localized message, so
							// callers only need to handle the server exception type.
							public Object retrieveVO(Object key) throws ServerActionException { 
								try{
									InfoByMonthChartResult result = ManageServerActionManager.getInstance().getInvoicesInfoByMonth(12);
									if(result==null||result.getInfoByMonthMap().isEmpty()) return null;
									return new MonthandInfoByMonthChartResult("",result);
								}catch(NumberFormatException ex){throw new ServerActionException(
										SalesUtil.getString("SalesInfoCenterPane.FiscalYearWrong"));}
							}			
						};
						// The window title reuses the same message key as the chart title.
						charUI.setTitle(ManagementUtil.getString("SalesInfoCenterPane.InvoicesForMonth"));
						// The thread's query delegates to charUI.retrieveVO(null), so this first
						// load runs the same fetch and empty-data check as the chart's own
						// retrieveVO.
						new DetailThread(SalesInfoCenterPane.this, charUI) {
							public Object queryFromServer() throws ServerActionException {								
								return charUI.retrieveVO(null);
							}			
						}.execute();						
					}
				});
	}
	
	/**
	 * Fills every field from vo, which must be non-null because its getters are called right away.
	 * Amounts use the two-digit formatter, counts use getNumberString, and margin fields get "%"
	 * appended. For example, a current-month margin value is formatted to two digits and then
	 * followed by "%". Only the three other-things amounts are prefixed with the currency and a
	 * space. Nothing is cleared first, so every field is overwritten on each call.
	 */
	public  void setVO(SalesInfoCenterResult vo) {
		this.vo = vo;	
		txtCurrencyMonthSalesOrderAccount.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getCurrentMonthSalesOrderAccount()));
		txtCurrentMonthInvoicedAccount.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getCurrentMonthInvoicedAccount()));
		txtCurrentMonthInvoiceGrossMargin.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getCurrentMonthInvoiceGrossMargin())+"%");
		txtCurrentMonthSalesItemCount.setText(ClientUtil.getNumberString(vo.getCurrentMonthSalesItemCount()));
		txtCurrentMonthSalesOrderCount.setText(ClientUtil.getNumberString(vo.getCurrentMonthSalesOrderCount()));
		txtEachMonthInvoiceAvgAccount.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getEachMonthInvoiceAvgAccount()));
		txtEachMonthInvoiceAvgGrossMargin.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getEachMonthInvoiceAvgGrossMargin())+"%");
		txtEachMonthSalesItemAvgCount.setText(ClientUtil.getNumberString(vo.getEachMonthSalesItemAvgCount()));
		// The 12-month button pane takes the same two-digit amount text as the plain fields.
		txtEachMonthSalesOrderAvgAccount.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getEachMonthSalesOrderAvgAccount()));
		txtEachMonthSalesOrderAvgCount.setText(ClientUtil.getNumberString(vo.getEachMonthSalesOrderAvgCount()));
		txtFiscalYearInvoiceAccount.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getFiscalYearInvoiceAccount()));
		txtFiscalYearInvoiceGrossMargin.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getFiscalYearInvoiceGrossMargin())+"%");
		txtFiscalYearSalesItemCount.setText(ClientUtil.getNumberString(vo.getFiscalYearSalesItemCount()));
		txtFiscalYearSalesOrderAccount.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getFiscalYearSalesOrderAccount()));
		txtFiscalYearSalesOrderCount.setText(ClientUtil.getNumberString(vo.getFiscalYearSalesOrderCount()));
		// These three fields build "currency value" strings. If currency were "EUR", the field
		// would show "EUR " followed by the formatted amount.
		txtLastFiscalYearInvoiceAccount.setText(currency+" "+ClientUtil.getNumberStringWithTwoDigits(vo.getLastFiscalYearInvoiceAccount()));
		txtLastFiscalYearSalesAccount.setText(currency+" "+ClientUtil.getNumberStringWithTwoDigits(vo.getLastFiscalYearSalesAccount()));
		// The 12-month average field in the other-things block shows the result's 12-month total
		// sales gross margin value.
		txtSale12MonthAvg.setText(currency+" "+ClientUtil.getNumberStringWithTwoDigits(vo.getLastTwevMonthsTotalSalesGrossMargin()));
		txtLastMonthInvoiceAccount.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getLastMonthInvoiceAccount()));
		txtLastMonthInvoiceGrossMargin.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getLastMonthInvoiceGrossMargin())+"%");
		txtLastMonthSalesItemCount.setText(ClientUtil.getNumberString(vo.getLastMonthSalesItemCount()));
		txtLastMonthSalesOrderAccount.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getLastMonthSalesOrderAccount()));
		txtLastMonthSalesOrderCount.setText(ClientUtil.getNumberString(vo.getLastMonthSalesOrderCount()));
		txtOpenSalesAccount.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getOpenSalesAccount()));
		txtPastDueSalesAccount.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getPastDueSalesAccount()));
		txtPastDueSalesCount.setText(ClientUtil.getNumberString(vo.getPastDueSalesCount()));
		// The row-8 field shows the amount past due from the original promise date.
		txtSOPastDue.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDueOriginalPromiseSalesAccount()));
		txtSalesCountWithPartOnHold.setText(ClientUtil.getNumberString(vo.getSalesCountWithPartOnHold()));
	}
	
	/**
	 * Always returns null; this panel has no lookup by text.
	 */
	public Object getLookUpPK(String text) {
		return null;
	}

	/**
	 * Ignores the key and fetches the whole dashboard result from the server in one call; its
	 * output is the value setVO expects.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		return ManageServerActionManager.getInstance().getSalesInfoCenterResult();
	}

}
