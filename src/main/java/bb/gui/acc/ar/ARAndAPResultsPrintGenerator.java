/*
 * Renders the AR and AP result screens as a PDF (addCustomInfo) and as an Excel sheet
 * (addXLSData), both overriding TemplateGenerator. The two outputs share one layout: a title built
 * from the "input" entry of the UI's map, then the AR section, then the AP section. Each section
 * is the on-screen invoice table followed by a per-currency totals table. The totals table always
 * has Currency, SubTotal, TotalDiscount, TotalTax and GrandTotal, and gains SubNetTotal and
 * FreightTotal columns before TotalTax when the panel's isSubNet field or isFreight() is set. The
 * AR and AP panels are checked separately, so the two sections can differ in column count.
 */
package bb.gui.acc.ar;

import bb.common.AccountingTotalMoneyResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class ARAndAPResultsPrintGenerator extends TemplateGenerator {
	/**
	 * These hold the table objects the UI had when this generator was built; both outputs copy
	 * their rows through ItextTableBuilder and XlsPrintUtil.
	 */
	HyperElementTable uiAPTable;
	HyperElementTable uiARTable;
	ARAndAPResultsUI ui;
	int [] itemWidth=new int[]{12,5,30,10,10,20};
	int []customerWidth=new int[]{8,30,7,5,7,20};
	/**
	 * These supply the column flags and, in the PDF path, the totals rows; their data is cast to a
	 * Collection of AccountingTotalMoneyResult.
	 */
	ARInvoiceByDateListUIInfoPane arPanel;
	ARInvoiceByDateListUIInfoPane apPanel;
	
	public ARAndAPResultsPrintGenerator(ARAndAPResultsPrintSettingPane parent,ARAndAPResultsUI aarUI,ARInvoiceByDateListUIInfoPane arSBP,ARInvoiceByDateListUIInfoPane apSBP) 
	{		
		this.ui = aarUI;
		arPanel = arSBP;
		apPanel = apSBP;
		uiAPTable = aarUI.apTable;
		uiARTable = aarUI.arTable;
	}	

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// The document is opened before anything is added, because iText rejects add calls on a
		// document that is not open.
		document.open();
		Paragraph pTitle = new Paragraph();
		pTitle.setAlignment(Paragraph.ALIGN_CENTER);
		// The title is formatted with the map's "input" entry; if that entry is missing, toString
		// throws a NullPointerException before anything is added.
		pTitle.add(getPhraseFromText(
				AccountingUtil.getString("ARAndAPResultsUI.ARandAP",ui.map.get("input").toString()), PrintConstant.TITLE_FONT_12));		
		document.add(pTitle);
		// AR is added before AP, which fixes the section order in the PDF.
		createARPdf(document);
		createAPPdf(document);
	}
	private void createARPdf(Document document) {
		PdfPTable tableResult = null;
		PdfPTable tableData = null;
		ItextTableBuilder util = new ItextTableBuilder(document, uiARTable);		
		util.setPrintBorder(true);
		tableData = util.getItextTable();
		
		// The column count must equal the length of every array passed to addParagraphCell, since
		// PdfPTable wraps cells into rows by this count: five base columns plus one each for
		// sub-net and freight gives 5, 6 or 7.
		int columnCount = 5;
		if (arPanel.isSubNet) {
			columnCount++;
		}
		if (arPanel.isFreight()) {
			columnCount++;
		}		
		tableResult = new PdfPTable(columnCount);
		tableResult.setWidthPercentage(100);
		
		String[] titleResult =new String[]{
				AccountingUtil.getString("ARAndAPResultsPrintGenerator.Currency"),
				AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal"),
				AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.TotalDiscount"),
				AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.TotalTax"),
				AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.GrandTotal")};		
		

		// Sub-net is inserted before freight, so freight ends up between sub-net and TotalTax.
		if (arPanel.isSubNet) {
			titleResult = addTitleOrValue(titleResult,AccountingUtil
					.getString("ARInvoiceByDateListUIInfoPane.SubNetTotal"));
		}
		if (arPanel.isFreight()) {
			titleResult = addTitleOrValue(titleResult,AccountingUtil
					.getString("ARInvoiceByDateListUIInfoPane.FreightTotal"));
		}
		addParagraphCell(tableResult,titleResult, PrintConstant.TITLE_FONT_8);
		// When data is null, only the header row is printed. Each element must be an
		// AccountingTotalMoneyResult or the cast throws; a null total throws on toString.
		if (arPanel.data!=null) {
			Collection resultData = (Collection) arPanel.data;
			AccountingTotalMoneyResult tResult=null;
			for (Iterator iterator = resultData.iterator(); iterator.hasNext();) {
				tResult= (AccountingTotalMoneyResult)iterator.next();
				String[]tmp=new String[]{
						tResult.getCurrency(),
						tResult.getUnitTotal().toString(),tResult.getDiscountTotal().toString(),
						tResult.getTotalTax().toString(),tResult.getGrandTotal().toString()};
				// Values go through the same helper in the same order as the titles, which keeps
				// each value under its heading.
				if (arPanel.isSubNet) {
					tmp = addTitleOrValue(tmp,tResult.getSubNetTotal().toString());
				}
				if (arPanel.isFreight()) {
					tmp = addTitleOrValue(tmp,tResult.getFreightTotal().toString());
				}
				addParagraphCell(tableResult,tmp,  PrintConstant.TITLE_FONT_8);		
			}
		}
		// A failure while adding the AR section is printed and not rethrown, so the AP section is
		// still attempted; createAPPdf instead lets its exceptions reach addCustomInfo.
		try {
			document.add(new Paragraph("AR"));
			document.add(tableData);
			document.add(tableResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// Inserts the new entry before the last two (tax and grand total)
	private String[] addTitleOrValue(String[] titleResult,
			String addNewTitle) {
		// A null array yields null, and an array shorter than three is returned as is, so the new
		// entry is dropped; the arrays built here always start with five entries.
		if (titleResult==null) {
			return null;
		}
		int length = titleResult.length;
		if(length<3) {
			return titleResult;
		}
		// Example: [C, S, D, T, G] plus N gives length 6, with new[5]=G, new[4]=T and new[3]=N;
		// the loop then copies C, S and D into indexes 0 to 2.
		String[] newTileArray = new String[length+1];
		newTileArray[length]=titleResult[length-1];
		newTileArray[length-1]=titleResult[length-2];
		newTileArray[length-2]=addNewTitle;
		for (int i = 0; i < (newTileArray.length) - 3; i++) {
			newTileArray[i]= titleResult[i];
		}
	return newTileArray;
	}
	/**
	 * This mirrors createARPdf but reads apPanel and uiAPTable, and it does not catch exceptions
	 * from document.add.
	 */
	private void createAPPdf(Document document) throws Exception {
		PdfPTable tableAPResult = null;
		PdfPTable tableAPData = null;

		ItextTableBuilder util = new ItextTableBuilder(document, uiAPTable);
		util.setPrintBorder(true);
		tableAPData = util.getItextTable();
		int columnCount = 5;		
		if (apPanel.isSubNet) {
			columnCount++;
		}
		if (apPanel.isFreight()) {
			columnCount++;
		}		
		tableAPResult = new PdfPTable(columnCount);
		tableAPResult.setWidthPercentage(100);
		String[] titleAPResult = new String[]{
				AccountingUtil.getString("ARAndAPResultsPrintGenerator.Currency"),
				AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal"),
				AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.TotalDiscount"),
				AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.TotalTax"),
				AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.GrandTotal")};

		if (apPanel.isSubNet) {
			titleAPResult=addTitleOrValue(titleAPResult,
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubNetTotal"));
		}
		if (apPanel.isFreight()) {
			titleAPResult=addTitleOrValue(titleAPResult, 
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.FreightTotal"));		
		}
		
		addParagraphCell(tableAPResult, titleAPResult, PrintConstant.TITLE_FONT_8);
		if (apPanel.data!=null) {
			Collection resultData = (Collection) apPanel.data;
			AccountingTotalMoneyResult tAPResult=null;
			for (Iterator iterator = resultData.iterator(); iterator.hasNext();) {
				tAPResult= (AccountingTotalMoneyResult)iterator.next();			
				
				String[]tmp=new String[]{tAPResult.getCurrency(),
						tAPResult.getUnitTotal().toString(),tAPResult.getDiscountTotal().toString(),
						tAPResult.getTotalTax().toString(),
						tAPResult.getGrandTotal().toString()};
				if (apPanel.isSubNet) {
					tmp = addTitleOrValue(tmp, tAPResult.getSubNetTotal().toString());
				}
				if (apPanel.isFreight()) {
					tmp = addTitleOrValue(tmp, tAPResult.getFreightTotal().toString());
				}
			
				addParagraphCell(tableAPResult, tmp, PrintConstant.TITLE_FONT_8);
			}
		}	

		document.add(new Paragraph("AP"));
		document.add(tableAPData);
		document.add(tableAPResult);


	}

	/**
	 * Adds one centered cell per string, in order; because PdfPTable fills rows by its column
	 * count, each array forms exactly one row only when its length matches that count.
	 */
	private void addParagraphCell(PdfPTable table, String[] text, Font font) {
		for (String str : text) {
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(getPhraseFromText(str, font));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);

			table.addCell(cell);

		}

	}

	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents(false,false);
	}
	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// One sheet at index 0 holds both sections; the format named red (8-point Arial) is used
		// for every totals cell.
		WritableSheet sheet = workbook.createSheet("ARAndAP", 0);
		WritableCellFormat red = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8));
		// addCell merges col through col+span, so span 0 leaves "AR" in a single cell at column 0,
		// row 1, while the title on row 0 spans columns 3 to 9.
		addCell(sheet, "AR", 0 , 1, 0, getFontBold12());  
		addCell(sheet, AccountingUtil.getString("ARAndAPResultsUI.ARandAP",ui.map.get("input").toString()), 3 , 0, 6, getFontBold12());
		
		// The AR table starts at row 2; the totals header goes on the row after the one
		// addTableToSheet returns.
		int row = XlsPrintUtil.addTableToSheet(sheet, 2, uiARTable, this);
		row++;
		int col=0;
		WritableCell cell;
		// The header order matches the PDF, with sub-net and freight after TotalDiscount.
		// arPanel.data only picks this branch; the values come from the map's ARTotal entry, which
		// must then be an ArrayList of AccountingTotalMoneyResult.
		if (arPanel.data!=null) {
			cell = new Label(col++, row,
					AccountingUtil.getString("ARAndAPResultsPrintGenerator.Currency") , red);
			sheet.addCell(cell);
			
			cell = new Label(col++, row,
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal") , red);
			sheet.addCell(cell);
			
			cell = new Label(col++, row,
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.TotalDiscount") , red);
			sheet.addCell(cell);
			
			if (arPanel.isSubNet) {
				cell = new Label(col++, row,
						AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubNetTotal") , red);
				sheet.addCell(cell);
			}
			if (arPanel.isFreight()) {
				cell = new Label(col++, row,
						AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.FreightTotal") , red);
				sheet.addCell(cell);
			}
			
			cell = new Label(col++, row,
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.TotalTax") , red);
			sheet.addCell(cell);
			
			cell = new Label(col++, row,
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.GrandTotal") , red);
			sheet.addCell(cell);
			ArrayList arTotal = (ArrayList) ui.map.get("ARTotal");
			Iterator arTotalIter = arTotal.iterator();
			AccountingTotalMoneyResult resultItem;
			while (arTotalIter.hasNext()) {
				// Each total takes the next row and restarts at column 0; with both flags set,
				// columns 0 to 6 hold currency, subtotal, discount, sub-net, freight, tax and
				// grand total.
				row++;
				col = 0;
				 resultItem =(AccountingTotalMoneyResult)arTotalIter.next();
				 cell = new Label(col++, row,
						 resultItem.getCurrency().toString(), red);
				 sheet.addCell(cell);
				 cell = new Label(col++, row,
						 resultItem.getUnitTotal().toString() , red);
				 sheet.addCell(cell);
				 cell = new Label(col++, row,
						 resultItem.getDiscountTotal().toString() , red);
				 sheet.addCell(cell);
				 if (arPanel.isSubNet) {
					 cell = new Label(col++, row,
							 resultItem.getSubNetTotal().toString() , red);
					 sheet.addCell(cell);
				}
				 if (arPanel.isFreight()) {
					 cell = new Label(col++, row,
							 resultItem.getFreightTotal().toString() , red);
					 sheet.addCell(cell);
				 }
				 cell = new Label(col++, row,
						 resultItem.getTotalTax().toString() , red);
				 sheet.addCell(cell);
				 cell = new Label(col++, row,
						 resultItem.getGrandTotal().toString() , red);
				 sheet.addCell(cell);	
			}
		}else {
			 // With no data only the header is written, and row moves past it, so the gap below is
			 // counted from the row after the header rather than from the last total.
			 cell = new Label(col++, row,
					 AccountingUtil.getString("ARAndAPResultsPrintGenerator.Currency") , red);
			 sheet.addCell(cell);
			 cell = new Label(col++, row,
					 AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal") , red);
			 sheet.addCell(cell);
			 cell = new Label(col++, row,
					 AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.TotalDiscount") , red);
			 sheet.addCell(cell);
			 if (arPanel.isSubNet) {
				 cell = new Label(col++, row,
						 AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubNetTotal") , red);
				 sheet.addCell(cell);
			}
			 if (arPanel.isFreight()) {
				 cell = new Label(col++, row,
						 AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.FreightTotal") , red);
				 sheet.addCell(cell);
			 }
			 cell = new Label(col++, row,
					 AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.TotalTax") , red);
			 sheet.addCell(cell);
			 cell = new Label(col++, row,
					 AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.GrandTotal") , red);
			 sheet.addCell(cell);
			 row++;
		}
		// Three rows are skipped between the AR totals and the AP label, and the AP table starts
		// on the row after that label.
		row= row+3;
		addCell(sheet, "AP", 0 , row, 0, getFontBold12());  
		row++;
		row= XlsPrintUtil.addTableToSheet(sheet, row, uiAPTable, this);
		row++;
		col=0;
		// This uses the same layout as the AR totals, driven by apPanel's flags and the map's
		// APTotal list.
		if (apPanel.data!=null) {
			cell = new Label(col++, row,
					AccountingUtil.getString("ARAndAPResultsPrintGenerator.Currency") , red);
			sheet.addCell(cell);
			cell = new Label(col++, row,
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal") , red);
			sheet.addCell(cell);
			cell = new Label(col++, row,
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.TotalDiscount") , red);
			sheet.addCell(cell);
			if (apPanel.isSubNet) {
				cell = new Label(col++, row,
						AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubNetTotal") , red);
				sheet.addCell(cell);
			}
			if (apPanel.isFreight()) {
				cell = new Label(col++, row,
						AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.FreightTotal") , red);
				sheet.addCell(cell);
			}
			cell = new Label(col++, row,
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.TotalTax") , red);
			sheet.addCell(cell);
			cell = new Label(col++, row,
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.GrandTotal") , red);
			sheet.addCell(cell);
			ArrayList apTotal =(ArrayList) ui.map.get("APTotal");
			Iterator aPTotalIter =apTotal.iterator(); 
			AccountingTotalMoneyResult resultItem;
			while (aPTotalIter.hasNext()) {
				row++;
				col = 0;
				 resultItem =(AccountingTotalMoneyResult)aPTotalIter.next();
				 cell = new Label(col++, row,
						 resultItem.getCurrency().toString(), red);
				 sheet.addCell(cell);
				 cell = new Label(col++, row,
						 resultItem.getUnitTotal().toString(), red);
				 sheet.addCell(cell);
				 cell = new Label(col++, row,
						 resultItem.getDiscountTotal().toString(), red);
				 sheet.addCell(cell);
				 if (apPanel.isSubNet) {
					 cell = new Label(col++, row,
							 resultItem.getSubNetTotal().toString(), red);
					 sheet.addCell(cell);
				}
				 if (apPanel.isFreight()) {
					 cell = new Label(col++, row,
							 resultItem.getFreightTotal().toString(), red);
					 sheet.addCell(cell);
				 }
				 cell = new Label(col++, row,
						 resultItem.getTotalTax().toString(), red);
				 sheet.addCell(cell);
				 cell = new Label(col++, row,
						 resultItem.getGrandTotal().toString(), red);
				 sheet.addCell(cell);
			}
		}else {
			cell = new Label(col++, row,
					AccountingUtil.getString("ARAndAPResultsPrintGenerator.Currency") , red);
			sheet.addCell(cell);
			cell = new Label(col++, row,
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubTotal") , red);
			sheet.addCell(cell);
			cell = new Label(col++, row,
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.TotalDiscount") , red);
			sheet.addCell(cell);
			if (apPanel.isSubNet) {
				cell = new Label(col++, row,
						AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.SubNetTotal") , red);
				sheet.addCell(cell);
			}
			if (apPanel.isFreight()) {
				cell = new Label(col++, row,
						AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.FreightTotal") , red);
				sheet.addCell(cell);
			}
			cell = new Label(col++, row,
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.TotalTax") , red);
			sheet.addCell(cell);
			cell = new Label(col++, row,
					AccountingUtil.getString("ARInvoiceByDateListUIInfoPane.GrandTotal") , red);
			sheet.addCell(cell);
			row++;
		}
		
		
	}
	
	/**
	 * Writes the label, then merges it across span extra columns on the same row, so span 0 covers
	 * just the one cell.
	 */
	private void addCell(WritableSheet sheet, String text, int col, int row, int span, WritableCellFormat font) throws Exception {
		Label lb = new Label(col, row, text, font);
		sheet.addCell(lb);
		sheet.mergeCells(col, row, col+span, row);
	}

}
