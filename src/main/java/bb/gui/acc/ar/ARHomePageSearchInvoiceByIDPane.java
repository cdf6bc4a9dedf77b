/*
 * Builds a home-page search that takes a customer ID from an address pick field and opens a paged
 * receivables invoice list for it. The ID is read once in getSearchResultUI and captured by an
 * anonymous ARInvoiceListUI, whose count, page query and totals pane all ask
 * AccountingServerActionManager using that same ID. Quick search in the list bypasses the captured
 * ID and queries with whatever text is typed. When the list is printed, a page event draws a
 * per-currency totals table in each PDF page's top margin, and printTotalXLS writes the same
 * totals below the rows of a spreadsheet export.
 */
package bb.gui.acc.ar;

import bb.common.AccountingTotalMoneyResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;

import jxl.write.WritableSheet;

public class ARHomePageSearchInvoiceByIDPane extends HomePageSingleRowSearchPane {

	public ARHomePageSearchInvoiceByIDPane() {
		super(AccountingUtil.getString("ARHomePageByDateSearchPane.CustomerID"), //$NON-NLS-1$
			new AddressBrowserPickPane(), AccountingUtil.getString("ARHomepageSearchInvoiceByIDPane.2SearchInvoicebyID")); //$NON-NLS-1$
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// The text is read once here and captured, so editing the pick field after the list opens
		// does not change what this list loads.
		final String input = ((AddressBrowserPickPane) getComponent()).getText();
		ARInvoiceListUI ui = new ARInvoiceListUI() {
			public int getTotalCount() throws ServerActionException {
				// Must count with the same ID as queryFromServer so that paging over the total
				// lines up with the fetched pages.
				return AccountingServerActionManager.getInstance().getARsByCustomerIdCount(input);
			}

			@SuppressWarnings("unchecked")
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return AccountingServerActionManager.getInstance().findARsByCustomerId(input, firstIndex, length);
			}

			public Object getInfoPaneData() throws ServerActionException {
				// Supplies the per-ID money totals shown by the info pane returned below.
				return AccountingServerActionManager.getInstance().findARsTotalMoneyByCustomerId(input);
			}

			@Override
			protected boolean hasInfoPane() {
				return true;
			}

			@Override
			public ListUIInfoPane getInfoPane() {
				return new ARInvoiceByDateListUIInfoPane(false, true);
			}

			@SuppressWarnings("unchecked")
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
				// Uses the typed searchText in place of the captured input, so a quick search can
				// show another customer's invoices.
				return AccountingServerActionManager.getInstance().findARsByCustomerId(searchText, firstIndex, length);
			}

			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return AccountingServerActionManager.getInstance().getARsByCustomerIdCount(searchText);
			}

			public String getQuickSearchTitle(String searchText) {
				return AccountingUtil.getString("ARHomepageSearchInvoiceByIDPane.ARofID") + " " + searchText + "."; //$NON-NLS-1$ //$NON-NLS-2$
			}

			@Override
			public String getQuickSearchText() {
				return ""; //$NON-NLS-1$
			}

			@Override
			public int getTopMargin() {
				// Reserves the top margin that the totals table drawn in getPageEvent occupies.
				return 150;
			}

			@Override
			public PrintPageEvents getPageEvent() throws Exception {
				// Keeps a reference to the list so that the page event can fetch the print totals
				// on every page end.
				final ARInvoiceListUI list = this;
				PrintPageEvents event = new PrintPageEvents((String) null, true) {
					public void onEndPage(PdfWriter writer, Document document) {
						super.onEndPage(writer, document);
						try {
							// Five columns, one for each money total, with the header row first
							// and then one row for each currency.
							PdfPTable table = new PdfPTable(5);
							table.setTotalWidth(document.right() - document.left());
							table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil
									.getString("ARInvoiceByDateListUIInfoPane.SubTotal")), PrintConstant.TITLE_FONT_8)); //$NON-NLS-1$
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil
									.getString("ARInvoiceByDateListUIInfoPane.TotalDiscount")), PrintConstant.TITLE_FONT_8)); //$NON-NLS-1$
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil
									.getString("ARInvoiceByDateListUIInfoPane.TotalTax")), PrintConstant.TITLE_FONT_8)); //$NON-NLS-1$
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil
									.getString("ARInvoiceByDateListUIInfoPane.FreightTotal")), PrintConstant.TITLE_FONT_8)); //$NON-NLS-1$
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil
									.getString("ARInvoiceByDateListUIInfoPane.GrandTotal")), PrintConstant.TITLE_FONT_8)); //$NON-NLS-1$

							// The print totals are taken to be AccountingTotalMoneyResult items;
							// each one adds exactly five cells, so it fills one row.
							@SuppressWarnings("unchecked")
							Collection<AccountingTotalMoneyResult> result = (Collection) list.getPrintTotalData();
							// When there are no totals, only the header row is drawn.
							if (result != null && result.size() > 0) {
								// Alignment switches from centered for headers to right-aligned
								// for the amount cells added after this point.
								table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
								for (AccountingTotalMoneyResult total : result) {
									table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " //$NON-NLS-1$
											+ ClientUtil.getNumberStringWithTwoDigits(total.getUnitTotal()), PrintConstant.VALUE_FONT_8));
									table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " //$NON-NLS-1$
											+ ClientUtil.getNumberStringWithTwoDigits(total.getDiscountTotal()), PrintConstant.VALUE_FONT_8));
									table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " //$NON-NLS-1$
											+ ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax()), PrintConstant.VALUE_FONT_8));
									table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " //$NON-NLS-1$
											+ ClientUtil.getNumberStringWithTwoDigits(total.getFreightTotal()),
											PrintConstant.VALUE_FONT_8));
									table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " " //$NON-NLS-1$
											+ ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()), PrintConstant.VALUE_FONT_8));
								}
							}
							// Rows 0 to -1 write every row. The y value puts the table's top edge
							// above document.top(), so the table sits in the top margin 3 units
							// above the content area; for example, a top of 692 and a height of 40
							// put the top edge at 735 and the bottom at 695.
							table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 3, writer
									.getDirectContent());
						} catch (Exception e) {
							// The exception is shown and not rethrown, so one failed header does
							// not stop the rest of the page from rendering.
							ClientUtil.showException(e);
						}
					}
				};
				return event;
			}

			public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker)
					throws Exception {
				@SuppressWarnings("unchecked")
				Collection<AccountingTotalMoneyResult> result = (Collection) data;
				int i = 6;
				// Leaves one empty row after the exported list, then writes the header in columns
				// 6 to 11.
				currentRow++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("APHomePageByDateSearchPane.Currency")), //$NON-NLS-1$
						currentRow, i, sheet);
				i++;
				worker.addXLSCell(
						StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal")), //$NON-NLS-1$
						currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil
						.getString("ARInvoiceByDateListUIInfoPane.TotalDiscount")), //$NON-NLS-1$
						currentRow, i, sheet);
				i++;
				worker.addXLSCell(
						StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.TotalTax")), //$NON-NLS-1$
						currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil
						.getString("ARInvoiceByDateListUIInfoPane.FreightTotal")), //$NON-NLS-1$
						currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil
						.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.GrandTotal")), //$NON-NLS-1$
						currentRow, i, sheet);
				currentRow++;

				// Each currency gets its own row starting again at column 6. For example, with
				// currentRow 10 on entry, the header goes on row 11, two currencies go on rows 12
				// and 13, and 14 is returned.
				for (AccountingTotalMoneyResult total : result) {
					i = 6;
					worker.addXLSCell(StringUtil.removeLastColon(total.getCurrency()), currentRow, i, sheet);
					i++;
					worker.addXLSCell(total.getUnitTotal(), currentRow, i, sheet);
					i++;
					worker.addXLSCell(total.getDiscountTotal(), currentRow, i, sheet);
					i++;
					worker.addXLSCell(total.getTotalTax(), currentRow, i, sheet);
					i++;
					worker.addXLSCell(total.getFreightTotal(), currentRow, i, sheet);
					i++;
					// The grand total is written as two-digit formatted text, while the other
					// amounts in this row are passed as raw values.
					worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())),
							currentRow, i, sheet);
					i++;
					currentRow++;
				}
				// Returns the next free row so that the caller can continue writing below the
				// totals.
				return currentRow;
			}
		};
		ui.setTitle(AccountingUtil.getString("ARHomepageSearchInvoiceByIDPane.Title", input)); //$NON-NLS-1$
		ui.setHeaderTitle(AccountingUtil.getString("ARHomepageSearchInvoiceByIDPane.HeaderTitle", input)); //$NON-NLS-1$
		return ui;
	}

}
