/*
 * Lists past-due accounts receivable for one customer, picked on the home page, with an option to
 * count credit memos. The constructor builds two search rows, an address picker and a check box.
 * getSearchResultUI returns an anonymous ARInvoiceListUI that reads those two values at query
 * time. It uses them for the count, the paged rows and the per-currency money totals. The same
 * totals are drawn into the top margin of each printed PDF page and appended below the rows in a
 * spreadsheet export.
 */
package bb.gui.acc.ar;

import bb.common.AccountingTotalMoneyResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import jxl.write.WritableSheet;

public class ARHomePageDueByVendorSearchPane extends HomePageMultiRowSearchPane {

	public ARHomePageDueByVendorSearchPane() {
		// Row labels and components are paired by position, so index 0 is the customer picker and
		// index 1 is the credit-memo check box; getValue(0) and getValue(1) below rely on this
		// order.
		super(new String[] { AccountingUtil
				.getString("ARHomepageByArpSearchPane.CustomerID"),
				AccountingUtil
						.getString("ARHomepageSearchSalesTaxByShippedDate.IncludeCM") }, // $NON-NLS-1$
				new JComponent[] { new AddressBrowserPickPane(),
						new JCheckBox() }, AccountingUtil
						.getString("ARHomePageDueSearchPane.SearchButton")); // $NON-NLS-1$
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		ARInvoiceListUI ui = new ARInvoiceListUI() {
			/**
			 * @return Returns the inputValue.
			 */
			public String getInputValue() {
				// The value of row 0 is read on every call rather than cached, so each count, page
				// or total query uses what the picker holds at that moment.
				return (String) getValue(0);
			}

			public boolean isIncludeCM() {
				return ((Boolean) getValue(1)).booleanValue();
			}

			// Sends the same customer and credit-memo flag as queryFromServer, so the count and
			// the pages describe one result set.
			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.getPastDueARsCountByVendor(getInputValue(),
								isIncludeCM());
			}

			// Fetches one page of length rows starting at firstIndex; paging is driven by the list
			// UI using getTotalCount.
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.findPastDueARsByVendor(getInputValue(), isIncludeCM(),
								firstIndex, length);
			}

			// Returns the server's per-currency money totals for the same filter; they are shown
			// in the info pane.
			public Object getInfoPaneData() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.getPastDueARsTotalMoneyByVendor(getInputValue(),
								isIncludeCM());
			}

			public String getHeaderTitle() {
				return AccountingUtil
						.getString("ARHomePageDueSearchPane.Title"); //$NON-NLS-1$
			}

			public PrintPageEvents getPageEvent() throws Exception {
				// The end-of-page handler runs after each PDF page, so the totals table repeats on
				// every page.
				PrintPageEvents event = new PrintPageEvents(null, true) {
					public void onEndPage(PdfWriter writer, Document document) {
						super.onEndPage(writer, document);

						try {
							// Three columns: a row of headings (paid, due, grand total), then one
							// row per currency.
							PdfPTable table = new PdfPTable(3);
							table.setTotalWidth(document.right()
									- document.left());
							table
									.getDefaultCell()
									.setHorizontalAlignment(
											com.lowagie.text.Element.ALIGN_CENTER);
							table
									.addCell(TemplateGenerator
											.getPhraseFromText(
													StringUtil
															.removeLastColon(AccountingUtil
																	.getString("ARPastDueListUIInfoPane.TotalPaid")),
													PrintConstant.TITLE_FONT_8));
							table
									.addCell(TemplateGenerator
											.getPhraseFromText(
													StringUtil
															.removeLastColon(AccountingUtil
																	.getString("ARPastDueListUIInfoPane.TotalDue")),
													PrintConstant.TITLE_FONT_8));
							table
									.addCell(TemplateGenerator
											.getPhraseFromText(
													StringUtil
															.removeLastColon(AccountingUtil
																	.getString("ARPastDueListUIInfoPane.GrandTotal")),
													PrintConstant.TITLE_FONT_8));

							// If the print data is null or empty, only the heading row is written.
							Collection<AccountingTotalMoneyResult> result = (Collection<AccountingTotalMoneyResult>) getPrintTotalData();
							if (result != null && result.size() > 0) {
								table
										.getDefaultCell()
										.setHorizontalAlignment(
												com.lowagie.text.Element.ALIGN_RIGHT);
								// Each currency gives three cells of the form "currency amount"
								// with two decimals, for example "USD 120.50", right-aligned
								// unlike the centred headings.
								for (AccountingTotalMoneyResult total : result) {
									table
											.addCell(TemplateGenerator
													.getPhraseFromText(
															total.getCurrency()
																	+ " " + ClientUtil.getNumberStringWithTwoDigits(total //$NON-NLS-1$
																			.getTotalPaid()),
															PrintConstant.VALUE_FONT_8));
									table
											.addCell(TemplateGenerator
													.getPhraseFromText(
															total.getCurrency()
																	+ " " + ClientUtil.getNumberStringWithTwoDigits(total //$NON-NLS-1$
																			.getAmountDue()),
															PrintConstant.VALUE_FONT_8));
									table
											.addCell(TemplateGenerator
													.getPhraseFromText(
															total.getCurrency()
																	+ " " + ClientUtil.getNumberStringWithTwoDigits(total //$NON-NLS-1$
																			.getGrandTotal()),
															PrintConstant.VALUE_FONT_8));
								}
							}

							// Rows 0 to -1 write every row; the top edge is placed at top + height
							// + 10, so the table's bottom sits 10 units above the content area,
							// inside the top margin.
							table
									.writeSelectedRows(
											0,
											-1,
											document.left(),
											document.top()
													+ table.getTotalHeight()
													+ 10, writer
													.getDirectContent());
						} catch (Exception e) {
							// onEndPage cannot throw checked exceptions, so any failure is shown
							// to the user and the page is finished without the table.
							ClientUtil.showException(e);
						}
					}
				};

				return event;
			}

			// A fixed top margin of 150 is returned.
			public int getTopMargin() {
				return 150;
			}

			// Writes the totals block into the sheet, starting at column 2, and returns the first
			// row after it so the caller can go on writing.
			public int printTotalXLS(int currentRow, WritableSheet sheet,
					Object data, PrintJobSwingWorker worker) throws Exception {
				Collection result = (Collection) data;
				int i = 2;

				// The heading row goes one row below currentRow. For example, currentRow 10 with
				// two currencies puts headings on row 11 and values on rows 12 and 13, and returns
				// 14.
				currentRow++;
				worker
						.addXLSCell(
								StringUtil
										.removeLastColon(AccountingUtil
												.getString("ARAgingInvoiceByIdListUI.Currency")),
								currentRow, i, sheet);
				i++;
				worker
						.addXLSCell(
								StringUtil
										.removeLastColon(AccountingUtil
												.getString("ARPastDueListUIInfoPane.TotalPaid")),
								currentRow, i, sheet);
				i++;
				worker
						.addXLSCell(
								StringUtil
										.removeLastColon(AccountingUtil
												.getString("ARPastDueListUIInfoPane.TotalDue")),
								currentRow, i, sheet);
				i++;
				worker
						.addXLSCell(
								StringUtil
										.removeLastColon(AccountingUtil
												.getString("ARHomePageByDateSearchPane.GrandTotal")),
								currentRow, i, sheet);
				currentRow++;
				for (Iterator it = result.iterator(); it.hasNext();) {
					AccountingTotalMoneyResult total = (AccountingTotalMoneyResult) it
							.next();

					// The column is reset to 2 for each currency so every row lines up under the
					// headings.
					i = 2;
					worker.addXLSCell(StringUtil.removeLastColon(total
							.getCurrency()), currentRow, i, sheet);
					i++;
					worker
							.addXLSCell(
									StringUtil
											.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total
													.getTotalPaid())),
									currentRow, i, sheet);
					i++;
					worker
							.addXLSCell(
									StringUtil
											.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total
													.getAmountDue())),
									currentRow, i, sheet);
					i++;
					worker
							.addXLSCell(
									StringUtil
											.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total
													.getGrandTotal())),
									currentRow, i, sheet);
					currentRow++;
				}

				return currentRow;
			}
		};
		// These titles are set on the list UI after it is built.
		ui.setTitle(AccountingUtil.getString("ARHomePageDueSearchPane.Title")); // $NON-NLS-1$
		ui.setHeaderTitle(AccountingUtil
				.getString("ARHomePageDueSearchPane.HeaderTitle")); //$NON-NLS-1$

		return ui;
	}
}
