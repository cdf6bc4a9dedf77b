/*
 * Builds a printed deposit summary as a PDF. The constructor totals the deposit lines and puts the
 * cash entry first. addCustomInfo then places the date, a grid of check numbers and amounts, the
 * totals, the item count and a bank line at fixed offsets, and ends by drawing a detail table
 * below them. Text is placed through showSelfText, which measures each string and puts it in a
 * small template at an offset from the top of the page. Every position is a layout unit count
 * multiplied by scale.
 */
package pos.report;

import bb.common.Constant;
import bb.common.DepositSummaryResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DepositSummaryGenerator extends TemplateGenerator {
	/**
	 * Factor that turns the layout units used throughout this class into PDF coordinates; each x
	 * and y is written as a unit count times scale.
	 */
	static float scale = 28.353f;
	private DepositSummarySettingPane parent;
	private MakeDepositUI ui;
	private List<DepositSummaryResult> data;
	private BigDecimal lessCashBack = BigDecimal.ZERO;
	private BigDecimal depositSubtotal = BigDecimal.ZERO;
	private BigDecimal depositActualSubtotal = BigDecimal.ZERO;
	private int defaultFontSize = 8;
	/**
	 * Deposit lines in grid print order, with the cash line first and then the rest; only the
	 * constructor fills this list.
	 */
	private List<DepositSummaryResult> topData=new ArrayList<DepositSummaryResult>();
	/**
	 * Sums amount and actual amount over every line and remembers the line whose check number
	 * equals the cash method; if several match, the last one wins. That line moves to the front of
	 * topData, and remove drops only one occurrence from the copy. When no line matches, a
	 * zero-amount cash placeholder takes the front slot instead, so the grid always starts with a
	 * cash row. Example: lines [101, CASH, 102] give topData [CASH, 101, 102].
	 */
	protected DepositSummaryGenerator(DepositSummarySettingPane parent) {
		this.parent = parent;
		ui = parent.getSettingPaneParent();
		data = ui.getData();
		lessCashBack = ui.getLessCashBack();
		boolean hasCash=false;
		DepositSummaryResult result=null;
		for (DepositSummaryResult item : data) {
			depositSubtotal = depositSubtotal.add(item.getAmount());
			depositActualSubtotal=depositActualSubtotal.add(item.getActualAmount());
			if(Constant.PayableMethod.CASH.equals(item.getCheckNumber())){
				result=item;
				hasCash=true;
			}
		}
		if(hasCash){
			List<DepositSummaryResult> tempData=new ArrayList<DepositSummaryResult>(data);
			tempData.remove(result);
			topData.add(result);
			topData.addAll(tempData);
		}else{
			result=new DepositSummaryResult();
			result.setCheckNumber(Constant.PayableMethod.CASH);
			result.setAmount(BigDecimal.ZERO);
			topData.add(result);
			topData.addAll(data);
		}
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		PdfContentByte cb = writer.getDirectContent();
		String text = ClientUtil.getDateMonthDateYearString(new Date());
		showSelfText(document, cb, text, 1.3f* scale, 3.8f* scale);
		int row = 0;
		int col = 0;
		float colWidth = 5f;
		float amountColWidth = 5.1f;
		float rowHight = 0.75f;
		// Lays topData out in columns of seven rows: row counts 0 to 6, then resets to 0 and moves
		// one column right. Example: the ninth entry (index 8) lands at row 1, col 1, so its check
		// number is right-aligned at x = (7.3 + 5) * scale and y = (0.65 + 0.75) * scale below the
		// page top.
		for (DepositSummaryResult item : topData) {
			text = item.getCheckNumber();
			// The cash row shows a blank check number, so only its amount appears.
			if(text.equals(Constant.PayableMethod.CASH)){
				text="";
			}
			showSelfText(document, cb, text, Element.ALIGN_RIGHT, (7.3f + colWidth * col) * scale, (0.65f + rowHight * row) * scale);
			text = ClientUtil.getNumberStringWithTwoDigits(item.getActualAmount());
			showSelfText(document, cb, text, Element.ALIGN_RIGHT, (9.5f + amountColWidth * col) * scale, (0.65f + rowHight * row) * scale);
			row++;
			if (row > 6) {
				row = 0;
				col++;
			}
		}
		// The subtotal and cash back reuse the third grid column's amount x (col index 2) at rows
		// 5 and 6, using a lower 0.85 base offset.
		text = ClientUtil.getNumberStringWithTwoDigits(depositActualSubtotal);
		showSelfText(document, cb, text, Element.ALIGN_RIGHT, (9.5f + amountColWidth * 2) * scale, (0.85f + rowHight * 5) * scale);

		text = ClientUtil.getNumberStringWithTwoDigits(lessCashBack);
		showSelfText(document, cb, text, Element.ALIGN_RIGHT, (9.5f + amountColWidth * 2) * scale, (0.85f + rowHight * 6) * scale);

		// The count is taken from data, not topData, so an added cash placeholder is not counted.
		text = data.size() + "";
		showSelfText(document, cb, text, 14.2f * scale, 7 * scale);

		// Net deposit is the actual subtotal minus cash back; for example, 500.00 actual with
		// 20.00 back prints "$ 480.00".
		text = ClientUtil.getNumberStringWithTwoDigits(depositActualSubtotal.subtract(lessCashBack));
		showSelfText(document, cb, "$ " + text, 18.8f * scale, 7 * scale);
		text=ui.getBankDescritption()+" - Checking on "+ClientUtil.getDateMonthDateYearString(new Date());
		showSelfText(document, cb, text, 1.5f * scale, 10.6f * scale);
		showTable(document,cb);
	}
	/**
	 * Builds a five-column table with relative widths 50:60:160:120:55 across 510 points. It has a
	 * header row, one row per line in data order (so no moved cash row and no placeholder), and
	 * subtotal, cash-back and total rows. The table is then written at an absolute position 11
	 * units below the page top.
	 */
	private void showTable(Document document,PdfContentByte cb)throws DocumentException {
		PdfPTable table=new PdfPTable(5);
		table.setWidthPercentage(100);
		table.setWidths(new int[]{50,60,160,120,55,});
		// writeSelectedRows places the table at an absolute position, which needs a fixed total
		// width; the percentage above does not provide one.
		table.setTotalWidth(510);
		PdfPCell cell=new PdfPCell(getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("DepositSummaryTable.checkNumber")),PrintConstant.TITLE_FONT_8));
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setBorder(PdfPCell.NO_BORDER);
		table.addCell(cell);
		cell=new PdfPCell(getPhraseFromText(AccountingUtil.getString("DepositSummaryTable.pmtMethod"),PrintConstant.TITLE_FONT_8));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setBorder(PdfPCell.NO_BORDER);
		table.addCell(cell);
		cell=new PdfPCell(getPhraseFromText(AccountingUtil.getString("DepositSummaryTable.customerName"),PrintConstant.TITLE_FONT_8));
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setBorder(PdfPCell.NO_BORDER);
		table.addCell(cell);
		cell=new PdfPCell(getPhraseFromText(AccountingUtil.getString("DepositSummaryTable.memo"),PrintConstant.TITLE_FONT_8));
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setBorder(PdfPCell.NO_BORDER);
		table.addCell(cell);
		cell=new PdfPCell(getPhraseFromText(AccountingUtil.getString("DepositSummaryTable.amount"),PrintConstant.TITLE_FONT_8));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setBorder(PdfPCell.NO_BORDER);
		table.addCell(cell);
		for(DepositSummaryResult item:data){
			cell=new PdfPCell(getPhraseFromText(item.getCheckNumber(), PrintConstant.VALUE_FONT_8));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(PdfPCell.NO_BORDER);
			table.addCell(cell);
			
			cell=new PdfPCell(getPhraseFromText(item.getPmtMethod(), PrintConstant.VALUE_FONT_8));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setBorder(PdfPCell.NO_BORDER);
			table.addCell(cell);
			
			cell=new PdfPCell(getPhraseFromText(item.getCustomerName(), PrintConstant.VALUE_FONT_8));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(PdfPCell.NO_BORDER);
			table.addCell(cell);
			
			cell=new PdfPCell(getPhraseFromText(item.getMemo(), PrintConstant.VALUE_FONT_8));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(PdfPCell.NO_BORDER);
			table.addCell(cell);
			
			cell=new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getActualAmount()), PrintConstant.VALUE_FONT_8));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setBorder(PdfPCell.NO_BORDER);
			table.addCell(cell);
		}	
		// Each summary row pairs a right-aligned label with its amount; the total repeats the net
		// figure printed in the header.
		cell=new PdfPCell(getPhraseFromText(AccountingUtil.getString("DepositSummaryGenerator.DepositSubtotal"), PrintConstant.TITLE_FONT_8));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setColspan(3);
		cell.setBorder(PdfPCell.NO_BORDER);
		table.addCell(cell);
		cell=new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(depositActualSubtotal), PrintConstant.TITLE_FONT_8));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setColspan(3);
		cell.setBorder(PdfPCell.NO_BORDER);
		table.addCell(cell);
		
		cell=new PdfPCell(getPhraseFromText(AccountingUtil.getString("DepositSummaryUI.LessCashBack"), PrintConstant.TITLE_FONT_8));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setColspan(3);
		cell.setBorder(PdfPCell.NO_BORDER);
		table.addCell(cell);
		cell=new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(lessCashBack), PrintConstant.TITLE_FONT_8));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setColspan(3);
		cell.setBorder(PdfPCell.NO_BORDER);
		table.addCell(cell);
		
		cell=new PdfPCell(getPhraseFromText(AccountingUtil.getString("DepositSummaryGenerator.DepositTotal"), PrintConstant.TITLE_FONT_8));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setColspan(3);
		cell.setBorder(PdfPCell.NO_BORDER);
		table.addCell(cell);
		cell=new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(depositActualSubtotal.subtract(lessCashBack)), PrintConstant.TITLE_FONT_8));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setColspan(3);
		cell.setBorder(PdfPCell.NO_BORDER);
		table.addCell(cell);
		
		// Rows 0 to -1 means every row is written; y is measured down from document.top(), the
		// same way as the header text.
		table.writeSelectedRows(0, -1, 1.5f*scale, document.top()-11*scale, cb);
	}
	private void showSelfText(Document document, PdfContentByte cb, String text, float x, float y) {
		showSelfText(document, cb, text, Element.ALIGN_LEFT, x, y);
	}

	/**
	 * Measures the text at the default font size and creates a template twice that wide and five
	 * points taller than the font. For right alignment the template starts one text width left of
	 * x, so the string ends at x. y counts downward from document.top(). The text is drawn into
	 * the template after the template is placed, with its baseline 4 points above the template's
	 * bottom.
	 */
	private void showSelfText(Document document, PdfContentByte cb, String text, int align, float x, float y) {
		float dateLen = getWidthPoint(text, defaultFontSize);
		PdfTemplate header = cb.createTemplate(dateLen * 2, defaultFontSize + 5);
		if (align == Element.ALIGN_RIGHT) {
			cb.addTemplate(header, x - dateLen, document.top() - y);
		} else {
			cb.addTemplate(header, x, document.top() - y);
		}
		header.beginText();
		header.setTextMatrix(0, 4);
		showText(header, text, false, defaultFontSize, PrintConstant.BASE_FONT_EN);
		header.endText();
	}

	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents("", false, false, false, false, false, false, false);
	}

	@Override
	public int getMarinTop() {
		return 0;
	}
}
