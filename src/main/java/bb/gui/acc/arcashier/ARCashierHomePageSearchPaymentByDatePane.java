/*
 * Builds a home-page search form with six labelled fields and, on search, a paged payment-run list
 * bound to those fields. The fields are a from date that starts at the first day of the month, a
 * to date, payment text, a customer pick and debit and credit account picks. The list reads each
 * field back by position through getValue and sends the same six criteria to the server for the
 * row count, each page of rows and the per-currency totals. Those totals feed both the subtotal
 * table drawn at the top of each PDF page and the subtotal rows written to the spreadsheet.
 * getTopMargin enlarges the PDF top margin by the height of that table so it has room above the
 * page content.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARCashierPaymentRunListUIInfoPane;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

public class ARCashierHomePageSearchPaymentByDatePane extends HomePageMultiRowSearchPane {

	public ARCashierHomePageSearchPaymentByDatePane(){
		// Labels and components are paired by position, and the getters in getSearchResultUI read
		// values by these same indexes 0 to 5, so reordering either array here breaks their casts.
		super(new String[]{
				AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.From"),
				AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.To"),
				AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.Payment"),
				AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.CustomerID"),
				AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.DebitAccount"),
				AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.CreditAccount")
		},
		new JComponent[]{
				new JDatePicker(ClientUtil.getMonthFirstDay()),
				new JDatePicker(),
				new JTextField(), 
				new AddressBrowserPickPane(),
				new AccountPickPane(),
				new AccountPickPane()
		},
		AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.2SearchPayment")
		);
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		final ARCashierPaymentRunListUI ui = new ARCashierPaymentRunListUI(){

			{
				// Instance initializer runs after the superclass constructor and removes the
				// quick-search pane, so rows in this list come only from the form's six criteria.
				getOperationPane().deleteQuickSearchPane();
			}
			// Index 0 and 1 are the date pickers, 2 the payment text field, 3 the customer pick
			// and 4 and 5 the debit and credit account picks.
			private Date getFromDate(){
				return (Date)getValue(0);
			}
			private Date getToDate(){
				return (Date)getValue(1);
			}
			private String getPayment(){
				return (String)getValue(2);
			}
			private String getCustomerID(){
				return (String)getValue(3);
			}
			private String getDebitAccount(){
				return (String)getValue(4);
			}
			private String getCreditAccount(){
				return (String)getValue(5);
			}
			// Count, page and totals queries all pass the same six criteria, so the paging total
			// matches the rows that are fetched.
			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
					.getArPaymentCountByDate(getFromDate(), getToDate(), getPayment(), getCustomerID(), getDebitAccount(), getCreditAccount());
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return AccountingServerActionManager.getInstance()
					.findArPaymentByDate(getFromDate(), getToDate(), getPayment(), getCustomerID(), getDebitAccount(), getCreditAccount(), firstIndex, length);
			}
			
			protected boolean hasInfoPane() {
				return true;
			}
			
			public ListUIInfoPane getInfoPane() {
				return new ARCashierPaymentRunListUIInfoPane();
			}
			// Per-currency totals for the same criteria, shown in the info pane under the list.
			public Object getInfoPaneData() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.getArPaymentByDateTotal(getFromDate(), getToDate(), getPayment(), getCustomerID(), getDebitAccount(), getCreditAccount());
			}
			public PrintPageEvents getPageEvent() throws Exception {
				final ARCashierPaymentRunListUI listUI = this;
				return new PrintPageEvents(getHeaderTitle(),true){
					@Override
					public void onEndPage(PdfWriter writer, Document document) {
						super.onEndPage(writer, document);
						// Currency subtotals table drawn above the page content
						Collection<ARPaymentRunListResult> result = (Collection)listUI.getPrintTotalData();
						PdfPTable table = new PdfPTable(2);
						// A fixed total width spanning the margins is needed both for the absolute
						// placement by writeSelectedRows and for getTotalHeight below.
						table.setTotalWidth(document.right() - document.left());
						table.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
						table.addCell(TemplateGenerator.getPhraseFromText(AccountingUtil.getString("ARPaymentRunListResult.Currency"), PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARCashierPaymentRunListUIInfoPane.SubTotal")), PrintConstant.TITLE_FONT_8));
						// The default cell alignment is read when each cell is added, so the two
						// header cells stay centred and every later cell is right-aligned.
						table.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
						for(ARPaymentRunListResult total : result){
							table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency(), PrintConstant.VALUE_FONT_8));
							table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getAmount()), PrintConstant.VALUE_FONT_8));
						}
						// Rows 0 to -1 writes every row; the y value places the table's top edge
						// so that its bottom sits 4 points above document.top(), inside the space
						// reserved by getTopMargin.
						table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 4f, writer.getDirectContent());
					}
				};
			}

			@Override
			public int printTotalXLS(int currentRow, WritableSheet sheet,
					Object data, PrintJobSwingWorker worker) throws Exception {
				// Writes a header row with Currency in column 2 and SubTotal in column 4, then one
				// row per currency, and returns the next free row; for example currentRow 10 with
				// two currencies writes rows 10, 11 and 12 and returns 13.
				Collection result = (Collection)data;

				int i = 2;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARPaymentRunListResult.Currency")), currentRow, i, sheet);
				i+=2;
				worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARCashierPaymentRunListUIInfoPane.SubTotal")), currentRow, i, sheet);
				currentRow++;
				for(Iterator it = result.iterator(); it.hasNext(); ){
					ARPaymentRunListResult total = (ARPaymentRunListResult)it.next();
					i = 2;
					worker.addXLSCell(total.getCurrency(), currentRow, i, sheet);
					i+=2;
					worker.addXLSCell(total.getAmount(), currentRow, i, sheet);
					currentRow++;
				}
				return currentRow;
			}

			// Reserves 12 points for each total row plus the header row, and a 4-point gap; with 3
			// currencies the margin grows by (3+1)*12+4 = 52, and with no totals it grows by only
			// 4.
			public int getTopMargin() {
				int row = ((Collection)getPrintTotalData()).size();
				int move = 0;
				if(row != 0){
					move+=(row + 1) * 12;
				}
				return super.getTopMargin()+move + 4;
			}

			// Appends each criterion that is not null to the title with its form label, in form
			// order, and formats the dates in the local date format.
			public String getHeaderTitle() {
				String title = AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.SearchARPaymentRun");
				if(!ClientUtil.isNullObject(getFromDate())){
					title += " "+AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.From")+" "+ClientUtil.getDateLocalString(getFromDate());
				}
				if(!ClientUtil.isNullObject(getToDate())){
					title += " "+AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.To")+" "+ClientUtil.getDateLocalString(getToDate());
				}
				if(!ClientUtil.isNullObject(getPayment())){
					title += " "+AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.Payment")+" "+getPayment();
				}
				if(!ClientUtil.isNullObject(getCustomerID())){
					title += " "+AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.CustomerID")+" "+getCustomerID();
				}
				if(!ClientUtil.isNullObject(getDebitAccount())){
					title += " "+AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.DebitAccount")+" "+getDebitAccount();
				}
				if(!ClientUtil.isNullObject(getCreditAccount())){
					title += " "+AccountingUtil.getString("ARCashierHomePageSearchPaymentByDatePane.CreditAccount")+" "+getCreditAccount();
				}
				return title;
			}
			
		};
		return ui;
	}

}
