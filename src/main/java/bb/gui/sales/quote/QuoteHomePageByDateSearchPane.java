/*
 * Builds a twelve-field search form for quote items and returns a list UI that runs the search.
 * The filters are date range, quote number, customer RFQ, part, customer, included and excluded
 * IDs, salesman, status and currency. The anonymous QuoteItemListUI reads each criterion back
 * through getValue by position, so the order of the constructor's label and component arrays fixes
 * the index every getter uses. The row query, the total count and the totals query all pass the
 * same eleven criteria, read again on each call. Per-currency totals appear in an info pane, above
 * each printed PDF page and below the rows of a spreadsheet export.
 */
package bb.gui.sales.quote;

import bb.common.PartPK;
import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.ListUIInfoPane;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

/**
 * <p/>
 * Sales Module Home Page QT Search By Date/QT/PartPK panel.
 * 
 */
public class QuoteHomePageByDateSearchPane extends HomePageMultiRowSearchPane {

	/**
	 * Labels and components are paired by position: 0 and 1 are the date pickers, 4 and 5 are the
	 * part number and type, and 6, 7 and 8 are the three address pickers. The status combo at
	 * index 10 can only be set after super has built the form, and it starts on OPEN rather than
	 * ALL.
	 */
	public QuoteHomePageByDateSearchPane() {
		super(new String[] { SalesUtil.getString("QuoteHomePageByDateSearchPane.From"),
				SalesUtil.getString("QuoteHomePageByDateSearchPane.To"),
				SalesUtil.getString("QuoteHomePageByDateSearchPane.QT"),
				SalesUtil.getString("QuoteHomePageByDateSearchPane.CustomerRFQ"),
				SalesUtil.getString("QuoteHomePageByDateSearchPane.PartNumber"),
				SalesUtil.getString("QuoteHomePageByPNSearchPane.Type"),
				SalesUtil.getString("QuoteHomePageByDateSearchPane.CustomerID"),
				SalesUtil.getString("SalesOrderHomePageByDateSearchPane.IncludeID"),
				SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ExcludeID"),
				SalesUtil.getString("QuoteHomePageByDateSearchPane.Salesman"),
				SalesUtil.getString("QuoteHomePageByDateSearchPane.Status"),
				SalesUtil.getString("QuoteHomePageByDateSearchPane.Currency") },
				new JComponent[] { new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new JTextField(),
						new JTextField(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(),
						new AddressBrowserPickPane(),
						new AddressBrowserPickPane(true),
						new AddressBrowserPickPane(true),
						new JTextField(), new GeneralStatusComboBox(new String[] { "OPEN", "NOT REVIEWED", "CLOSED",
								"ALL" }), new CurrencyComboBox() },
				SalesUtil.getString("QuoteHomePageByDateSearchPane.2SearchQTbyQTDate"));
		((JComboBox) getInputComponent(10)).setSelectedItem("OPEN");
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// Each criterion getter calls getValue at the moment it is used, so every server call sees
		// the same values for the same form state.
		QuoteItemListUI ui = new QuoteItemListUI() {

			{
				// This instance initializer removes the quick search pane, so the list is driven
				// only by the form's criteria, and no quick-search methods are overridden here.
				getOperationPane().deleteQuickSearchPane();
			}

			private Date getFromDate() {
				return (Date) getValue(0);
			}

			private Date getToDate() {
				return (Date) getValue(1);
			}

			private String getQtNumber() {
				return (String) getValue(2);
			}

			private String getCustomerRFQNumber() {
				return (String) getValue(3);
			}

			// Builds a new PartPK from the part number at index 4 and the type at index 5 on every
			// call, so callers never share one instance.
			private PartPK getPartPk() {
				return new PartPK((String) getValue(4), (String) getValue(5));
			}

			private String getCustomerID() {
				return (String) getValue(6);
			}

			// Joins the picked IDs at index 7 with commas, for example {"A","B","C"} gives
			// "A,B,C". A null or empty array gives "". Because the check is on the text built so
			// far, a leading empty item adds no comma: {"", "B"} gives "B".
			private String getIncludeIDs() {
				String[] includeIDs = (String[]) getValue(7);
				String includeID = "";
				if (includeIDs == null || includeIDs.length == 0) {
					return "";
				}

				for (String item : includeIDs) {
					if (includeID.isEmpty()) {
						includeID = item;
					} else {
						includeID += "," + item;
					}
				}

				return includeID;
			}

			// Same joining rule as getIncludeIDs, applied to the exclude picker at index 8.
			private String getExcludeIDs() {
				String[] excludeIDs = (String[]) getValue(8);
				String excludeID = "";
				if (excludeIDs == null || excludeIDs.length == 0) {
					return "";
				}

				for (String item : excludeIDs) {
					if (excludeID.isEmpty()) {
						excludeID = item;
					} else {
						excludeID += "," + item;
					}
				}

				return excludeID;
			}

			private String getSalesman() {
				return (String) getValue(9);
			}

			private String getStatus() {
				return (String) getValue(10);
			}

			private String getCurrency() {
				return (String) getValue(11);
			}

			// Fetches one page of rows, starting at firstIndex and at most maxLength long. The
			// criteria must stay in step with getTotalCount so that paging agrees with the count.
			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return SalesServerActionManager.getInstance().findQuoteItemByDate(getPartPk(), getQtNumber(),
						getCustomerRFQNumber(), getCustomerID(), getIncludeIDs(), getExcludeIDs(), getSalesman(),
						getFromDate(), getToDate(), getStatus(), getCurrency(), firstIndex, maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getQuoteItemCountByDate(getPartPk(), getQtNumber(),
						getCustomerRFQNumber(), getCustomerID(), getIncludeIDs(), getExcludeIDs(), getSalesman(),
						getFromDate(), getToDate(), getStatus(), getCurrency());
			}

			// Appends each criterion that is not null to the base title, so quote Q1 with status
			// OPEN gives the base title, then " Quote Q1", then " Status OPEN". Status ALL is left
			// out, and customer RFQ and currency never appear.
			@Override
			public String getHeaderTitle() {
				String title = SalesUtil.getString("QuoteHomePageByDateSearchPane.QuoteItems");
				if (!ClientUtil.isNullObject(getQtNumber())) {
					title += (" " + SalesUtil.getString("QuoteHomePageByDateSearchPane.Quote") + " " + getQtNumber());
				}
				if (!ClientUtil.isNullObject(getPartPk().getPartNumber())) {
					title += (" " + SalesUtil.getString("QuoteHomePageByDateSearchPane.Part") + " " + getPartPk()
							.getPartNumber());
				}
				if (!ClientUtil.isNullObject(getCustomerID())) {
					title += (" " + SalesUtil.getString("QuoteHomePageByDateSearchPane.CustID") + " " + getCustomerID());
				}
				if (!ClientUtil.isNullObject(getIncludeIDs())) {
					title += (" " + SalesUtil.getString("QuoteHomePageByDateSearchPane.Include") + " " + getIncludeIDs());
				}
				if (!ClientUtil.isNullObject(getExcludeIDs())) {
					title += (" " + SalesUtil.getString("QuoteHomePageByDateSearchPane.Exclude") + " " + getExcludeIDs());
				}
				if (!ClientUtil.isNullObject(getSalesman())) {
					title += (" " + SalesUtil.getString("QuoteHomePageByDateSearchPane.Salesman") + " " + getSalesman());
				}
				if (!ClientUtil.isNullObject(getFromDate())) {
					title += (" " + SalesUtil.getString("QuoteHomePageByDateSearchPane.From") + " " + ClientUtil
							.getDateLocalString(getFromDate()));
				}
				if (!ClientUtil.isNullObject(getToDate())) {
					title += (" " + SalesUtil.getString("QuoteHomePageByDateSearchPane.To") + " " + ClientUtil
							.getDateLocalString(getToDate()));
				}
				if (!ClientUtil.isNullObject(getStatus()) && !"ALL".equals(getStatus())) {
					title += (" " + SalesUtil.getString("QuoteHomePageByDateSearchPane.Status") + " " + getStatus());
				}

				return title;
			}

			// The four labels pair by position with the four data keys, and "currency" is passed
			// as the last argument.
			@Override
			public ListUIInfoPane getInfoPane() {
				return new AbstractListUIInfoPane(new String[] { PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal"),
						SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount"),
						PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax"),
						PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal"), }, new String[] {
						"subTotal@p", "totalDiscount@p", "totalTax@p", "grandTotal@p" }, "currency");
			}

			// Returns the totals for the same criteria as the rows. The PDF page event and
			// getTopMargin both read them back through getPrintTotalData.
			@Override
			public Object getInfoPaneData() throws ServerActionException {
				return SalesServerActionManager.getInstance().findQuoteTotalByDateResults(getPartPk(), getQtNumber(),
						getCustomerRFQNumber(), getCustomerID(), getIncludeIDs(), getExcludeIDs(), getSalesman(),
						getFromDate(), getToDate(), getStatus(), getCurrency());
			}

			@Override
			protected boolean hasInfoPane() {
				return true;
			}

			// The page title comes from getHeaderTitle, and at the end of each page a totals table
			// is drawn over the page header area.
			@Override
			public PrintPageEvents getPageEvent() throws Exception {
				return new PrintPageEvents(getHeaderTitle(), true) {
					@Override
					public void onEndPage(PdfWriter writer, Document document) {
						super.onEndPage(writer, document);
						Collection<TotalByDateResult> result = (Collection<TotalByDateResult>) getPrintTotalData();
						// Four columns, one for each header cell below, so every TotalByDateResult
						// fills exactly one row.
						PdfPTable table = new PdfPTable(4);
						table.setTotalWidth(document.right() - document.left());
						table.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);// set
																							// align
																							// of
																							// cell
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
								.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal")),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
								.removeLastColon(SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount")),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
								.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
								.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")),
								PrintConstant.TITLE_FONT_8));
						// Header cells are centred, and the default alignment then switches to
						// right for the number cells that follow.
						table.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);// set
																							// align
																							// of
																							// cell
						for (TotalByDateResult total : result) {
							table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getPrice(ClientUtil
									.getNumberStringWithTwoDigits(total.getSubTotal())), PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getPrice(ClientUtil
									.getNumberStringWithTwoDigits(total.getTotalDiscount())),
									PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getPrice(ClientUtil
									.getNumberStringWithTwoDigits(total.getTotalTax())), PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency()
									+ " "
									+ PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total
											.getGrandTotal())), PrintConstant.VALUE_FONT_8));
						}
						// Writes every row (0 to -1). The y position is document.top() plus the
						// table height plus 4, which places the table's top edge above the body,
						// inside the space added by getTopMargin.
						table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 4,
								writer.getDirectContent());
					}
				};
			}

			@Override
			public int getTopMargin() {
				// Counts the totals rows from the same print data that onEndPage draws.
				int row = ((Collection) getPrintTotalData()).size();
				int move = 0;
				// With two currencies, row is 2, so move is 12 * 3 = 36 and the margin becomes
				// super + 40. With no totals, only the extra 4 is added.
				if (row != 0) {
					// room for the totals header row plus one row per currency
					move += 12 * (row + 1);
				}
				return super.getTopMargin() + move + 4;
			}

			@Override
			public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker)
					throws Exception {
				// Writes a header row and then one row per total, starting at column 2. Subtotal
				// spans the merged columns 2 and 3, then discount is in 4, tax in 5 and grand
				// total in 6. Returns the next free row, so with two totals and currentRow 10 it
				// returns 13.
				Collection result = (Collection) data;
				int i = 2;
				sheet.mergeCells(i, currentRow, i + 1, currentRow);// i
																	// from
																	// 2
				worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil
						.getString("PurchaseOrderByDateInfoPane.SubTotal")), currentRow, i, sheet);
				i += 2;
				worker.addXLSCell(
						StringUtil.removeLastColon(SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount")),
						currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil
						.getString("PurchaseOrderByDateInfoPane.TotalTax")), currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil
						.getString("PurchaseOrderByDateInfoPane.GrandTotal")), currentRow, i, sheet);
				currentRow++;

				for (Iterator it = result.iterator(); it.hasNext();) {
					TotalByDateResult total = (TotalByDateResult) it.next();
					i = 2;
					sheet.mergeCells(i, currentRow, i + 1, currentRow);
					// Subtotal, discount and tax are written from the value's toString, while the
					// grand total below uses the two-digit formatter and the currency prefix.
					worker.addXLSCell(PermissionPanel.getPrice(total.getSubTotal().toString()), currentRow, i, sheet);
					i += 2;
					worker.addXLSCell(PermissionPanel.getPrice(total.getTotalDiscount().toString()), currentRow, i,
							sheet);
					i++;
					worker.addXLSCell(PermissionPanel.getPrice(total.getTotalTax().toString()), currentRow, i, sheet);
					i++;
					worker.addXLSCell(
							total.getCurrency()
									+ " "
									+ PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total
											.getGrandTotal())), currentRow, i, sheet);
					i++;
					currentRow++;
				}
				return currentRow;
			}
		};
		return ui;

	}
}
