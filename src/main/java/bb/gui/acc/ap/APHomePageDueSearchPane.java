/*
 * Runs a past-due payables search filtered by one vendor picked from the address browser, and
 * builds the paged list that shows the result. The count, page and totals calls each read the
 * vendor id again from the single search row and pass it to the accounting server. The list turns
 * on an info pane for the due totals. When printed, it draws a per-currency totals table at the
 * top of each PDF page and appends a totals block to spreadsheet exports. Title and header title
 * are set on the list once it is built.
 */
package bb.gui.acc.ap;

import bb.common.Constant;
import bb.common.DuePATotalByVendorResult;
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
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComponent;

import jxl.write.WritableSheet;

public class APHomePageDueSearchPane extends HomePageMultiRowSearchPane {
	public APHomePageDueSearchPane() {
		super(new String[] { AccountingUtil.getString("APAuditListResult.Vendor") },
		new JComponent[] {new AddressBrowserPickPane(Constant.CVAddressType.VENDOR)},AccountingUtil.getString("APHomePageDueSearchPane.APPastDue"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		APDueListUI ui = new APDueListUI() {
			// Row 0 is the only search row, and it holds the vendor from the address pick pane.
			public String getInputValue() {
				return (String) getValue(0);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// Counts past-due payables for the vendor id, which pairs with
				// findPastdueAPsByVendorId for paging.
				return AccountingServerActionManager.getInstance().
					getPastDueAPsCountByVendorId(this.getInputValue());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				// Fetches length rows starting at firstIndex for the same vendor.
				return AccountingServerActionManager.getInstance().findPastdueAPsByVendorId(
						this.getInputValue(), firstIndex, length);
			}

			@Override
			protected boolean hasInfoPane() {
				return true;
			}

			@Override
			public ListUIInfoPane getInfoPane() {
				return new APDueListUIInfoPane();
			}
			
			@Override
			public String getHeaderTitle() {
				return AccountingUtil.getString("APHomePageDueSearchPane.Title");
			}
			
			@Override
			public Object getInfoPaneData() throws ServerActionException {
				return AccountingServerActionManager.getInstance().getAPDueTotal(this.getInputValue());
			}
			
			@Override
			public PrintPageEvents getPageEvent() throws Exception{
				// This page event gets a null title. The three-column table holds total paid,
				// total due and grand total, and every value cell is prefixed with its currency.
				PrintPageEvents event = new PrintPageEvents(null,true){
					@Override
			        public void onEndPage(PdfWriter writer, com.lowagie.text.Document document) {
						// The default end-of-page work runs before the totals table is drawn.
						super.onEndPage(writer, document);
						try{
							PdfPTable table = new PdfPTable(3);
							table.setTotalWidth(document.right() - document.left());
							table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("APPastDueListUIInfoPane.TotalPaid")), PrintConstant.TITLE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARPastDueListUIInfoPane.TotalDue")), PrintConstant.TITLE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARPastDueListUIInfoPane.GrandTotal")), PrintConstant.TITLE_FONT_8));
							Collection<DuePATotalByVendorResult> result = (Collection<DuePATotalByVendorResult>)getPrintTotalData();
							// With a null or empty result, only the centred header row is printed.
							if(result!= null && result.size()>0){
								table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
								for(DuePATotalByVendorResult total : result){
									table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency()
											+ " " + ClientUtil.getNumberStringWithTwoDigits(total.getTotalPaid()),PrintConstant.VALUE_FONT_8));
									table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency()
											+ " " + ClientUtil.getNumberStringWithTwoDigits(total.getAmountDue()),PrintConstant.VALUE_FONT_8));
									table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency()
											+ " " + ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()),PrintConstant.VALUE_FONT_8));
								}
							}
							// The table's top edge sits its own height plus 10 points above the
							// body, inside the 150 top margin from getTopMargin.
							table.writeSelectedRows(0, -1, document.left(),
		                                document.top()+table.getTotalHeight() + 10, writer.getDirectContent());
						}catch(Exception e){
							// The exception is shown instead of thrown, so a failing totals table
							// does not stop the page from being finished.
							ClientUtil.showException(e);
						}
					}
				};
				return event;
			}
			@Override
			public int getTopMargin(){
				return 150;
			}
			
			@Override
			public int printTotalXLS(int currentRow,final WritableSheet sheet,Object data,
					PrintJobSwingWorker worker) throws Exception{
				// The header row goes on currentRow + 1 from column 2: currency and three amount
				// labels. One row per vendor total follows, with each amount written as a
				// two-digit formatted string. For example, currentRow 5 with one total puts the
				// header on 6 and the total on 7, and returns 8.
				Collection result = (Collection)data;
				int i = 2;
				currentRow++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARAgingInvoiceByIdListUI.Currency")), currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("APPastDueListUIInfoPane.TotalPaid")), currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARPastDueListUIInfoPane.TotalDue")), currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARPastDueListUIInfoPane.GrandTotal")), currentRow, i, sheet);
				currentRow ++;
				for (Iterator it = result.iterator(); it.hasNext();) {
					DuePATotalByVendorResult total = (DuePATotalByVendorResult)it.next();
					i=2;
					worker.addXLSCell(StringUtil.removeLastColon(total.getCurrency()), currentRow, i, sheet);
					i++;
					worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getTotalPaid())), currentRow, i, sheet);
					i++;
					worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getAmountDue())), currentRow, i, sheet);
					i++;
					worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), currentRow, i, sheet);	
					i++;
					currentRow ++;
				}
				return currentRow;
			}
			
		};
		// The header title gets a period added to its text.
		ui.setTitle(AccountingUtil.getString("APHomePageDueSearchPane.Title"));
		ui.setHeaderTitle(AccountingUtil.getString("APHomePageDueSearchPane.HeaderTitle")+ ".");
		return ui;
	}
}
