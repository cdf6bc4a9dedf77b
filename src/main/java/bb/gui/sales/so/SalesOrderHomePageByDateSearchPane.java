/*
 * Builds a seventeen-filter search form. On search, it creates a sales order item list whose
 * queries read those filters back by position. The list makes three server calls with the same
 * filter arguments: one for a page of items, one for the total item count, and one for the total
 * rows shown in its info pane. Those total rows also feed the table drawn at the top of every
 * printed PDF page and the rows written in the spreadsheet export. The print header title names
 * each filter that holds a value.
 */
package bb.gui.sales.so;

import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.base.ProjectComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.IncotermComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

/**
 * Search pane for sales order items by date. The label array and the
 * component array are parallel. The position of each entry is the index passed to getValue()
 * below, so inserting or reordering a field shifts every later getter.
 */
public class SalesOrderHomePageByDateSearchPane extends HomePageMultiRowSearchPane {

	/**
	 * The from-date starts at ClientUtil.getMonthFirstDay() and the to-date starts empty. The
	 * status choices include ALL alongside OPEN, NOT REVIEWED and CLOSED.
	 */
	public SalesOrderHomePageByDateSearchPane() {
		// Label i names component i. For example, index 7 is a plain text field labelled State,
		// read back by getState as a String, and index 15 is the company unit/account picker read
		// by getCompanyUnit and getAccountNumber.
		super(
				new String[] {
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.DateType"), //$NON-NLS-1$
						GeneralUtil.getString("General.FromDateSemicolon"), //$NON-NLS-1$
						GeneralUtil.getString("General.ToDateSemicolon"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.PartNumber"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.PartType"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.IncludeID"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ExcludeID"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.State"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Salesman"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ProjectName"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Status"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Currency"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ProductCode"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.CommodityCode"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.SalesCode"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ACCT"), //$NON-NLS-1$
						SalesUtil.getString("QuoteUIGeneralPane.Incoterm") }, //$NON-NLS-1$
				new JComponent[] {
						new DateTypeComboBox(
								new String[] {"SHIP DATE", "SO DATE", "ARRIVAL DATE", "ORIGINAL SHIP DATE"}), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(), new AddressBrowserPickPane(true),
						new AddressBrowserPickPane(true), new JTextField(), new JTextField(), new ProjectComboBox(),
						new GeneralStatusComboBox(new String[] { "OPEN", //$NON-NLS-1$
								"NOT REVIEWED", "CLOSED", //$NON-NLS-1$ //$NON-NLS-2$
								"ALL" }), //$NON-NLS-1$
						new CurrencyComboBox(), new JTextField(), new JTextField(), new JTextField(),
						new CompanyUnitAccountPickPane(), new IncotermComboBox() },
				SalesUtil.getString("SalesOrderHomePageByDateSearchPane.2SearchSObyDate"));
	}

	/**
	 * A pane preset with the given filters, for searches started from other screens; null
	 * values leave a field empty.
	 */
	public SalesOrderHomePageByDateSearchPane(Date from, Date to, String partNumber, String partType,
			String status, String dateType) {
		// Only indices 0 to 4 and 10 are preset here; every other filter keeps the default given
		// by the no-argument constructor.
		this();
		setValueAt(0, dateType);
		setValueAt(1, from);
		setValueAt(2, to);
		setValueAt(3, partNumber);
		setValueAt(4, partType);
		setValueAt(10, status);
	}

	/**
	 * As above, searching only the orders of one customer ID.
	 */
	public SalesOrderHomePageByDateSearchPane(Date from, Date to, String partNumber, String partType,
			String status, String dateType, String customerId) {
		this(from, to, partNumber, partType, status, dateType);
		// Index 5 is the include-ID pick pane. It is given a String array, the type getIncludeID
		// casts it to, so one customer ID becomes a one-element list.
		setValueAt(5, new String[] { customerId });
	}

	/**
	 * Each call creates a new anonymous list. Its private getters are invoked by every query
	 * method, rather than being stored in fields.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		SalesOrderItemListUI ui = new SalesOrderItemListUI(false) {
			
			private String getDateType() {
				return (String) getValue(0);
			}

			private Date getFromDate() {
				return (Date) getValue(1);
			}

			private Date getToDate() {
				return (Date) getValue(2);
			}

			private String getPartNumber() {
				return (String) getValue(3);
			}

			private String getPartType() {
				return (String) getValue(4);
			}

			// Joins the picked IDs with commas and no spaces: {"C1","C2","C3"} gives "C1,C2,C3", a
			// single ID gives just that ID, and null or an empty array gives "".
			private String getIncludeID() {
				String[] ids = (String[]) getValue(5);
				if (ids == null || ids.length == 0)
					return ""; //$NON-NLS-1$
				String includeIds = ""; //$NON-NLS-1$
				for (int i = 0; i < ids.length; i++) {
					includeIds += ids[i];
					if (i < ids.length - 1)
						includeIds += ","; //$NON-NLS-1$
				}
				return includeIds;
			}

			// Same joining as getIncludeID, applied to index 6. Its local variable keeps the name
			// includeIds.
			private String getExcludeID() {
				String[] ids = (String[]) getValue(6);
				if (ids == null || ids.length == 0)
					return ""; //$NON-NLS-1$
				String includeIds = ""; //$NON-NLS-1$
				for (int i = 0; i < ids.length; i++) {
					includeIds += ids[i];
					if (i < ids.length - 1)
						includeIds += ","; //$NON-NLS-1$
				}
				return includeIds;
			}

			private String getState() {
				return (String) getValue(7);
			}

			private String getSalesman() {
				return (String) getValue(8);
			}

			private String getProject() {
				return (String) getValue(9);
			}

			private String getStatus() {
				return (String) getValue(10);
			}

			private String getCurrency() {
				return (String) getValue(11);
			}

			private String getProductCode() {
				return (String) getValue(12);
			}

			private String getCommodityCode() {
				return (String) getValue(13);
			}

			private String getSalesCode() {
				return (String) getValue(14);
			}

			// Index 15 holds a String array with the company unit at [0] and the account at [1].
			// When nothing is picked, both getters return "" rather than null.
			private String getAccountNumber() {
				return getValue(15) == null ? "" : ((String[]) getValue(15))[1]; //$NON-NLS-1$
			}

			private String getCompanyUnit() {
				return getValue(15) == null ? "" : ((String[]) getValue(15))[0]; //$NON-NLS-1$
			}
			
			// This pane has no on-hold filter, so held and not held orders are both listed.
			private boolean getHold() {
				return false;
			}

			// The map holds only the incoterm key and goes as the last filter argument to all
			// three server calls.
			private Map getMap() {
				Map map = new HashMap();
				map.put("incoterm", (String)getValue(16));
				return map;
			}

			// The five labels pair by position with the five data keys, and "currency" is passed
			// alongside them.
			@Override
			public ListUIInfoPane getInfoPane() {
				return new AbstractListUIInfoPane(new String[] {
						PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal"), //$NON-NLS-1$
						SalesUtil.getString("SalesOrderByDateInfoPane.TotalShipped"), //$NON-NLS-1$
						PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalOpen"), //$NON-NLS-1$
						PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax"), //$NON-NLS-1$
						PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal") }, //$NON-NLS-1$
						new String[] {
								"SubTotal@P", //$NON-NLS-1$
								"totalRecOrShip@p", //$NON-NLS-1$
								"totalOpen@P", //$NON-NLS-1$
								"totalTax@p", //$NON-NLS-1$
								"grandTotal@P" //$NON-NLS-1$
						}, "currency"); //$NON-NLS-1$
			}

			// Takes the same arguments in the same order as queryFromServer and getTotalCount,
			// minus paging. This includes the empty third argument and the null before getMap, so
			// changing one filter means changing all three calls.
			public Object getInfoPaneData() throws ServerActionException {
				return SalesServerActionManager.getInstance().findSoTotalByDateResults(getPartNumber(), getPartType(),
						"", getIncludeID(), getExcludeID(), getSalesman(), getStatus(), getProductCode(), //$NON-NLS-1$
						getCommodityCode(), getProject(), getDateType(), getFromDate(), getToDate(), getCurrency(),
						getSalesCode(), getAccountNumber(), getCompanyUnit(),getHold(),getState(),null,getMap());
			}

			@Override
			protected boolean hasInfoPane() {
				return true;
			}

			protected String getConfFileName() {
				return "SalesOrderByDate.xml"; //$NON-NLS-1$
			}

			// firstIndex and maxLength select the page of item rows to fetch.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return SalesServerActionManager.getInstance().findSalesOrderItemsByDate(getPartNumber(), getPartType(),
						"", getIncludeID(), getExcludeID(), getSalesman(), getStatus(), getProductCode(), //$NON-NLS-1$
						getCommodityCode(), getProject(), getDateType(), getFromDate(), getToDate(), getCurrency(),
						getSalesCode(), getAccountNumber(), getCompanyUnit(), getHold(),getState(),null,getMap(),firstIndex, maxLength);
			}

			// Uses the identical filters, so the count matches the rows queryFromServer can page
			// through.
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getSalesOrderItemsCountByDate(getPartNumber(), getPartType(),
						"", getIncludeID(), getExcludeID(), getSalesman(), getStatus(), getProductCode(), //$NON-NLS-1$
						getCommodityCode(), getProject(), getDateType(), getFromDate(), getToDate(), getCurrency(),
						getSalesCode(), getAccountNumber(), getCompanyUnit(), getHold(),getState(),null,getMap());
			}

			@Override
			public PrintPageEvents getPageEvent() throws Exception {
				// Captured so the anonymous page event can reach this list's getPrintTotalData.
				final SalesOrderItemListUI self = this;
				return new PrintPageEvents(getHeaderTitle(), true) {
					@Override
					public void onEndPage(PdfWriter writer, Document document) {
						super.onEndPage(writer, document);
						// Runs at the end of every page, so the totals table is repeated on each
						// printed page.
						Collection result = (Collection) self.getPrintTotalData();
						// The table has five columns, matching the info pane. The first row holds
						// centred headings, then each total entry adds one right-aligned row; its
						// grand total cell is the currency, a space, then the amount.
						PdfPTable table = new PdfPTable(5);
						// The table spans the full content width of the page.
						table.setTotalWidth(document.right() - document.left());
						table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
						table.addCell(TemplateGenerator.getPhraseFromText(
								StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal")), //$NON-NLS-1$
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
								SalesUtil.getString("SalesOrderByDateInfoPane.TotalShipped")), //$NON-NLS-1$
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(
								StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalOpen")), //$NON-NLS-1$
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(
								StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")), //$NON-NLS-1$
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
								PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")), //$NON-NLS-1$
								PrintConstant.TITLE_FONT_8));
						table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
						for (Iterator iter = result.iterator(); iter.hasNext();) {
							TotalByDateResult total = (TotalByDateResult) iter.next();
							table.addCell(TemplateGenerator.getPhraseFromText(
									PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal())),
									PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(
									PermissionPanel.getPrice(
											ClientUtil.getNumberStringWithTwoDigits(total.getTotalRecOrShip())),
									PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(
									PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getTotalOpen())),
									PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(
									PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax())),
									PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " + //$NON-NLS-1$
									PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())),
									PrintConstant.VALUE_FONT_8));
						}

						// totals are drawn above the content area, in the space reserved by getTopMargin()
						table.writeSelectedRows(0, -1, document.left(),
								document.top() + table.getTotalHeight() + 4,
								writer.getDirectContent());
					}
				};
			}

			// With two total rows, row is 2 and move is 12 * 3 = 36, so the margin is super + 40.
			// With no totals, move stays 0 but 4 is still added.
			public int getTopMargin() {
				int row = ((Collection) getPrintTotalData()).size();
				int move = 0;
				if (row != 0)move += 12 * (row + 1);

				return super.getTopMargin() + move + 4;
			}

			// Headings go in columns 2, 4, 5 and 6, and in 7 merged with 8; column 3 is skipped.
			// Starting at row 10 with two totals, the headings fill row 10, the totals fill rows
			// 11 and 12, and 13 is returned as the next free row. The first four amounts are
			// written from toString of the raw values, while the grand total is formatted to two
			// digits.
			public int printTotalXLS(int currentRow,WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
				Collection result = (Collection)data;
				int i = 2;
				worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal")), currentRow, i, sheet); //$NON-NLS-1$
				
				i+=2;
				worker.addXLSCell(StringUtil.removeLastColon(SalesUtil.getString("SalesOrderByDateInfoPane.TotalShipped")), currentRow, i, sheet); //$NON-NLS-1$
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalOpen")), currentRow, i, sheet); //$NON-NLS-1$
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")), currentRow, i, sheet); //$NON-NLS-1$
				i++;
				// Columns 7 and 8 are merged for the grand total heading, matching the merge made
				// on every total row.
				sheet.mergeCells(i, currentRow, i + 1, currentRow);
				worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")), currentRow, i, sheet); //$NON-NLS-1$
				currentRow++;
				for (Iterator iter = result.iterator(); iter.hasNext();) {
					TotalByDateResult total = (TotalByDateResult) iter.next();
					i = 2;
					worker.addXLSCell(PermissionPanel.getPrice(total.getSubTotal().toString()), currentRow, i, sheet);
					i+=2;
					worker.addXLSCell(PermissionPanel.getPrice(total.getTotalRecOrShip().toString()), currentRow, i, sheet);
					i++;
					worker.addXLSCell(PermissionPanel.getPrice(total.getTotalOpen().toString()), currentRow, i, sheet);
					i++;
					worker.addXLSCell(PermissionPanel.getPrice(total.getTotalTax().toString()), currentRow, i, sheet);
					i++;
					sheet.mergeCells(i, currentRow, i + 1, currentRow);
					worker.addXLSCell(total.getCurrency() + " " + //$NON-NLS-1$
							PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())),
							currentRow, i, sheet);
					// This step has no effect on the next row, because i is reset to 2 at the
					// start of each iteration.
					i++;
					currentRow++;
				}
				return currentRow;
			}
			
			// Starts from the base title and appends a space, the filter's label and its value for
			// each filter that isNullObject does not reject. Only the filters tested here appear;
			// state, commodity code and incoterm do not.
			public String getHeaderTitle() {
				String title = SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Title");
				// The date type and status are shown through their combo boxes' display strings,
				// and dates in the local date format.
				if (!ClientUtil.isNullObject(getDateType()))
					title += " " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.DateType")
							+ DateTypeComboBox.getI18nString(getDateType());
				if (!ClientUtil.isNullObject(getFromDate()))
					title += " " + GeneralUtil.getString("General.FromDateSemicolon")
							+ ClientUtil.getDateLocalString(getFromDate());
				if (!ClientUtil.isNullObject(getToDate()))
					title += " " + GeneralUtil.getString("General.ToDateSemicolon")
							+ ClientUtil.getDateLocalString(getToDate());
				if (!ClientUtil.isNullObject(getPartNumber()))
					title += " " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.PartNumber") + getPartNumber();
				if (!ClientUtil.isNullObject(getPartType()))
					title += " " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.PartType") + getPartType();
				if (!ClientUtil.isNullObject(getIncludeID()))
					title += " " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.IncludeID") + getIncludeID();
				if (!ClientUtil.isNullObject(getExcludeID()))
					title += " " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ExcludeID") + getExcludeID();
				if (!ClientUtil.isNullObject(getSalesman()))
					title += " " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Salesman") + getSalesman();
				if (!ClientUtil.isNullObject(getProject()))
					title += " " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ProjectName") + getProject();
				if (!ClientUtil.isNullObject(getStatus()))
					title += " " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Status")
							+ GeneralStatusComboBox.getLabelString(getStatus());
				if (!ClientUtil.isNullObject(getCurrency()))
					title += " " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Currency") + getCurrency();
				if (!ClientUtil.isNullObject(getProductCode()))
					title += " " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ProductCode") + getProductCode();
				if (!ClientUtil.isNullObject(getSalesCode()))
					title += " " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.SalesCode") + getSalesCode();
				// The test is on the account alone, but the text joins unit and account with a
				// dot; unit 2 and account 1200 give "2.1200".
				if (!ClientUtil.isNullObject(getAccountNumber()))
					title += " " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ACCT") + getCompanyUnit() + "." //$NON-NLS-1$ //$NON-NLS-2$
							+ getAccountNumber();
				return title;
			}
		};
		return ui;
	}
}
