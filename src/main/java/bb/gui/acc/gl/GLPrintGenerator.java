/*
 * Renders one general-ledger entry, or a batch of them, in one of two forms: rotated report pages
 * with a header, a paired debit/credit table and a reference table, or voucher pages with text at
 * fixed positions. It can also write the report layout to a spreadsheet sheet. The chinaAccount
 * flag picks the form and also switches the inherited margins, page size, rotation and page event.
 * In voucher form, addCustomInfo calls printChinaAccount for each entry, which orders the lines
 * with getList, splits them into pages of five, builds GLPrintPositionData sets with getPrintData
 * and draws each set with writeOnePage. Positions are centimetres from the paper's left and top
 * edges, and the pane's offsets in x_shift and y_shift are added when each position object is
 * built, so they must be read before getPrintData runs.
 */
package bb.gui.acc.gl;

import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.AccountsChartVO;
import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorDescriptionVO;
import bb.common.GeneralLedgerCategoryVO;
import bb.common.GeneralLedgerVO;
import bb.common.MultiLanguageAccountsChartVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Each overridden hook below branches on chinaAccount to choose between the report layout and the
 * voucher layout.
 */
public class GLPrintGenerator extends TemplateGenerator{
	
	GLDetailUI ui=null;
	/**
	 * Entry being printed; every layout method reads this field rather than a parameter, and in
	 * batch voucher mode addCustomInfo reassigns it before each voucher.
	 */
	GeneralLedgerVO vo=null;
	Font columnFont=PrintConstant.COLUMN_FONT;
	Font valueFont=PrintConstant.VALUE_FONT;
	/**
	 * Holds the same entry as vo in voucher mode; set by the first constructor and again for each
	 * entry in addCustomInfo.
	 */
	GeneralLedgerVO result=null;
	/**
	 * True selects the fixed-position voucher layout, false the rotated report layout; copied from
	 * the detail screen or from the settings pane.
	 */
	boolean chinaAccount=false;
	
	GLPrintSettingPane printSettingPane=null;
	/**
	 * Pane offsets parsed from txtXOffset and txtYOffset; each GLPrintPositionData constructor
	 * adds them at creation time, so changing them later does not move positions that were already
	 * built.
	 */
	public float x_shift=0;
	public float y_shift=0;
	
	/**
	 * The record printed is the settings pane's data (the entry of the number typed there), in
	 * either layout; in the voucher mode the offsets come from the pane too.
	 */
	public GLPrintGenerator(GLDetailUI detailUI,GLPrintSettingPane printSettingPane){
		ui=detailUI;
		this.printSettingPane=printSettingPane;
		chinaAccount=detailUI.chinaAccont;
		vo=(GeneralLedgerVO) printSettingPane.getData();
		// Offsets are parsed here only in voucher mode; printChinaAccount parses them again on
		// each call anyway.
		if(chinaAccount){
			result=(GeneralLedgerVO) printSettingPane.getData();
			x_shift=Float.valueOf(ClientUtil.getStringNumber(printSettingPane.txtXOffset.getText()));
			y_shift=Float.valueOf(ClientUtil.getStringNumber(printSettingPane.txtYOffset.getText()));
			
		}
	}
	
	/**
	 * Entries for the batch constructor; it stays null when the single-entry constructor was used,
	 * and addCustomInfo uses that null to tell the two cases apart.
	 */
	Vector<GeneralLedgerVO> results=null;
	
	/**
	 * Batch constructor: vo and result stay null until addCustomInfo assigns each element of
	 * results in turn, and the offsets stay 0 until printChinaAccount reads them from the pane.
	 */
	public GLPrintGenerator(Vector<GeneralLedgerVO> results,GLPrintSettingPane printSettingPane){
		this.printSettingPane=printSettingPane;
		this.results=results;
		chinaAccount=printSettingPane.chinaAccount;
	}
	/**
	 * Report mode rotates the page; voucher mode keeps the 754 by 396 point rectangle from
	 * getPageSize unrotated.
	 */
	@Override
	protected boolean shouldRotate() {
		if(chinaAccount)
			return false;
		return true;
	}
	/**
	 * Writes the report body: a centred heading line, three label/value paragraphs, the paired
	 * debit/credit table, a centred info caption and then the reference table from setInfoTable.
	 */
	@Override
	protected void addItemTable(Document document) throws Exception {
		Paragraph head=new Paragraph();
		head.add(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.Transaction")+":",columnFont));
		head.add(getPhraseFromText(vo.getTransactionNumber()+"  ",columnFont));
		head.add(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.forID")+":",columnFont));
		head.add(getPhraseFromText(vo.getCustomerId()+"  ",columnFont));
		head.add(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.CustomerName")+":",columnFont));
		// The customer id may name a customer/vendor address or an employee; the address lookup
		// decides which service supplies the displayed name.
		boolean isAddressId=CVAddressActionManager.isAddressExistent(vo.getCustomerId());
		String customerName="";
		if(!isAddressId){
			customerName=EmployeeActionManager.getEmployeeName(vo.getCustomerId());
		}else{
			customerName=CVAddressActionManager.getNameNotShowDia(vo.getCustomerId());
		}
		head.add(getPhraseFromText(customerName,columnFont));
		// The heading is centred with 4 points after it; the next three paragraphs use 1, 1 and 10
		// points, and the last of these separates them from the table.
		head.setAlignment(Paragraph.ALIGN_CENTER);
		head.setSpacingAfter(4f);
		document.add(head);
		
		Paragraph itemsTotal=new Paragraph();
		itemsTotal.add(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.DateofRecord"),columnFont));
		itemsTotal.add(getPhraseFromText(ClientUtil.getDateLocalString(vo.getTransactionDate()),valueFont));
		itemsTotal.setSpacingAfter(1f);
		document.add(itemsTotal);
		
		itemsTotal=new Paragraph();
		itemsTotal.add(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.TransactionType"),columnFont));
		itemsTotal.add(getPhraseFromText(vo.getTransactionType()+" "+(vo.getTransactionTypeDescription()==null?"":vo.getTransactionTypeDescription().getDescription()),valueFont));
		itemsTotal.setSpacingAfter(1f);
		document.add(itemsTotal);
		
		itemsTotal=new Paragraph();
		itemsTotal.add(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.Description"),columnFont));
		itemsTotal.add(getPhraseFromText(ClientUtil.getStringWithoutNull(vo.getDescription()),valueFont));
		itemsTotal.setSpacingAfter(10f);
		document.add(itemsTotal);
		
		// Six columns: account, description and amount for debits in the first three, and the same
		// for credits in the last three.
		PdfPTable table=new PdfPTable(6);
		table.setWidthPercentage(100);
		table.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
		// One cell object is refilled for every header cell, so its alignment and colspan carry
		// over from one addCell to the next; colspan is set back to 1 before the second header
		// row.
		PdfPCell cell=new PdfPCell();
		
		cell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.Debit"),columnFont));
		cell.setColspan(3);
		table.addCell(cell);
		
		cell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.Credit"),columnFont));
		cell.setColspan(3);
		table.addCell(cell);
		
		cell.setColspan(1);
		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.Acccount"),columnFont));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.AccountDescription"),columnFont));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.AccountDebit"),columnFont));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.Acccount"),columnFont));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.AccountDescription"),columnFont));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.AccountCredit"),columnFont));
		table.addCell(cell);
		Set debit=vo.getAccountDebit();
		Iterator it=debit.iterator();
		Set credit=vo.getAccountCredit();
		Iterator it2=credit.iterator();
		// cell2 is refilled for every data cell, which is why each column sets its alignment
		// again; threeCell is an empty cell spanning one whole side.
		PdfPCell cell2=new PdfPCell();
		PdfPCell threeCell=new PdfPCell();
		threeCell.setColspan(3);
		// Debits and credits are paired row by row in set iteration order. When one side runs out,
		// threeCell fills its half so every row stays six columns wide: 3 debits and 1 credit give
		// three rows, and the last two have an empty credit half.
		while(it.hasNext()||it2.hasNext()){
			if(it.hasNext()){
				AccountDebitVO item=(AccountDebitVO)it.next();
				cell2.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
				cell2.setPhrase(getPhraseFromText(item.getCompanyUnitId()+"."+item.getAccountNumber(),valueFont));
				table.addCell(cell2);
				cell2.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
				// As on the credit side, a null accounts chart prints an empty description.
				cell2.setPhrase(getPhraseFromText(item.getAccountsChart()==null?"":item.getAccountsChart().getDescription(),valueFont));
				table.addCell(cell2);
				cell2.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
				cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getDebit()),valueFont));
				table.addCell(cell2);
			}else{
				table.addCell(threeCell);
			}
			if(it2.hasNext()){
				AccountCreditVO item=(AccountCreditVO)it2.next();
				cell2.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
				cell2.setPhrase(getPhraseFromText(item.getCompanyUnitId()+"."+item.getAccountNumber(),valueFont));
				table.addCell(cell2);
				cell2.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
				cell2.setPhrase(getPhraseFromText(item.getAccountsChart()==null?"":item.getAccountsChart().getDescription(),valueFont));
				table.addCell(cell2);
				cell2.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
				cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getCredit()),valueFont));
				table.addCell(cell2);
			}else{
				table.addCell(threeCell);
			}
		}
		// Totals row: an empty account cell, the Total label and the sum over the whole set, first
		// for debits, then for credits. cell2 is still right-aligned from the amount column, so
		// the labels are right-aligned too.
		table.addCell(new PdfPCell());
		cell2.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		cell2.setPhrase(getPhraseFromText(AccountingUtil.getString("ARInvoiceDebCrePane.Total"),valueFont));
		table.addCell(cell2);
		cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(CreditDebitTablePane.getTotal(debit)),valueFont));
		table.addCell(cell2);
		
		table.addCell(new PdfPCell());
		cell2.setPhrase(getPhraseFromText(AccountingUtil.getString("ARInvoiceDebCrePane.Total"),valueFont));
		table.addCell(cell2);
		cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(CreditDebitTablePane.getTotal(credit)),valueFont));
		table.addCell(cell2);
		
		// Relative widths, so each side splits its half 10:30:13 among account, description and
		// amount.
		table.setWidths(new int[]{10,30,13,10,30,13});
		table.setSpacingAfter(10f);
		document.add(table);
		Paragraph pInfo=new Paragraph();
		pInfo.add(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.Info"),columnFont));
		pInfo.setSpacingAfter(10f);
		pInfo.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(pInfo);
		
		setInfoTable(document);
	}
	/**
	 * Builds a six-column table: one row of three headings that each span two columns, then five
	 * rows of three label/value pairs. Under accounting info sit batch, currency, check, check
	 * printed and bank reconciled; under receiving info sit AP, PO, receiver, vendor invoice and
	 * total paid; under shipping info sit AR, SO, shipper, customer PO and total received.
	 */
	private void setInfoTable(Document document) throws DocumentException{
		PdfPTable table=new PdfPTable(6);
		table.setWidthPercentage(100);
		table.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
		PdfPCell columnCell=new PdfPCell();
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.AccountingInfo"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
		columnCell.setColspan(2);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.ReceivingInfo"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
		columnCell.setColspan(2);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.ShippingInfo"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
		columnCell.setColspan(2);
		table.addCell(columnCell);
		
		// Labels are right-aligned and values left-aligned, except the two money amounts at the
		// end, which are right-aligned.
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.Batch"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		// Only the batch goes through getStringWithoutNull; the other values are passed to
		// getPhraseFromText as they are.
		columnCell.setPhrase(getPhraseFromText(ClientUtil.getStringWithoutNull(vo.getBatch()),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.AP"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(vo.getAccountsPayableNumber(),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.AR"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(vo.getInvoiceNumber(),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.Currency"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(vo.getCurrency(),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.PO"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(vo.getPurchaseOrderNumber(),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.SO"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(vo.getSalesOrderNumber(),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.Check"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(vo.getCheckNumber(),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.Rec"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(vo.getReceiverNumber(),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.Shipper"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(vo.getShipperNumber(),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.CheckPrinted"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(vo.getCheckPrinted(),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.VendorInvoice"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(vo.getVendorInvoice(),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.CustomerPO"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(vo.getCustomerPo(),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.BankReconciled"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(vo.getBankReconsiled(),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.TotalPaid"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(AccountingUtil.getString("GLPrintGenerator.TotalReceived"),columnFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		
		columnCell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getReceived()),valueFont));
		columnCell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		columnCell.setColspan(1);
		table.addCell(columnCell);
		document.add(table);
	}
	
	/**
	 * Voucher mode uses zero margins on all four sides, so document.top() in writeOnePage equals
	 * the page height and centimetre positions count from the paper edges.
	 */
	@Override 
	public int getMarinTop() {
		if(chinaAccount){
			return 0;
		}
		return super.getMarinTop();
	}
	
	@Override
	public int getMarinLeft() {
		if(chinaAccount){
			return 0;
		}
		return super.getMarinLeft();
	}

	@Override
	public int  getMarinRight(){
		if(chinaAccount){
			return 0;
		}
		return super.getMarinRight();
	}


	@Override
	public int  getMarinBottom(){
		if(chinaAccount){
			return 0;
		}
		return super.getMarinBottom();
	}
	
	/**
	 * Voucher mode gets a PdfPageEventHelper, whose handlers all do nothing; report mode returns
	 * null.
	 */
	@Override
	protected PdfPageEventHelper getPageEvent() {
		if(chinaAccount){
			return new PdfPageEventHelper();
		}
		return null;
	}
	
	/**
	 * Prints one entry as one or more voucher pages of at most five lines each, with the totals
	 * taken over the whole entry.
	 */
	private void printChinaAccount(PdfWriter writer, Document document) throws Exception
	{
		// The offsets are re-read on every call and must be set before getPrintData, because each
		// GLPrintPositionData constructor adds them as it runs.
		x_shift=Float.valueOf(ClientUtil.getStringNumber(printSettingPane.txtXOffset.getText()));
		y_shift=Float.valueOf(ClientUtil.getStringNumber(printSettingPane.txtYOffset.getText()));
		//count page number;
		ArrayList list=getList();
		int totalCount=list.size();
		// The page count is the ceiling of lines/5. With 12 lines, 12%5=2, so there are 12/5+1 = 3
		// pages holding 5, 5 and 2 lines; 10 lines give exactly 2 pages, and 0 lines give 0.
		int pageSize=totalCount%5==0?totalCount/5:totalCount/5+1;
		
		//get Total Debit and Total Credit
		BigDecimal creditTotal=BigDecimal.ZERO;
		BigDecimal debitTotal=BigDecimal.ZERO;
		// Totals are summed over all lines before paging, so the figures on the last page cover
		// the whole entry, not only that page.
		Iterator it=list.iterator();
		CompanyVO co = CompanySettingServerActionManager.getInstance().getCompanySettings();
		co.getCompanyId();
		// Footer text in square brackets: the entry's name, the operator's real name looked up
		// from the logged-in user name, and the current time formatted by
		// getChineseFormatDateString.
		String text="["+vo.getName()+"  "+WareHouseUtil.getString("PartIssuedListUI.Operator")+":  "+SecurityServerActionManager.getInstance().findTrueName(ClientContext.getUserName())
			+"  "+
			AccountingUtil.getString("GLNotePrintGenerator.Time")+ClientUtil.getChineseFormatDateString(new Date())+"]";
		while(it.hasNext()){
			Object o=it.next();
			if(o instanceof AccountCreditVO){
				AccountCreditVO creditVO=(AccountCreditVO)o;
				creditTotal=creditTotal.add(creditVO.getCredit());
				continue;
			}
			if(o instanceof AccountDebitVO){
				AccountDebitVO debitVO=(AccountDebitVO)  o;
				debitTotal=debitTotal.add(debitVO.getDebit());
				continue;
			}
		}
		
		for(int i=0;i<pageSize;i++){
			// max caps the slice end at the list size: for page index 2 of 12 lines the slice is
			// subList(10,12).
			int max=(i+1)*5>list.size()?list.size():(i+1)*5;
			List subList=list.subList(i*5, max);
			if(subList.size()<=0&&i!=0){
			}
			// Page numbers passed on are 1-based, so getPrintData can compare pageNumber with
			// pageSize to put the totals on the last page only.
			HashSet<GLPrintPositionData> datas=getPrintData(subList,pageSize,i+1,creditTotal,debitTotal,text);
			writeOnePage(writer,document,datas);
			// Each page's positions are drawn straight onto the writer, then a new page is started
			// for the next slice.
			document.newPage();
		}
		// With no lines the page loop does not run; three blank paragraphs push the no-data
		// message down before it is printed centred.
		if(pageSize==0){
			Paragraph p = new Paragraph(this.getPhraseFromText(" ",PrintConstant.COLUMN_FONT));
			p.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(p);
			p = new Paragraph(this.getPhraseFromText(" ",PrintConstant.COLUMN_FONT));
			p.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(p);
			p = new Paragraph(this.getPhraseFromText(" ",PrintConstant.COLUMN_FONT));
			p.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(p);
			p = new Paragraph(this.getPhraseFromText(BB2Translator.getString("CommonUI.NodatafoundMessage"),PrintConstant.COLUMN_FONT));
			p.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(p);
		}
	}
	/**
	 * Voucher mode prints every entry in results, or the single entry from the constructor; report
	 * mode builds the page from the inherited head, address and incoterm parts, then the item
	 * table and the description.
	 */
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		if(chinaAccount){
			if(results!=null){
				Iterator<GeneralLedgerVO> it=results.iterator();
				while(it.hasNext()){
					// vo must be switched before printChinaAccount, since getList, getPrintData
					// and the footer all read the field.
					vo=it.next();
					result=vo;
					printChinaAccount(writer,document);
					document.newPage();
				}
			}else{
				printChinaAccount(writer,document);
			}
			
		}else{
			addHeadTable(writer,document);
			addAddressTable(document);
			addIncotermInfo(document);
	
			addItemTable(document);
			addDescription(document);
		}
	}
	
	/**
	 * Flattens the credit and debit lines into one list for paging. If either set is null, or no
	 * item number is shared (isComparable true), the lines are merged in a TreeMap keyed by item
	 * number, so they interleave in ascending order: credits 1 and 3 with debit 2 give [credit 1,
	 * debit 2, credit 3]. If any number is shared, a debit would replace a credit in the map, so
	 * the else branch lists all credits, then all debits, in set order.
	 */
	private ArrayList getList() {
		ArrayList list=new ArrayList();
		// The null checks come first, so isComparable, which iterates both sets, is reached only
		// when both sets are non-null.
		if(vo.getAccountCredit()==null||vo.getAccountDebit()==null||isComparable(vo)){
			TreeMap<Integer,Object> map=new TreeMap<Integer,Object>();
			if(vo.getAccountCredit()!=null){
				// The sets are cast to HashSet, so the VO must hold that type or the cast throws
				// ClassCastException.
				HashSet set=(HashSet) vo.getAccountCredit();
				Iterator iter = set.iterator();
				AccountCreditVO creditVo = null;
				while (iter.hasNext()) {
					creditVo=(AccountCreditVO)iter.next();
					map.put(creditVo.getPk().getItemNumber(),creditVo);
				}
			}
			if(vo.getAccountDebit()!=null){
				HashSet set=(HashSet) vo.getAccountDebit();
				Iterator iter = set.iterator();
				AccountDebitVO debitVO = null;
				while (iter.hasNext()) {
					debitVO= (AccountDebitVO)iter.next();
					// Two lines on the same side with the same item number also collide here, and
					// the one put last replaces the other.
					map.put(debitVO.getPk().getItemNumber(),debitVO);
				}
			}
			if(map!=null){
				Set keys=map.keySet();
				Iterator iter=keys.iterator();
				while(iter.hasNext()){
					Integer key=(Integer)iter.next();
					Object obj=map.get(key);
					list.add(obj);
				}
			}
		}else{
			list.addAll(vo.getAccountCredit());
			list.addAll(vo.getAccountDebit());
		}
		return list;
	}

	/**
	 * This compares every credit against every debit. It returns false on the first matching
	 * item number.
	 */
	private boolean isComparable(GeneralLedgerVO vo) {
		Set credits=vo.getAccountCredit();
		Set debits=vo.getAccountDebit();
		AccountCreditVO credit=null;
		// With no credits, the loop does not run and the lines are treated as disjoint.
		Iterator creditIter=credits.iterator();
		while(creditIter.hasNext()){
			credit=(AccountCreditVO)creditIter.next();
			Iterator debitIter=debits.iterator();
			while(debitIter.hasNext()){
				AccountDebitVO debit=(AccountDebitVO)debitIter.next();
				// The item numbers are compared with equals, so they must be non-null for every debit
				// and for every credit.
				if(debit.getPk().getItemNumber().equals(credit.getPk().getItemNumber())){
					return false;
				}
			}
		}
		// Reached only when no credit shares an item number with any debit; getList then merges
		// the two sides by item number.
		return true;
	}

	/**
	 * Pads one-character text to two characters with a leading zero: month 3 gives 03, day 12
	 * stays 12 and null gives an empty string; longer text is returned unchanged.
	 */
	private String getZeroBeginString(Object o) {
		if(o!=null){
			String text=o.toString();
			if(text.length()==1){
				return "0"+text;
			}else{
				return text;
			}
		}
		return "";
	}
	
	/**
	 * Picks the account description for the client's language. A null chart gives an empty string,
	 * a chart with no translations gives its plain description, and a translation is used only
	 * when its language equals ClientContext.getLanguageCode() exactly; otherwise the plain
	 * description is used.
	 */
	private String getLanguageDescription(AccountsChartVO vo){
		if(vo==null){
			return "";
		}
		if(vo.getMultiLanuageDescription()==null||vo.getMultiLanuageDescription().isEmpty()){
			return vo.getDescription();
		}else{
			Iterator it=vo.getMultiLanuageDescription().iterator();
			while(it.hasNext()){
				MultiLanguageAccountsChartVO mvo=(MultiLanguageAccountsChartVO)it.next();
				if(mvo.getPk().getLanguage().equals(ClientContext.getLanguageCode()))
					return mvo.getDescription();
			}
			return vo.getDescription();
		}
	}
	/**
	 * Builds every positioned text for one voucher page: title, GL category, date, voucher number,
	 * attachment count, up to five line rows, totals on the last page, signatures and footer.
	 * Every call here passes useUnitCm true, so all coordinates are centimetres, and the pane
	 * offsets are added as each object is built.
	 */
	private HashSet<GLPrintPositionData> getPrintData(List subList, int pageSize,int pageNumber, BigDecimal creditTotal,
			BigDecimal debitTotal,String footer) throws Exception {
		// Two-digit page count, using the same padding rule as getZeroBeginString.
		String pageSizeStr=pageSize+"";
		if(pageSizeStr.length()==1){
			pageSizeStr="0"+pageSizeStr;
		}
		
		String localCurrency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
		
		// A missing category prints the type label with no name after it.
		GeneralLedgerCategoryVO glCategory=AccountingServerActionManager.getInstance().getGLCategoryById(vo.getGlCategory());
		HashSet<GLPrintPositionData> set=new HashSet<GLPrintPositionData>();
		//title
		set.add(new GLPrintPositionData(11.3f, 2.7f,printSettingPane.txtPrintTitle.getText(),22f,true));
		
		String text=CompanySettingsUtil.getString("AddGLCategoryPane.Type");
		text+=glCategory==null?"":glCategory.getName();
		set.add(new GLPrintPositionData(2.3f,3.9f,text,true));
		
		Calendar c=Calendar.getInstance();
		c.setTime(vo.getTransactionDate());
		// Year, month and day go into separate slots; Calendar months start at 0, hence the +1.
		set.add(new GLPrintPositionData(11.5f, 3.3f, c.get(Calendar.YEAR)+"",true));
		set.add(new GLPrintPositionData(13f, 3.3f,getZeroBeginString(c.get(Calendar.MONTH)+1),true));
		set.add(new GLPrintPositionData(14f, 3.3f,getZeroBeginString(c.get(Calendar.DAY_OF_MONTH)),true));
		
		// The voucher number is the category sequence, with page/pages appended only when the
		// entry spans several pages: sequence 17, page 2 of 3 gives 17-02/03.
		text=vo.getCategorySequence()+"";
		if(pageSize>1)
			text+="-"+getZeroBeginString(pageNumber)+"/"+getZeroBeginString(pageSize);
		set.add(new GLPrintPositionData(21.6f, 3.9f, text,true));
		set.add(new GLPrintPositionData(25.3f, 7.7f, vo.getAttachmentNum()+"",true));
		Iterator it=subList.iterator();
		// Row pitch in cm: line i of the page uses y = 5.5 + 1.1*i for its upper row and 6.0 +
		// 1.1*i for its lower row; the fifth line (i = 4) lands at 9.9 and 10.4, above the totals
		// at 11.2.
		float cellH=1.1f;
		
		//get customer name
		String id=vo.getCustomerId();
		// The address is looked up across all customer/vendor address types.
		CustomerVendorAddressVO cVO=CVAddressActionManager.getAddressVO(null, Constant.CVAddressType.ALL, id);
		// The raw customer id is printed when no address is found. A translated name whose
		// language matches the pane's selected locale, compared case-insensitively, replaces the
		// address name; account descriptions use ClientContext's language code instead.
		String customer=id;
		if(cVO!=null){
			customer=cVO.getName();
			if(cVO.getMultiDescription()!=null&&!cVO.getMultiDescription().isEmpty()){
				Iterator<CustomerVendorDescriptionVO> cit=cVO.getMultiDescription().iterator();
				while(cit.hasNext()){
					CustomerVendorDescriptionVO cvd=cit.next();
					if(ClientUtil.getLocaleByCode(cvd.getPk().getLanguage()).getLanguage().equalsIgnoreCase(printSettingPane.getSelectedLocale().getLanguage())){
						customer=cvd.getName();
						break;
					}
				}
			}
		}
		// i counts lines on this page only and drives the row offset; it is increased after both
		// branches, so an element of neither type still uses up a row.
		int i=0;
		while(it.hasNext()){
			Object o=it.next();
			if(o instanceof AccountCreditVO){
				//credit
				AccountCreditVO credit=(AccountCreditVO)o;
				String summary=credit.getDescription();
				set.add(new GLPrintPositionData(2.7f, 5.5f+cellH*i,summary,true));
				if(printSettingPane.cbPrintAddressName.isSelected()){
					set.add(new GLPrintPositionData(2.7f,6.0f+cellH*i,customer,true));
				}
				// This local vo hides the entry field for the rest of the branch. A top-level
				// account is placed alone in the 7.9 cm column; an account with a parent shows an
				// ancestor at 7.9 cm and itself at 10.4 cm.
				AccountsChartVO vo=AccountingServerActionManager.getInstance().getAccountsChartByPk(credit.getAccountNumber());
				if(vo.getUpLevelAccount()==null||vo.getUpLevelAccount().isEmpty()){
					//no parent account: the account itself goes into the first account column
					String account_child=credit.getAccountNumber();
					String accountDescription_child=getLanguageDescription(vo);
					
					set.add(new GLPrintPositionData(7.9f, 5.5f+cellH*i,account_child,true));
					set.add(new GLPrintPositionData(7.9f, 6.0f+cellH*i,accountDescription_child,true));
					
				}else{
					// The ancestor climbs at most two levels: the parent, or the grandparent when
					// the parent has a parent of its own. For account A under P under G, the 7.9
					// cm column shows G. A null parent chart prints the number with an empty
					// description.
					String account=vo.getUpLevelAccount();
					AccountsChartVO parentVO=AccountingServerActionManager.getInstance().getAccountsChartByPk(vo.getUpLevelAccount());
					if(parentVO!=null&&parentVO.getUpLevelAccount()!=null&&!parentVO.getUpLevelAccount().isEmpty()){
						account=parentVO.getUpLevelAccount();
						parentVO=AccountingServerActionManager.getInstance().getAccountsChartByPk(parentVO.getUpLevelAccount());
					}
					String accountDescription=getLanguageDescription(parentVO);
					set.add(new GLPrintPositionData(7.9f, 5.5f+cellH*i,account,true));
					set.add(new GLPrintPositionData(7.9f, 6.0f+cellH*i,accountDescription,true));
					
					String account_child=credit.getAccountNumber();
					String accountDescription_child=getLanguageDescription(vo);
					
					set.add(new GLPrintPositionData(10.4f, 5.5f+cellH*i,account_child,true));
					set.add(new GLPrintPositionData(10.4f, 6.0f+cellH*i,accountDescription_child,true));
					
				}
				// The original amount and the exchange rate print only when the pane option is on
				// and the line's currency differs, ignoring case, from the company currency.
				if(printSettingPane.cbPrintForeignCurrency.isSelected()&&!credit.getCurrency().equalsIgnoreCase(localCurrency)){
					BigDecimal originalAmount=credit.getOriginalCredit();
					set.add(new GLPrintPositionData(14.4f, 6.0f+cellH*i,ClientUtil.getNumberStringWithTwoDigits(originalAmount),true));
					
					BigDecimal exchange=credit.getExchange();
					set.add(new GLPrintPositionData(17.4f, 6.0f+cellH*i,ClientUtil.getExchangeRateNumberString(exchange),true));
				}
				
				
				BigDecimal amount=credit.getCredit();
				// Credits print at 22 cm and debits at 19 cm, the same columns as the credit and
				// debit totals.
				set.add(new GLPrintPositionData(22f, 6.0f+cellH*i,ClientUtil.getNumberStringWithTwoDigits(amount),true));
				
			}else if(o instanceof AccountDebitVO){
				//debit
				AccountDebitVO debit=(AccountDebitVO)o;
				String summary=debit.getDescription();
				set.add(new GLPrintPositionData(2.7f, 5.5f+cellH*i,summary,true));
				if(printSettingPane.cbPrintAddressName.isSelected()){
					set.add(new GLPrintPositionData(2.7f,6.0f+cellH*i,customer,true));
				}
				
				AccountsChartVO vo=AccountingServerActionManager.getInstance().getAccountsChartByPk(debit.getAccountNumber());
				if(vo.getUpLevelAccount()==null||vo.getUpLevelAccount().isEmpty()){
					//no parent account: the account itself goes into the first account column
					String account_child=debit.getAccountNumber();
					String accountDescription_child=getLanguageDescription(vo);
					
					set.add(new GLPrintPositionData(7.9f, 5.5f+cellH*i,account_child,true));
					set.add(new GLPrintPositionData(7.9f, 6.0f+cellH*i,accountDescription_child,true));
					
				}else{
					String account=vo.getUpLevelAccount();
					AccountsChartVO parentVO=AccountingServerActionManager.getInstance().getAccountsChartByPk(vo.getUpLevelAccount());
					if(parentVO!=null&&parentVO.getUpLevelAccount()!=null&&!parentVO.getUpLevelAccount().isEmpty()){
						account=parentVO.getUpLevelAccount();
						parentVO=AccountingServerActionManager.getInstance().getAccountsChartByPk(parentVO.getUpLevelAccount());
					}
					String accountDescription=getLanguageDescription(parentVO);
					set.add(new GLPrintPositionData(7.9f, 5.5f+cellH*i,account,true));
					set.add(new GLPrintPositionData(7.9f, 6.0f+cellH*i,accountDescription,true));
					
					String account_child=debit.getAccountNumber();
					String accountDescription_child=getLanguageDescription(vo);
					
					set.add(new GLPrintPositionData(10.4f, 5.5f+cellH*i,account_child,true));
					set.add(new GLPrintPositionData(10.4f, 6.0f+cellH*i,accountDescription_child,true));
				}
				if(printSettingPane.cbPrintForeignCurrency.isSelected()&&!debit.getCurrency().equalsIgnoreCase(localCurrency)){
					BigDecimal originalAmount=debit.getOriginalDebit();
					set.add(new GLPrintPositionData(14.4f, 6.0f+cellH*i,ClientUtil.getNumberStringWithTwoDigits(originalAmount),true));
					
					BigDecimal exchange=debit.getExchange();
					set.add(new GLPrintPositionData(17.4f, 6.0f+cellH*i,ClientUtil.getExchangeRateNumberString(exchange),true));
				}
				
				
				BigDecimal amount=debit.getDebit();
				set.add(new GLPrintPositionData(19f, 6.0f+cellH*i,ClientUtil.getNumberStringWithTwoDigits(amount),true));
			}
			i++;
		}
		
		
		// Totals appear only on the last page; with a single page, pageNumber and pageSize are
		// both 1.
		if(pageNumber==pageSize){
			//total
			set.add(new GLPrintPositionData(19.0f, 11.2f,ClientUtil.getNumberStringWithTwoDigits(debitTotal),true));
			set.add(new GLPrintPositionData(22.0f, 11.2f,ClientUtil.getNumberStringWithTwoDigits(creditTotal),true));
		}
		
		//account manager
		set.add(new GLPrintPositionData(4.8f, 11.9f, printSettingPane.txtAccountManager.getText(),true));
		set.add(new GLPrintPositionData(9.8f, 11.9f, vo.getApprovedBy(),true));
		set.add(new GLPrintPositionData(15.1f,11.9f, vo.getOrigin(),true));
		
		//footer
		set.add(new GLPrintPositionData(2.5f, 13.0f, footer,true));
		return set;
	}
	/**
	 * Draws each positioned text at absolute coordinates on the writer's direct content, each in
	 * its own template. The local x_shift and y_shift hide the fields: every position moves 1 unit
	 * left and 0.15 down on top of the pane offsets added at construction. They are subtracted
	 * from the data in place, so a set must not be drawn twice.
	 */
	private void writeOnePage(PdfWriter writer, Document document,
			HashSet<GLPrintPositionData> datas) throws Exception{
		PdfContentByte cb = writer.getDirectContent();
		Iterator<GLPrintPositionData> it=datas.iterator();
		float x_shift = 1f;
		float y_shift = -0.15f;
		while(it.hasNext()){
			GLPrintPositionData data=it.next();
			data.x-=x_shift;
			data.y-=y_shift;
			float scale=1;
			if(data.useUnitCm){
				// Points per centimetre, close to 72/2.54. Example: x 7.9 with zero pane offset
				// becomes 6.9, and 6.9*28.353 ≈ 195.6 pt from the left; y 5.5 becomes 5.65, and
				// 5.65*28.353 ≈ 160.2, so the text sits 396-160.2 ≈ 235.8 pt above the bottom.
				scale=28.353f;
			}
			String str=data.getPrintData();
			float dateLen=getWidthPoint(str,(int)data.getSize());
			// The template is twice the measured text width wide, and as tall as the font size but
			// at least 16.
			PdfTemplate header = cb.createTemplate(dateLen*2,data.getSize()>16?data.getSize():16);
			// Right-aligned text ends at x, so its template starts one text width further left; no
			// call in getPrintData asks for right alignment.
			if(data.getAlign().equals("right")){
				cb.addTemplate(header,data.x*scale-dateLen, document.top() - data.y*scale);
			}else{
				cb.addTemplate(header, data.x*scale, document.top() - data.y*scale);
			}
			header.beginText();
			// The text baseline sits 4 units above the template's bottom edge.
			header.setTextMatrix(0,4);
			showText(header,str,true,true,(int)data.getSize(),PrintConstant.BASE_FONT);
			header.endText();
		}
	}
	
	/**
	 * Voucher pages use a fixed 754 by 396 point page; report mode keeps the base class size.
	 */
	@Override
	protected Rectangle getPageSize() {
		if(chinaAccount){
			return new Rectangle(754,396);
		}else{
			return super.getPageSize();
		}
	}
	/**
	 * Writes the report layout to a new first sheet named after the transaction number: basic data
	 * and a title, three label/value rows, the debit/credit pairs with totals, and the reference
	 * pairs in the same three-pair rows as setInfoTable.
	 */
	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet=workbook.createSheet(vo.getTransactionNumber(), 0);
		int maxColumn=5;
		int[] widths = { 20, 20, 30,20, 20, 30};
		XlsPrintUtil.setColumnView(sheet, widths);
		int row=printBasicXlsData(sheet,maxColumn);
		String title=AccountingUtil.getString("GLPrintGenerator.Transaction")+":"+vo.getTransactionNumber()+" "+AccountingUtil.getString("GLPrintGenerator.forID")+":"+vo.getCustomerId();
		row=printTitle(sheet,title,row,maxColumn);
		XlsPrintUtil.addCell(sheet, row, 0, AccountingUtil.getString("GLPrintGenerator.DateofRecord"));
		// Label and value share the current row; the next row is the one the value call returns.
		row=XlsPrintUtil.addCell(sheet,row, 1, ClientUtil.getDateLocalString(vo.getTransactionDate()));
		
		XlsPrintUtil.addCell(sheet, row, 0, AccountingUtil.getString("GLPrintGenerator.TransactionType"));
		// As in the PDF path, a null type description prints as an empty string.
		row=XlsPrintUtil.addCell(sheet,row, 1, vo.getTransactionType()+" "+(vo.getTransactionTypeDescription()==null?"":vo.getTransactionTypeDescription().getDescription()));
		
		XlsPrintUtil.addCell(sheet, row, 0, AccountingUtil.getString("GLPrintGenerator.Description"));
		row=XlsPrintUtil.addCell(sheet,row, 1, ClientUtil.getStringWithoutNull(vo.getDescription()));
		
		XlsPrintUtil.addCell(sheet,row, 0, AccountingUtil.getString("GLPrintGenerator.Debit"),getFontBorderCenter10());
		// The Debit and Credit headings each merge three columns, matching the spans in the PDF
		// table.
		sheet.mergeCells(0, row, 2, row);
		XlsPrintUtil.addCell(sheet,row, 3, AccountingUtil.getString("GLPrintGenerator.Credit"),getFontBorderCenter10());
		sheet.mergeCells(3, row, 5, row);
		row++;
		String[] texts={AccountingUtil.getString("GLPrintGenerator.Acccount")
				,AccountingUtil.getString("GLPrintGenerator.AccountDescription"),
				AccountingUtil.getString("GLPrintGenerator.AccountDebit")
				,AccountingUtil.getString("GLPrintGenerator.Acccount")
				,AccountingUtil.getString("GLPrintGenerator.AccountDescription")
				,AccountingUtil.getString("GLPrintGenerator.AccountCredit")};
		row=XlsPrintUtil.addArrayToSheet(sheet, row, 0, texts, false,getFontBorderCenter10());
		Set debit=vo.getAccountDebit();
		// Lines are sorted by item number through TreeSets, unlike the PDF table, which uses set
		// order. The comparator treats equal item numbers as equal, so a second line on the same
		// side with the same number is left out of the rows, while the totals still come from the
		// full sets.
		Set debitTreeSet=new TreeSet(new Comparator(){
			@Override
			public int compare(Object o1, Object o2) {
				AccountDebitVO value1=(AccountDebitVO)o1;
				AccountDebitVO value2=(AccountDebitVO)o2;
				return value1.getPk().getItemNumber().compareTo(value2.getPk().getItemNumber());
			}
		});
		debitTreeSet.addAll(debit);
		Iterator it=debitTreeSet.iterator();
		Set credit=vo.getAccountCredit();
		Set creditTreeSet=new TreeSet(new Comparator(){
			@Override
			public int compare(Object o1, Object o2) {
				AccountCreditVO value1=(AccountCreditVO)o1;
				AccountCreditVO value2=(AccountCreditVO)o2;
				return value1.getPk().getItemNumber().compareTo(value2.getPk().getItemNumber());
			}
		});
		creditTreeSet.addAll(credit);
		Iterator it2=creditTreeSet.iterator();
		// Debit cells start at column 0 and credit cells at column 3 on the same row; when one
		// side runs out, only the other side is written and the row still advances.
		while(it.hasNext()||it2.hasNext()){
			if(it.hasNext()){
				AccountDebitVO item=(AccountDebitVO)it.next();
				texts=new String[]{item.getCompanyUnitId()+"."+item.getAccountNumber(),item.getAccountsChart()==null?"":item.getAccountsChart().getDescription(),ClientUtil.getNumberStringWithTwoDigits(item.getDebit())};
				XlsPrintUtil.addArrayToSheet(sheet, row, 0, texts,false,getFontBorderCenter10());
			}
			
			if(it2.hasNext()){
				AccountCreditVO item=(AccountCreditVO)it2.next();
				texts=new String[]{item.getCompanyUnitId()+"."+item.getAccountNumber(),item.getAccountsChart()==null?"":item.getAccountsChart().getDescription(),ClientUtil.getNumberStringWithTwoDigits(item.getCredit())};
				XlsPrintUtil.addArrayToSheet(sheet, row, 3, texts,false,getFontBorderCenter10());
			}
			row++;
		}
		// Totals row: a blank account cell on each side, then the Total label and the sum of the
		// full set.
		texts=new String[]{"",AccountingUtil.getString("ARInvoiceDebCrePane.Total")
				,ClientUtil.getNumberStringWithTwoDigits(CreditDebitTablePane.getTotal(debit)),""
				,AccountingUtil.getString("ARInvoiceDebCrePane.Total")
				,ClientUtil.getNumberStringWithTwoDigits(CreditDebitTablePane.getTotal(credit))};
		row=XlsPrintUtil.addArrayToSheet(sheet, row, 0, texts,false,getFontBorderCenter10());
		row++;
		row=printTitle(sheet,AccountingUtil.getString("GLPrintGenerator.Info"),row,maxColumn);
		// Each heading is followed by a blank cell, which gives in the sheet the two-column spans
		// of the PDF heading row.
		texts=new String[]{AccountingUtil.getString("GLPrintGenerator.AccountingInfo")
				,"",AccountingUtil.getString("GLPrintGenerator.ReceivingInfo")
				,"",AccountingUtil.getString("GLPrintGenerator.ShippingInfo")};
		row=XlsPrintUtil.addArrayToSheet(sheet, row, 0, texts, false,getFontBorderCenter10());
		
		texts=new String[]{AccountingUtil.getString("GLPrintGenerator.Batch")
				,ClientUtil.getStringWithoutNull(vo.getBatch())
				,AccountingUtil.getString("GLPrintGenerator.AP")
				,vo.getAccountsPayableNumber()
				,AccountingUtil.getString("GLPrintGenerator.AR")
				,vo.getInvoiceNumber()};
		row=XlsPrintUtil.addArrayToSheet(sheet, row, 0, texts, false,getFontBorderCenter10());
		
		texts=new String[]{AccountingUtil.getString("GLPrintGenerator.Currency")
				,vo.getCurrency()
				,AccountingUtil.getString("GLPrintGenerator.PO")
				,vo.getPurchaseOrderNumber()
				,AccountingUtil.getString("GLPrintGenerator.SO")
				,vo.getSalesOrderNumber()};
		row=XlsPrintUtil.addArrayToSheet(sheet, row, 0, texts, false,getFontBorderCenter10());

		texts=new String[]{AccountingUtil.getString("GLPrintGenerator.Check")
				,vo.getCheckNumber()
				,AccountingUtil.getString("GLPrintGenerator.Rec")
				,vo.getReceiverNumber()
				,AccountingUtil.getString("GLPrintGenerator.Shipper")
				,vo.getShipperNumber()};
		row=XlsPrintUtil.addArrayToSheet(sheet, row, 0, texts, false,getFontBorderCenter10());

		texts=new String[]{AccountingUtil.getString("GLPrintGenerator.CheckPrinted")
				,vo.getCheckPrinted()
				,AccountingUtil.getString("GLPrintGenerator.VendorInvoice")
				,vo.getVendorInvoice()
				,AccountingUtil.getString("GLPrintGenerator.CustomerPO")
				,vo.getCustomerPo()};
		row=XlsPrintUtil.addArrayToSheet(sheet, row, 0, texts, false,getFontBorderCenter10());
		
		texts=new String[]{AccountingUtil.getString("GLPrintGenerator.BankReconciled")
				,vo.getBankReconsiled()
				,AccountingUtil.getString("GLPrintGenerator.TotalPaid")
				,ClientUtil.getNumberStringWithTwoDigits(vo.getPaid())
				,AccountingUtil.getString("GLPrintGenerator.TotalReceived")
				,ClientUtil.getNumberStringWithTwoDigits(vo.getReceived())};
		row=XlsPrintUtil.addArrayToSheet(sheet, row, 0, texts, false,getFontBorderCenter10());
	}
	/**
	 * One text placed at a fixed point on a voucher page. As an inner class, each constructor
	 * reads the enclosing generator's x_shift and y_shift when it runs and adds them to x and y,
	 * so the pane offsets are fixed into the object. equals is not overridden, so a HashSet keeps
	 * two objects with the same text and position.
	 */
	public class GLPrintPositionData{
		float x=0;//unit CM when useUnitCm, measured from the left edge
		float y=0;//unit CM when useUnitCm, measured down from the top
		String printData="";
		/**
		 * Font size in points, before getSize adds PrintConstant.getPrintSizeDiff.
		 */
		float size=9.5f;
		/**
		 * When true, writeOnePage multiplies x and y by 28.353 to get points; when false they are
		 * used as points directly.
		 */
		boolean useUnitCm=false;
		/**
		 * Only the value "right" changes placement in writeOnePage; any other value is drawn from
		 * x to the right.
		 */
		String align="left";
		
		public GLPrintPositionData(float x,float y,String printData){
			this.x=x+x_shift;
			this.y=y+y_shift;
			this.printData=printData;
		}
		public GLPrintPositionData(float x,float y,String printData,boolean useUnitCm){
			this.x=x+x_shift;
			this.y=y+y_shift;
			this.printData=printData;
			this.useUnitCm=useUnitCm;
		}
		public GLPrintPositionData(float x,float y,String printData,boolean useUnitCm,String align){
			this.x=x+x_shift;
			this.y=y+y_shift;
			this.printData=printData;
			this.useUnitCm=useUnitCm;
			this.align=align;
		}
		public GLPrintPositionData(float x,float y,String printData,float size,String align){
			this.x=x+x_shift;
			this.y=y+y_shift;
			this.printData=printData;
			this.size=size;
			this.align=align;
		}
		public GLPrintPositionData(float x,float y,String printData,float size){
			this.x=x+x_shift;
			this.y=y+y_shift;
			this.printData=printData;
			this.size=size;
		}
		
		public GLPrintPositionData(float x,float y,String printData,float size,boolean useUnitCm,String align){
			this.x=x+x_shift;
			this.y=y+y_shift;
			this.printData=printData;
			this.size=size;
			this.useUnitCm=useUnitCm;
			this.align=align;
		}
		
		public GLPrintPositionData(float x,float y,String printData,float size,boolean useUnitCm){
			this.x=x+x_shift;
			this.y=y+y_shift;
			this.printData=printData;
			this.size=size;
			this.useUnitCm=useUnitCm;
		}
		/**
		 * @return the printData
		 */
		public String getPrintData() {
			return printData;
		}
		/**
		 * @param printData the printData to set
		 */
		public void setPrintData(String printData) {
			this.printData = printData;
		}
		/**
		 * @return the x
		 */
		public float getX() {
			return x;
		}
		/**
		 * @param x the x to set
		 */
		public void setX(float x) {
			this.x = x;
		}
		/**
		 * @return the y
		 */
		public float getY() {
			return y;
		}
		/**
		 * @param y the y to set
		 */
		public void setY(float y) {
			this.y = y;
		}
		/**
		 * @return the size
		 */
		public float getSize() {
			// The size used for drawing includes a global adjustment from PrintConstant, while
			// setSize stores the raw value.
			return size+PrintConstant.getPrintSizeDiff();
		}
		/**
		 * @param size the size to set
		 */
		public void setSize(float size) {
			this.size = size;
		}
		/**
		 * @return the useUnitCm
		 */
		public boolean isUseUnitCm() {
			return useUnitCm;
		}
		/**
		 * @param useUnitCm the useUnitCm to set
		 */
		public void setUseUnitCm(boolean useUnitCm) {
			this.useUnitCm = useUnitCm;
		}
		/**
		 * @return the align
		 */
		public String getAlign() {
			return align;
		}
		/**
		 * @param align the align to set
		 */
		public void setAlign(String align) {
			this.align = align;
		}
		
	}
	/**
	 * Static counterpart of GLPrintPositionData with no link to a generator. y is kept as given,
	 * and x has x_shift subtracted, but that field is still 0 when a constructor runs, so x is
	 * stored as passed too. getSize here returns the raw size without the PrintConstant
	 * adjustment.
	 */
	public static class PrintPositionData{
		float x_shift=0;
		float x=0;//unit CM when useUnitCm
		float y=0;//unit CM when useUnitCm
		String printData="";
		float size=9.5f;
		boolean useUnitCm=false;
		String align="left";
		
		public PrintPositionData(float x,float y,String printData){
			this.x=x-x_shift;
			this.y=y;
			this.printData=printData;
		}
		public PrintPositionData(float x,float y,String printData,boolean useUnitCm){
			this.x=x-x_shift;
			this.y=y;
			this.printData=printData;
			this.useUnitCm=useUnitCm;
		}
		public PrintPositionData(float x,float y,String printData,boolean useUnitCm,String align){
			this.x=x-x_shift;
			this.y=y;
			this.printData=printData;
			this.useUnitCm=useUnitCm;
			this.align=align;
		}
		public PrintPositionData(float x,float y,String printData,float size,String align){
			this.x=x-x_shift;
			this.y=y;
			this.printData=printData;
			this.size=size;
			this.align=align;
		}
		public PrintPositionData(float x,float y,String printData,float size){
			this.x=x-x_shift;
			this.y=y;
			this.printData=printData;
			this.size=size;
		}
		
		public PrintPositionData(float x,float y,String printData,float size,boolean useUnitCm,String align){
			this.x=x-x_shift;
			this.y=y;
			this.printData=printData;
			this.size=size;
			this.useUnitCm=useUnitCm;
			this.align=align;
		}
		
		public PrintPositionData(float x,float y,String printData,float size,boolean useUnitCm){
			this.x=x-x_shift;
			this.y=y;
			this.printData=printData;
			this.size=size;
			this.useUnitCm=useUnitCm;
		}
		/**
		 * @return the printData
		 */
		public String getPrintData() {
			return printData;
		}
		/**
		 * @param printData the printData to set
		 */
		public void setPrintData(String printData) {
			this.printData = printData;
		}
		/**
		 * @return the x
		 */
		public float getX() {
			return x;
		}
		/**
		 * @param x the x to set
		 */
		public void setX(float x) {
			this.x = x;
		}
		/**
		 * @return the y
		 */
		public float getY() {
			return y;
		}
		/**
		 * @param y the y to set
		 */
		public void setY(float y) {
			this.y = y;
		}
		/**
		 * @return the size
		 */
		public float getSize() {
			return size;
		}
		/**
		 * @param size the size to set
		 */
		public void setSize(float size) {
			this.size = size;
		}
		/**
		 * @return the useUnitCm
		 */
		public boolean isUseUnitCm() {
			return useUnitCm;
		}
		/**
		 * @param useUnitCm the useUnitCm to set
		 */
		public void setUseUnitCm(boolean useUnitCm) {
			this.useUnitCm = useUnitCm;
		}
		/**
		 * @return the align
		 */
		public String getAlign() {
			return align;
		}
		/**
		 * @param align the align to set
		 */
		public void setAlign(String align) {
			this.align = align;
		}
		
		
	}
}
