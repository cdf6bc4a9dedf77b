/*
 * Runs an accounts-payable search over a date range with eleven filter rows, and builds the paged,
 * printable list that shows the result. The constructor pairs each label with its input component
 * by array position, and the result list reads every filter back by that same index through
 * getValue. Inserting, removing or reordering a row means shifting each getValue index after it.
 * Each time the list counts, fetches a page or fetches money totals from the accounting server, it
 * passes the same filters. Totals, as collections of AccountingTotalMoneyResult, are drawn at the
 * top of each PDF page and appended below spreadsheet exports.
 */
package bb.gui.acc.ap;

import bb.common.AccountingTotalMoneyResult;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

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

public class APHomePageByDateSearchPane extends HomePageMultiRowSearchPane {
	public APHomePageByDateSearchPane() {
		// The labels and components must stay the same length and in the same order. The from-date
		// picker starts at the first day of the current month, and the status combo offers "ALL"
		// as a fourth choice next to the three states.
		super(new String[] { 
			AccountingUtil.getString("APHomePageByDateSearchPane.DateType"), 
			GeneralUtil.getString("General.FromDateSemicolon"),
			GeneralUtil.getString("General.ToDateSemicolon"), 
			AccountingUtil.getString("APHomePageByDateSearchPane.PartNumber"),
			AccountingUtil.getString("APHomePageByDateSearchPane.PartType"),
			AccountingUtil.getString("APHomePageByDateSearchPane.ProductCode"),
			AccountingUtil.getString("APHomePageByDateSearchPane.VendorID"),
			AccountingUtil.getString("APHomePageByDateSearchPane.VendorInvoiceNumber"),
			AccountingUtil.getString("APHomePageByDateSearchPane.Status"), 
			AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.Currency"),
			AccountingUtil.getString("APHomePageByDateSearchPane.ACCT") }, 
		new JComponent[] { 
			new PayableDateTypeComboBox(),
			new JDatePicker(ClientUtil.getMonthFirstDay()), 
			new JDatePicker(), 
			new PartNumberBrowsePane(),
			new PartTypeWithAllComboBox(),
			new JTextField(),
			new AddressBrowserPickPane(Constant.CVAddressType.VENDOR), 
			new JTextField(),
			new GeneralStatusComboBox(new String[] { "OPEN", "CLOSED", "CANCELLED", "ALL" }), 
			new CurrencyComboBox(),
			new CompanyUnitAccountPickPane() }, AccountingUtil.getString("APHomePageByDateSearchPane.2SearchbyDate"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// Each accessor below calls getValue again on every use instead of storing the value, so
		// each server call sees the filters as they are when it runs.
		APItemListUI ui = new APItemListUI() {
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

			private String  getProductCode() {
				return (String) getValue(5);
			}
			
			private String getVendorID() {
				return (String) getValue(6);
			}

			private String getVendorInvoiceNumber() {
				return (String) getValue(7);
			}
			
			private String getStatus() {
				return (String) getValue(8);
			}

			private String getCurrency() {
				return (String)getValue(9);
			}
			
			// the account pick pane yields {companyUnit, accountNumber}
			private String getAccountNumber() {
				return ((String[])getValue(10))[1];
			}
			
			private String getCompanyUnit() {
				return ((String[])getValue(10))[0];
			}
			
			// A new map is built on each call, holding only the selected currency under the key
			// "currency". The server calls take it as the last filter, ahead of any paging
			// arguments.
			private Map getClientMap() {
				Map clientMap = new HashMap();
				clientMap.put("currency",getCurrency());			
				return clientMap;
			}
			@Override
			public int getTotalCount() throws ServerActionException {
				// Passes the filters in the same order as findApByDate, so the count matches the
				// rows that paging can return.
				return AccountingServerActionManager.getInstance().getApByDateCount(
						getPartNumber(),getPartType(),getAccountNumber(),getCompanyUnit(),
						getVendorID(),getVendorInvoiceNumber(),
						getStatus(), getDateType(),getFromDate(), getToDate(),getProductCode(),getClientMap());
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				// Returns the window of length rows that starts at firstIndex, using the same
				// filters as getTotalCount.
				return AccountingServerActionManager.getInstance().findApByDate(
						getPartNumber(),getPartType(),getAccountNumber(),getCompanyUnit(),
						getVendorID(),getVendorInvoiceNumber(),getStatus(), getDateType(), 
						getFromDate(), getToDate(),getProductCode(),getClientMap(), firstIndex, length);			}
			
			@Override
			public Object getInfoPaneData() throws ServerActionException {
				// Takes an empty string as its first argument, then the list's filters. No paging
				// arguments are passed, so the totals cover all matches, not just the page on
				// screen.
				return AccountingServerActionManager.getInstance().findAPTotalMoneyByDate(
						"",getPartNumber(),getPartType(),getAccountNumber(),getCompanyUnit(),
						getVendorID(),getVendorInvoiceNumber(),getStatus(), 
						getDateType(),getFromDate(), getToDate(),getProductCode(),getClientMap());
			}
			
			@Override
			public int getTopMargin(){
				// A top margin of 150 leaves space above the page body for the totals table that
				// onEndPage draws there.
				return 150;
			}
			
			@Override
			public PrintPageEvents getPageEvent() throws Exception{
				// The page event gets the heading built by getHeaderTitle, so each printed page
				// names the filters that were set when printing began.
				PrintPageEvents event = new PrintPageEvents(getHeaderTitle(),true){
					@Override
			        public void onEndPage(PdfWriter writer, com.lowagie.text.Document document) {
						// After the default end-of-page work, a four-column totals table is drawn
						// on every page: a centred header row, then one right-aligned row per
						// total result.
						super.onEndPage(writer, document);
						try{
							PdfPTable table = new PdfPTable(4);
							// writeSelectedRows needs a total width before it can lay out the
							// table, so the width is set to span the text area between the left
							// and right margins.
							table.setTotalWidth(document.right() - document.left());
							table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal")), PrintConstant.TITLE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalDiscount")), PrintConstant.TITLE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalTax")), PrintConstant.TITLE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.GrandTotal")), PrintConstant.TITLE_FONT_8));
							Collection<AccountingTotalMoneyResult> result = (Collection<AccountingTotalMoneyResult>)getPrintTotalData();
							// With a null or empty result, only the header row is drawn.
							if(result!= null && result.size()>0){
								table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
								for(AccountingTotalMoneyResult total : result){
									table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getTotalNet()),PrintConstant.VALUE_FONT_8));
									table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getDiscountTotal()),PrintConstant.VALUE_FONT_8));
									table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax()),PrintConstant.VALUE_FONT_8));
									// Only the grand-total cell carries the currency code. A row
									// reads net, discount, tax, then currency plus grand total.
									table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency()
											+ " " + ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()),PrintConstant.VALUE_FONT_8));
								}
							}
							// Rows 0 to -1 select all rows. The y value puts the table's top edge
							// its own height plus 10 points above the body, so its bottom sits 10
							// points above the body, inside the margin from getTopMargin.
							table.writeSelectedRows(0, -1, document.left(),
		                                document.top()+table.getTotalHeight() + 10, writer.getDirectContent());
						}catch(Exception e){
							// The exception is shown to the user instead of being thrown, so a
							// failure here does not break the page being finished.
							ClientUtil.showException(e);
						}
					}
				};
				return event;
			}
			
			@Override
			public int printTotalXLS(int currentRow,final WritableSheet sheet,Object data,
					PrintJobSwingWorker worker) throws Exception{
				// The header row goes on currentRow + 1 from column 2 onward, then one row per
				// total follows. The return value is the row after the last one written. For
				// example, currentRow 10 with two totals puts the header on 11 and the totals on
				// 12 and 13, and returns 14.
				Collection result = (Collection)data;
				int i = 2;
				currentRow++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("APHomePageByDateSearchPane.Currency")), currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal")), currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("APHomePageByDateSearchPane.TotalDiscount")), currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("APHomePageByDateSearchPane.TotalTax")), currentRow, i, sheet);
				i++;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("APHomePageByDateSearchPane.GrandTotal")), currentRow, i, sheet);
				currentRow ++;
				for (Iterator it = result.iterator(); it.hasNext();) {
					AccountingTotalMoneyResult total = (AccountingTotalMoneyResult)it.next();
					i=2;
					worker.addXLSCell(StringUtil.removeLastColon(total.getCurrency()), currentRow, i, sheet);
					i++;
					// Net, discount and tax go to addXLSCell as they are. The grand total is first
					// formatted as a two-digit number string.
					worker.addXLSCell(total.getTotalNet(), currentRow, i, sheet);
					i++;
					worker.addXLSCell(total.getDiscountTotal(), currentRow, i, sheet);
					i++;
					worker.addXLSCell(total.getTotalTax(), currentRow, i, sheet);
					i++;
					worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), currentRow, i, sheet);	
					i++;
					currentRow ++;
				}
				return currentRow;
			}
			
			@Override
			public String getHeaderTitle() {
				// Starts from the fixed heading and adds label and value for each set filter: from
				// date, to date, part number, part type, vendor and status. The status is shown in
				// its display form. Product code, invoice number, currency and account never
				// appear in the heading.
				String title = AccountingUtil.getString("APHomePageByDateSearchPane.APSearchbyDate");
				if (!ClientUtil.isNullObject(getFromDate())) {
					title += " " + GeneralUtil.getString("General.FromDateSemicolon") + " "+ ClientUtil.getDateLocalString(getFromDate());
				}
				if (!ClientUtil.isNullObject(getToDate())) {
					title += " " + GeneralUtil.getString("General.ToDateSemicolon")
							+ " " + ClientUtil.getDateLocalString(getToDate());
				}
				if (!ClientUtil.isNullObject(getPartNumber())) {
					title += " " + AccountingUtil.getString("APHomePageByDateSearchPane.PartNumber") + " " + getPartNumber();
				}
				if (!ClientUtil.isNullObject(getPartType())) {
					title += " " + AccountingUtil.getString("APHomePageByDateSearchPane.PartType") + " " + getPartType();
				}
				if (!ClientUtil.isNullObject(getVendorID())) {
					title += " " + AccountingUtil.getString("APHomePageByDateSearchPane.VendorID")
							+ " " + getVendorID();
				}
				if (!ClientUtil.isNullObject(getStatus())) {
					title += " " + AccountingUtil.getString("APHomePageByDateSearchPane.Status") + " "
							+ StatusTextField.getShowingText(getStatus());
				}
				return title;
			}
		};
		return ui;
	}

}
