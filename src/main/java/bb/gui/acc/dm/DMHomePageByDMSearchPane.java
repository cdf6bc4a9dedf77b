/*
 * Debit memo search pane: seven inputs (memo number, vendor, buyer, status, date range, company
 * unit and account) define the search, and getSearchResultUI returns an anonymous DMListUI whose
 * getters read those inputs by position. The count, page query and totals calls all pass the same
 * eight criteria in the same order to AccountingServerActionManager. The list UI registers its
 * table columns, builds a header title from the criteria that are set, and prints totals rows in
 * both the PDF page header and the XLS export. getTopMargin and onEndPage both read
 * getPrintTotalData, so the space reserved above the body matches the number of totals rows drawn
 * there.
 */
package bb.gui.acc.dm;

import bb.common.Constant;
import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.editor.MultiOrderEditor;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.CompanyUnitRenderer;
import bb.gui.swing.renderer.MultiOrderRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * Label and component arrays passed to the superclass are paired by position, and the result UI
 * reads the components back by those same positions.
 */
public class DMHomePageByDMSearchPane extends HomePageMultiRowSearchPane {
	public DMHomePageByDMSearchPane() {
		// Index order here (0 number, 1 vendor, 2 buyer, 3 status, 4 from date, 5 to date, 6
		// company unit/account) is what getValue(0..6) relies on, so reordering either array
		// breaks the getters below; the from date starts at the first day of the current month and
		// the to date starts empty.
		super(new String[] { 
				AccountingUtil.getString("ARHomePageByDateSearchPane.DM"), 
				AccountingUtil.getString("APHomePageByDateSearchPane.VendorID"), 
				PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Buyer"), 
				AccountingUtil.getString("ARHomePageByDateSearchPane.Status"), 
				GeneralUtil.getString("General.FromDateSemicolon"), 
				GeneralUtil.getString("General.ToDateSemicolon"), 
				AccountingUtil.getString("APHomePageByDateSearchPane.ACCT") 
				}, new JComponent[] {
				new JTextField(), 
				new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
				new JTextField(), 
				new GeneralStatusComboBox( new String[] { "OPEN", "CLOSED", "ALL" } ),
				new JDatePicker(ClientUtil.getMonthFirstDay()), 
				new JDatePicker(), 
				new CompanyUnitAccountPickPane() }, 
				AccountingUtil.getString("APHomePageByAPSearchPane.SearchDM"));

		((JTextField) getInputComponent(0)).setText(ClientUtil.getSearchPrefixWithYear("DM"));
	}

	@Override
	public ClientUI getSearchResultUI() {
		// Each getter calls getValue on every use, so every server call sees the input values at
		// the moment it runs rather than a copy taken when the UI was built.
		DMListUI ui = new DMListUI() {
			public String getAPNumber() {
				return (String) getValue(0);
			}

			public String getVendorId() {
				return (String) getValue(1);
			}

			public String getBuyer() {
				return (String) getValue(2);
			}

			public String getStatus() {
				return (String) getValue(3);
			}

			public Date getDateFrom() {
				return (Date) getValue(4);
			}

			public Date getDateTo() {
				return (Date) getValue(5);
			}

			// The account pick pane yields a String array with the company unit at index 0 and the
			// account at index 1; a null value or a shorter array makes these two getters throw.
			private String getAccountNumber() {
				return ((String[]) getValue(6))[1];
			}
			private String getCompanyUnit() {
				return ((String[]) getValue(6))[0];
			}
			@Override
			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.getDMCount(getAPNumber(), getVendorId(),
								getBuyer(), getStatus(), getAccountNumber(),getCompanyUnit(),
								getDateFrom(), getDateTo());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.findDM(getAPNumber(), getVendorId(),
								getBuyer(), getStatus(), getAccountNumber(),getCompanyUnit(),
								getDateFrom(), getDateTo(), firstIndex, length);
			}

			@Override
			public Object getInfoPaneData() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.getDMTotal(getAPNumber(), getVendorId(),
								getBuyer(), getStatus(), getAccountNumber(),getCompanyUnit(),
								getDateFrom(), getDateTo());
			}

			@Override
			public TTable createTable() {
				// Columns are registered before initExtendColumn; the table is made editable so
				// the two order columns that pass true and an editor class can open
				// MultiOrderEditor.
				HyperElementTable table = new HyperElementTable();
				table.registerElementClassAttributes(getAttributes());
				table.initExtendColumn();
				table.setEditable(true);
				return table;
			}

			// Each attribute binds a property path on the row element to a localized header and,
			// where given, a renderer; column order follows the order of the add calls.
			private ArrayList<ElementAttribute> getAttributes() {
				ArrayList<ElementAttribute> atts = new ArrayList<ElementAttribute>();
				atts.add(HyperElementTable.createClientProperty(
						"bb2.vendorId",
						AccountingUtil.getString("AccountsPayableInfoVO.VendorId"),
						false, new VendorRenderer()));
				ElementAttribute elementAttribute = HyperElementTable.createClientProperty(
						"bb2.customerAddressInfo.name",
						AccountingUtil.getString("AccountsPayableInfoVO.VendorName"));
						// Vendor name is the only column marked to take any extra table width.
						elementAttribute.setExtraWidthAssignable(true);
						atts.add(elementAttribute);
				atts.add(HyperElementTable.createClientProperty(
						"bb2.apNumber",
						AccountingUtil.getString("APItemListResult.DebitMemo"),
						false, new APaymentRenderer()));
				atts.add(HyperElementTable.createClientProperty("bb2.vendorInvoice", AccountingUtil.getString("AccountsPayableInfoVO.VendorInvoice"), false, new CenteredRenderer()));
				atts.add(HyperElementTable.createClientProperty(
						"bb2.vendorPackage",
						AccountingUtil.getString("AccountsPayableInfoVO.VendorShipperNumber")));
				atts.add(HyperElementTable.createClientProperty(
						"bb2.vendorTotal",
						AccountingUtil.getString("AccountsPayableInfoVO.VendorTotal"),
						false, new NumberwithTwoRenderer()));
				atts.add(HyperElementTable.createClientProperty("bb2.apNet", AccountingUtil.getString("AccountsPayableInfoVO.APNet"), false, new NumberwithTwoRenderer()));
				atts.add(HyperElementTable.createClientProperty("bb2.apTax", AccountingUtil.getString("AccountsPayableInfoVO.Tax"), false, new NumberwithTwoRenderer()));
				atts.add(HyperElementTable.createClientProperty("bb2.apFreight", AccountingUtil.getString("AccountsPayableInfoVO.Freight"), false, new NumberwithTwoRenderer()));
				atts.add(HyperElementTable.createClientProperty("bb2.apPaidRcv", AccountingUtil.getString("AccountsPayableInfoVO.paidments"), false, new NumberwithTwoRenderer()));
				atts.add(HyperElementTable.createClientProperty("bb2.due", AccountingUtil.getString("AccountsPayableInfoVO.Due"), false, new NumberwithTwoRenderer()));
				atts.add(HyperElementTable.createClientProperty(
						"bb2.payDate",
						AccountingUtil.getString("AccountsPayableInfoVO.PayDate"),
						false, new DateRenderer()));
				// This column and the next pass true together with renderer and editor class
				// names, unlike every other column, which passes false or nothing.
				atts.add(HyperElementTable.createClientProperty("bb2.poNumber", WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.RTV"), true, null, MultiOrderRenderer.class.getName(), MultiOrderEditor.class.getName()));
				atts.add(HyperElementTable.createClientProperty("bb2.receiverNumber", WareHouseUtil.getString("RtvShipperListResult.RTVShipper"), true, null, MultiOrderRenderer.class.getName(), MultiOrderEditor.class.getName()));
				atts.add(HyperElementTable.createClientProperty(
						"bb2.buyer",
						PurchasingUtil.getString("PurchaseOrderItemListResult.Buyer")));
				atts.add(HyperElementTable.createClientProperty(
						"bb2.debitAccount",
						AccountingUtil.getString("APItemListResult.ACCT"), false, new ChartOfAccountRenderer()));
				atts.add(HyperElementTable.createClientProperty(
						"bb2.companyUnitId",
						AccountingUtil.getString("InvoiceItemListResult.CompanyUnit"), false, new CompanyUnitRenderer()));
				atts.add(HyperElementTable.createClientProperty(
						"bb2.status",
						AccountingUtil.getString("AccountsReceivableInfoVO.Status"), false, new StatusRenderer()));
				return atts;
			}

			@Override
			public String getHeaderTitle() {
				// Appends label and value for each criterion that isn't null per isNullObject;
				// with only vendor V100 and status OPEN set, the title is "DM", the vendor label,
				// "V100", the status label, "OPEN" joined by spaces, and account and company unit
				// never appear.
				String title = "DM";
				if (!ClientUtil.isNullObject(getAPNumber())) {
					title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.DM") + " "
							+ getAPNumber();
				}
				if (!ClientUtil.isNullObject(getVendorId())) {
					title += " " + AccountingUtil.getString("APHomePageByDateSearchPane.VendorID")
							+ " " + getVendorId();
				}
				if (!ClientUtil.isNullObject(getBuyer())) {
					title += " " + PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Buyer")
							+ " " + getBuyer();
				}
				if (!ClientUtil.isNullObject(getStatus())) {
					title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.Status") + " "
							+ getStatus();
				}
				if (!ClientUtil.isNullObject(getDateFrom())) {
					title += " " + GeneralUtil.getString("General.FromDateSemicolon") + " "
							+ ClientUtil.getDateLocalString(getDateFrom());
				}
				if (!ClientUtil.isNullObject(getDateTo())) {
					title += " " + GeneralUtil.getString("General.ToDateSemicolon") + " "
							+ ClientUtil.getDateLocalString(getDateTo());
				}
				return title;
			}
			@Override
			public ListUIInfoPane getInfoPane() {
				// Four labels are paired by position with the property keys SubTotal,
				// totalDiscount, totalTax and grandTotal, and "currency" is passed as a further
				// key.
				return new AbstractListUIInfoPane(new String[] {
						PurchasingUtil
								.getString("PurchaseOrderByDateInfoPane.SubTotal"),
						SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount"),
						PurchasingUtil
								.getString("PurchaseOrderByDateInfoPane.TotalTax"),
						PurchasingUtil
								.getString("PurchaseOrderByDateInfoPane.GrandTotal") },
						new String[] { "SubTotal",
								"totalDiscount",
								"totalTax",
								"grandTotal" },
						"currency");
			}
			@Override
			protected boolean hasInfoPane(){
				// Returning true makes the list show the totals pane built by getInfoPane.
				return true;
			}
			@Override
			public PrintPageEvents getPageEvent() throws Exception {
				// The same header title is used on each page, and onEndPage adds the totals table
				// after the superclass has drawn its own page content.
				return new PrintPageEvents(getHeaderTitle(), true) {
					@Override
					public void onEndPage(PdfWriter writer, Document document) {
						super.onEndPage(writer, document);
						Collection result = (Collection) getPrintTotalData();
						// Four columns match the four labels; the label row is centered, then the
						// alignment switches to right for the number rows that follow.
						PdfPTable table = new PdfPTable(4);
						table.setTotalWidth(document.right() - document.left());
						table.getDefaultCell().setHorizontalAlignment(
								Element.ALIGN_CENTER);
						table.addCell(TemplateGenerator.getPhraseFromText(
										StringUtil.removeLastColon(PurchasingUtil
												.getString("PurchaseOrderByDateInfoPane.SubTotal")),
										PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(
										StringUtil.removeLastColon(SalesUtil
												.getString("QuoteByDateInfoPane.TotalDiscount")),
										PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(
										StringUtil.removeLastColon(PurchasingUtil
												.getString("PurchaseOrderByDateInfoPane.TotalTax")),
										PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(
										StringUtil.removeLastColon(PurchasingUtil
												.getString("PurchaseOrderByDateInfoPane.GrandTotal")),
										PrintConstant.TITLE_FONT_8));
						table.getDefaultCell().setHorizontalAlignment(
								Element.ALIGN_RIGHT);
						
						TotalByDateResult total;
						
						// One row per TotalByDateResult; the result collection must not be null,
						// and the grand total cell is prefixed with that row's currency.
						for (Object o : result) {
							total = (TotalByDateResult) o;
							table.addCell(TemplateGenerator.getPhraseFromText(
											ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal()),
											PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(
											ClientUtil.getNumberStringWithTwoDigits(total.getTotalDiscount()),
											PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(
											ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax()),
											PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(
											total.getCurrency()
													+ " "
													+ ClientUtil.getNumberStringWithTwoDigits(total
															.getGrandTotal()),
											PrintConstant.VALUE_FONT_8));
						}

						// Rows 0 to -1 means all rows; the y position is the top of the body plus
						// the table height plus 4, so the table sits in the top margin that
						// getTopMargin reserves.
						table.writeSelectedRows(0, -1, document.left(),
								document.top() + table.getTotalHeight() + 4, writer
										.getDirectContent());
					}
				};
			}
			@Override
			public int getTopMargin(){
				Collection result = (Collection) getPrintTotalData();
				int row = result.size();
				int move = 0;
				// Reserves 12 points per totals row plus one for the label row: 2 totals give 12
				// times 3, which is 36, and the margin becomes the superclass margin plus 36 plus
				// 4; with no totals only the 4 is added.
				if(row != 0){
					move += 12*(row+1);
				}
				return super.getTopMargin() + move + 4;
			}
			@Override
			public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception
			{
				Collection result = (Collection) data;
				// Output starts at column 2, with one label row and then one row per total;
				// starting at row 10 with 2 totals, labels go to row 10, values to rows 11 and 12,
				// and 13 is returned as the next free row.
				int i = 2;
				worker.addXLSCell(StringUtil.removeLastColon(
								PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal")),
								currentRow, i++, sheet);
				worker.addXLSCell(StringUtil.removeLastColon(
								SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount")),
								currentRow, i++, sheet);
				worker.addXLSCell(StringUtil.removeLastColon(
								PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")),
								currentRow, i++, sheet);
				worker.addXLSCell(StringUtil.removeLastColon(
								PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")),
								currentRow, i++, sheet);
				currentRow++;
				
				Iterator it = result.iterator();
				TotalByDateResult total;
				while (it.hasNext())
				{
					total = (TotalByDateResult) it.next();
					// The column is reset for each total so that every value row lines up under
					// the labels.
					i = 2;
					worker.addXLSCell(total.getSubTotal(), currentRow, i++, sheet);
					worker.addXLSCell(total.getTotalDiscount(), currentRow, i++, sheet);
					worker.addXLSCell(total.getTotalTax(), currentRow, i++, sheet);
					// Subtotal, discount and tax are passed as they come, but the grand total is
					// written as text joining the currency and the two-digit number.
					worker.addXLSCell(total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()), currentRow, i++, sheet);
					currentRow++;
				}
				return currentRow;
			}			
		};
		// The caller gets a UI bound to this pane's inputs, so a later search with changed inputs
		// reads the new values.
		return ui;

	}

}
