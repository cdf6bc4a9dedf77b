/*
 * Base class for general ledger list screens whose rows are GeneralLedgerByDateListResult objects,
 * shown in a table configured from an XML resource with a totals pane beside it. It also adds a
 * balance summary of starting balance, month total and ending balance, each split into debit and
 * credit, under the rows of PDF and Excel print output. Both print methods take their amounts from
 * a CurrentBalanceResult and write nothing when it is null. The class is abstract, so a subclass
 * supplies the remaining list behaviour.
 */
package bb.gui.acc.gl;

import bb.common.CurrentBalanceResult;
import bb.common.GeneralLedgerByDateListResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Element;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.math.BigDecimal;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;

import twaver.table.TTable;

public abstract class GLLedgerListUI extends AbstractListUI {

	public GLLedgerListUI() {
		super(false);
		
	}

	/**
	 * Tells the base list which value type the rows hold.
	 */
	@Override
	protected Class getVOClass() {
		return GeneralLedgerByDateListResult.class;
	}

	protected boolean hasInfoPane() {
		return true;
	}


	@Override
	public ListUIInfoPane getInfoPane() {
	       // Builds a new totals pane on each call and passes in this list.
	       return new GLLedgerTotalTablePane(this);
	}

	@Override
	protected TTable createTable() {
        // Column setup is read from the classpath resource named here.
        return new HyperElementTable("/bb/gui/conf/resource/GeneralLedgerByDateListResult.xml");
	}


	/**
	 * Returns the number of summary rows it appended: 0 when there is no total data, otherwise 3.
	 */
	public int printTotalPdf(PdfPTable table , Object total , PrintJobSwingWorker worker) throws Exception {
		// Totals come from getPrintTotalData, not from the total argument.
		CurrentBalanceResult item = (CurrentBalanceResult)getPrintTotalData();
		if (item == null) return 0;
		addPfdTotal(table , AccountingUtil.getString("GLCurrentBalanceForSpecifiedGLAccountUI.StartingBalance") , item.getDebitStartingBalance() , item.getCreditStartingBalance());
		addPfdTotal(table , AccountingUtil.getString("GLLedgerListUI.MonthTotal") , item.getDebitMonthTotal() , item.getCreditMonthTotal());
		addPfdTotal(table , AccountingUtil.getString("GLLedgerListUI.EndingBalance") , item.getDebitEndingBalance() , item.getCreditEndingBalance());
		return 3;
	}

	/**
	 * Appends one summary line of cells spanning 2 + 2 + 1 + 19 = 24 columns: a title, the debit
	 * amount, the credit amount and a blank filler. Amounts are formatted with
	 * ClientUtil.getNumberString and the argument 2.
	 */
	private void addPfdTotal(PdfPTable table, String title, BigDecimal debit , BigDecimal credit){
		Phrase phrase = TemplateGenerator.getPhraseFromText(title , PrintConstant.VALUE_FONT_8);
		PdfPCell cell = new PdfPCell(phrase);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setColspan(2);
		table.addCell(cell);

		phrase = TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(debit,2) , PrintConstant.VALUE_FONT_8);
		cell = new PdfPCell(phrase);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setColspan(2);
		table.addCell(cell);

		phrase = TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(credit,2) , PrintConstant.VALUE_FONT_8);
		cell = new PdfPCell(phrase);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		table.addCell(cell);

		// The filler cell pads the line so the next summary line starts in the first column.
		cell = new PdfPCell(new Phrase("  "));
		cell.setColspan(19);
		table.addCell(cell);
	}


	/**
	 * Unlike the PDF version, this takes the totals from its object argument; it returns the next
	 * free row index, or currentRow unchanged when the totals are null.
	 */
	public int printTotalXLS(int currentRow , WritableSheet sheet  , Object object , PrintJobSwingWorker worker) throws Exception {
		CurrentBalanceResult item = (CurrentBalanceResult)object;
		if (item == null) return currentRow;
		BigDecimal credit = item.getCreditMonthTotal();
		BigDecimal debit = item.getDebitMonthTotal();
		BigDecimal startCre = item.getCreditStartingBalance();
		BigDecimal startDeb = item.getDebitStartingBalance();
		BigDecimal endCre = item.getCreditEndingBalance();
		BigDecimal endDeb = item.getDebitEndingBalance();
		int col = 0;
		// The first increment leaves one empty row between the data and the summary. For example,
		// with currentRow 10 the header goes on row 11, the starting, month and ending rows go on
		// 12, 13 and 14, and 15 is returned.
		currentRow ++;
		
		//1 line
		WritableCell label = new Label(col + 3 , currentRow , AccountingUtil.getString("GeneralLedgerByDateListResult.DEBIT"));
		// Header row: DEBIT over column 3 and CREDIT over column 4, which are the columns the
		// amounts below use.
		sheet.addCell(label);
		label = new Label(col + 4 , currentRow , AccountingUtil.getString("GeneralLedgerByDateListResult.CREDIT"));
		sheet.addCell(label);

		//2 line
		currentRow ++;
		String lable = AccountingUtil.getString("GLCurrentBalanceForSpecifiedGLAccountUI.StartingBalance");
		label = new Label(col , currentRow , lable);
		sheet.addCell(label);
		// A null amount leaves its cell empty, but the row and its label are still written.
		if (startDeb != null){
			worker.addXLSCell(startDeb , currentRow , col + 3 , sheet);
		}
		if (startCre != null){
			worker.addXLSCell(startCre , currentRow , col + 4 , sheet);
		}


		//3 line
		currentRow ++;
		lable = AccountingUtil.getString("GLLedgerListUI.MonthTotal");
		label = new Label(col , currentRow , lable);
		sheet.addCell(label);
		if (debit != null){
			worker.addXLSCell(debit , currentRow , col + 3 , sheet);
		}
		if (credit != null){
			worker.addXLSCell(credit , currentRow , col + 4 , sheet);
		}

		//4 line
		currentRow ++;
		lable = AccountingUtil.getString("GLLedgerListUI.EndingBalance");
		label = new Label(col , currentRow , lable);
		sheet.addCell(label);
		if (endDeb != null){
			worker.addXLSCell(endDeb , currentRow , col + 3 , sheet);
		}
		if (endCre != null){
			worker.addXLSCell(endCre , currentRow , col + 4 , sheet);
		}

		
		// Moves past the ending-balance row so the caller writes after the summary.
		currentRow ++;
		return currentRow;
	}
	
}
