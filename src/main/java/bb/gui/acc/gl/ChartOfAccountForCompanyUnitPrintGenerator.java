/*
 * Prints a list of AccountsChartVO items, one line each as "account number - description", both as
 * a titled one-column PDF table and as a single Excel sheet. Items whose level is "2" get a
 * "|----" prefix.
 */
package bb.gui.acc.gl;

import bb.common.AccountsChartVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Iterator;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class ChartOfAccountForCompanyUnitPrintGenerator extends TemplateGenerator
{
    /**
     * Each element is cast to AccountsChartVO without a check, and an item with a null level
     * throws in equals.
     */
    private ArrayList vo;
    
    protected ChartOfAccountForCompanyUnitPrintGenerator(ArrayList data)
	{
    	vo = data;
	}
	
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception 
	{
		document.add(getTitle(AccountingUtil.getString("AccountForCompanyUnitTreeTable.Account"), PrintConstant.TITLE_FONT));
		PdfPTable totalTable = new PdfPTable(1);
		// One cell object is reused for every item, and its phrase is replaced before each
		// addCell.
		PdfPCell cell = new PdfPCell();
		Iterator it = vo.iterator();
		while (it.hasNext())
		{
			AccountsChartVO item = (AccountsChartVO)it.next();
			if (item.getLevel().equals("2"))
			{
				cell.setPhrase(getPhraseFromText(" |---- " + item.getAccountNumber() + " - " + item.getDescription(), PrintConstant.VALUE_FONT_8));
			}
			else
			{
				cell.setPhrase(getPhraseFromText(item.getAccountNumber() + " - " + item.getDescription(), PrintConstant.VALUE_FONT_8));
			}
			totalTable.addCell(cell);
		}
		// The single width entry matches the table's one column.
		totalTable.setWidths(new int[]{200});
		document.add(totalTable);
	}
	
	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception 
	{
		WritableSheet sheet = workbook.createSheet(" ", 0);
		// Widths are set for columns 0 and 1, but only column 0 receives text.
		int width[] = {100, 50};
		for (int i = 0; i < width.length; i++)
		{
			sheet.setColumnView(i,width[i]);
		}
		Iterator it = vo.iterator();
		int row = 0;
		while (it.hasNext())
		{
			AccountsChartVO item = (AccountsChartVO)it.next();
			if (item.getLevel().equals("2"))
			{
				// Level-2 lines use getFontBold8, and every other level uses getFontBold12.
				addXLSCell(sheet, 0, row, "|----" + item.getAccountNumber() + " - " + item.getDescription(), getFontBold8());
			}
			else
			{
				addXLSCell(sheet, 0, row, item.getAccountNumber() + " - " + item.getDescription(), getFontBold12());
			}
			// Each item takes one row, starting at row 0, with no header row.
			row++;
		}
	}

	@Override
	protected boolean shouldRotate() {
		return true;
	}

}
