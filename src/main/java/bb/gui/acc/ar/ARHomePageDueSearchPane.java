/*
 * Lists every past-due accounts receivable entry, with no filter input; the pane only has a search
 * button. getSearchResultUI returns an anonymous ARInvoiceListUI whose count, paging and money
 * totals all come from the unfiltered past-due server calls. On each printed PDF page it draws a
 * totals table in the top margin; in a spreadsheet export it appends a totals block after the
 * rows.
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
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Iterator;

import jxl.write.WritableSheet;

public class ARHomePageDueSearchPane extends HomePageBaseSearchPane {

	public ARHomePageDueSearchPane() {
		// Only a button label is passed, so this pane collects no search criteria.
		super(AccountingUtil.getString("ARHomePageDueSearchPane.SearchButton")); // $NON-NLS-1$
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		ARInvoiceListUI ui = new ARInvoiceListUI() {
			// The count, the page query and the totals call all take no filter, so they cover the
			// same full past-due set.
			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance().getPastDueARsCount();
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return AccountingServerActionManager.getInstance().findPastDueARs(firstIndex, length);
			}

			public Object getInfoPaneData() throws ServerActionException {
				return AccountingServerActionManager.getInstance().getPastDueARsTotalMoney();
			}
			
			public PrintPageEvents getPageEvent() throws Exception {
				// Runs after every PDF page, repeating the totals table on each one.
				PrintPageEvents event = new PrintPageEvents(null, true) {
					public void onEndPage(PdfWriter writer, Document document) {
						super.onEndPage(writer, document);
		            
						try{
							// There are three columns: a heading row, then one row per currency
							// that passes the check below.
							PdfPTable table = new PdfPTable(3);
							table.setTotalWidth(document.right() - document.left() );
							table.getDefaultCell().setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
									AccountingUtil.getString("ARPastDueListUIInfoPane.TotalPaid")), PrintConstant.TITLE_FONT_8)); //$NON-NLS-1$
				    		table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
				    				AccountingUtil.getString("ARPastDueListUIInfoPane.TotalDue")), PrintConstant.TITLE_FONT_8)); //$NON-NLS-1$
				    		table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(
				    				AccountingUtil.getString("ARPastDueListUIInfoPane.GrandTotal")), PrintConstant.TITLE_FONT_8)); //$NON-NLS-1$
				    		
				    		// With null or empty total data, only the headings are printed.
				    		Collection<AccountingTotalMoneyResult> result = (Collection<AccountingTotalMoneyResult>) getPrintTotalData();
				    		if (result != null && result.size() > 0 ) {
								table.getDefaultCell().setHorizontalAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
								for (AccountingTotalMoneyResult total : result) {
									String currency = total.getCurrency();
									// Only RMB and USD totals, in any letter case, are printed in
									// the PDF. A total in any other currency is left out here,
									// though printTotalXLS writes every currency.
									if ("rmb".equalsIgnoreCase(currency) //$NON-NLS-1$
											|| "usd".equalsIgnoreCase(currency)) { //$NON-NLS-1$
											table.addCell(TemplateGenerator.getPhraseFromText(
												total.getCurrency() + " " //$NON-NLS-1$
												+ ClientUtil.getNumberStringWithTwoDigits(total.getTotalPaid()), PrintConstant.VALUE_FONT_8)); //$NON-NLS-1$
											table.addCell(TemplateGenerator.getPhraseFromText(
												total.getCurrency() + " " //$NON-NLS-1$
												+ ClientUtil.getNumberStringWithTwoDigits(total.getAmountDue()), PrintConstant.VALUE_FONT_8)); //$NON-NLS-1$
											table.addCell(TemplateGenerator.getPhraseFromText(
												total.getCurrency() + " " //$NON-NLS-1$
												+ ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()), PrintConstant.VALUE_FONT_8)); //$NON-NLS-1$
									}
								}
							}

							// Rows 0 to -1 mean all rows; placing the top edge at top + height +
							// 10 keeps the table's bottom 10 units above the content area.
							table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 10, writer.getDirectContent());
						} catch(Exception e) {
							// Exceptions are reported instead of thrown because onEndPage cannot
							// throw checked exceptions.
							ClientUtil.showException(e);
						}
					}
				};

				return event;
			}
			
			// Writes a currency-labelled totals block starting at column 2 and returns the next
			// free row.
			public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
				Collection result = (Collection) data;
				int i = 2;
				
				// The headings go one row below the given row. For example, row 5 and three
				// currencies give headings on 6, values on 7 to 9, and a return of 10.
				currentRow++;
				worker
						.addXLSCell(
								StringUtil
								.removeLastColon(AccountingUtil
								.getString("ARAgingInvoiceByIdListUI.Currency")),
								currentRow, i, sheet);
				i++;				
				worker.addXLSCell(StringUtil.removeLastColon(
								AccountingUtil.getString("ARPastDueListUIInfoPane.TotalPaid")), //$NON-NLS-1$
						currentRow, i, sheet);
				i++;				
				worker.addXLSCell(StringUtil.removeLastColon(
								AccountingUtil.getString("ARPastDueListUIInfoPane.TotalDue")), //$NON-NLS-1$
						currentRow, i, sheet);
				i++;				
				worker.addXLSCell(StringUtil.removeLastColon(
						AccountingUtil.getString("ARHomePageByDateSearchPane.GrandTotal")), //$NON-NLS-1$
						currentRow, i, sheet);
				currentRow++;
				for (Iterator it = result.iterator(); it.hasNext();) {
					AccountingTotalMoneyResult total = (AccountingTotalMoneyResult) it.next();

					// Each currency row restarts at column 2 to align with the headings.
					i = 2;
					worker.addXLSCell(StringUtil.removeLastColon(total.getCurrency()), currentRow, i, sheet);
					i ++;
					worker.addXLSCell(StringUtil.removeLastColon(
							ClientUtil.getNumberStringWithTwoDigits(total.getTotalPaid())), //$NON-NLS-1$
							currentRow, i, sheet);
					i++;
					worker.addXLSCell(StringUtil.removeLastColon(
							ClientUtil.getNumberStringWithTwoDigits(total.getAmountDue())), //$NON-NLS-1$
							currentRow, i, sheet);
					i++;					
					worker.addXLSCell(StringUtil.removeLastColon(
							ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), //$NON-NLS-1$
							currentRow, i, sheet);
					currentRow ++;
				}
				
				return currentRow;
			}
		};
		// The titles are set after construction.
		ui.setTitle(AccountingUtil.getString("ARHomePageDueSearchPane.Title")); // $NON-NLS-1$
		ui.setHeaderTitle(AccountingUtil.getString("ARHomePageDueSearchPane.HeaderTitle")); //$NON-NLS-1$

		return ui;
	}
}
