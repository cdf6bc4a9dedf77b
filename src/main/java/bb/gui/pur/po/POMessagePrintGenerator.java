/*
 * Fills the template generator's hooks to print a PO message as a PDF or as an Excel sheet.
 * addItemTable and addXLSData both write the message's own comments under a title. Both then walk
 * the children of the UI's items pane, and for each POMessageItemPane they write a numbered
 * heading followed by that item's fields through createItemPane or createXLSItem.
 * getHeardTableData supplies the label/value pairs for the header block.
 */
package bb.gui.pur.po;

import bb.common.PoMessageItemVO;
import bb.common.PoMessageVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.Component;
import java.util.ArrayList;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class POMessagePrintGenerator extends TemplateGenerator{
	/**
	 * Source of the item panes, read at print time, so output follows the panes currently shown.
	 */
	private POMessageUI ui;
	private PoMessageVO pmVO;
	private POMessagePrintSettingPane settingPane;
	
	public POMessagePrintGenerator(POMessagePrintSettingPane settingPane, POMessageUI ui,
			PoMessageVO vo) {
		super();
		this.ui = ui;
		this.pmVO = vo;
		this.settingPane = settingPane;
	}
	
	@Override
	protected void addItemTable(Document document) throws Exception {
		Paragraph invoiceInfo = new Paragraph();
		invoiceInfo.add(getPhraseFromText(PurchasingUtil.getString("POMessageUI.POMessage"), PrintConstant.TITLE_FONT_15));
		invoiceInfo.setAlignment(Paragraph.ALIGN_CENTER);	
		document.add(invoiceInfo);
		
		PdfPTable table = new PdfPTable(1);
		table.setSpacingBefore(20f);
		table.setSpacingAfter(20f);
		table.setWidthPercentage(100);
		
		
		// The message comments must be non-null because they are trimmed before printing.
		table.addCell(getParagraphCell(ClientUtil.getStringFromHtml(PurchasingUtil.getString("POMessagePrintGenerator.Comments")), 
				pmVO.getComments().trim()));
		document.add(table);
		
		
		Paragraph invoiceItem = new Paragraph();
		invoiceItem.add(getPhraseFromText(PurchasingUtil.getString("POMessagePrintGenerator.POItem"), PrintConstant.TITLE_FONT_15));
		invoiceItem.setAlignment(Paragraph.ALIGN_CENTER);	
		document.add(invoiceItem);
		
		Component[] coms = ui.getItemsPane().getComponents();
		// With no children in the items pane, the PDF ends after the item title.
		if(coms==null || coms.length==0 )return;
		
		for(int i=0; i<coms.length; i++){
			if(coms[i] instanceof POMessageItemPane){
				Paragraph itemNumber = new Paragraph();
				// The item number is the child index plus one. It counts every child of the items
				// pane, so a non-item child placed before an item shifts that item's number.
				itemNumber.add(getPhraseFromText(PurchasingUtil.getString("POMessagePrintGenerator.Item", (i+1)+""),PrintConstant.VALUE_FONT_8));
				itemNumber.setSpacingAfter(10);
				document.add(itemNumber);
				createItemPane((POMessageItemPane)coms[i], document);
			}
		}
	}
	
	/**
	 * Writes two four-column tables. The first holds part, description, cost per unit and
	 * quantity. The second holds discount, tax rate, ship via, required date with delay, and a
	 * cell with the item's trimmed comments, which must be non-null.
	 */
	private void createItemPane(POMessageItemPane itemPane, Document document) throws Exception {
		PoMessageItemVO vo = itemPane.getVO();
		
		PdfPTable table = new PdfPTable(4);
		table.setWidthPercentage(100);		
		table.addCell(getParagraphCell(PurchasingUtil.getString("POMessageItemPane.Part"),vo.getPoItem().getPartNumber()));
		table.addCell(getParagraphCell(PurchasingUtil.getString("POMessageItemPane.Description"), vo.getPoItem().getDescription()));
		table.addCell(getParagraphCell(PurchasingUtil.getString("POMessageItemPane.CostUnit"), ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnit())));
		table.addCell(getParagraphCell(PurchasingUtil.getString("POMessageItemPane.Qty"), ClientUtil.getNumberString(vo.getPoItem().getQuantityOrdered())));
		table.setWidths(new int[] {10, 10, 10, 10});
		document.add(table);
		
		
		PdfPTable table1 = new PdfPTable(4);
		table1.setWidthPercentage(100);		
		table1.addCell(getParagraphCell(PurchasingUtil.getString("POMessageItemPane.Disc"), ClientUtil.getNumberString(vo.getDiscount())));
		table1.addCell(getParagraphCell(PurchasingUtil.getString("POMessageItemPane.TaxRate"), ClientUtil.getNumberString(vo.getTaxRate())));
		table1.addCell(getParagraphCell(PurchasingUtil.getString("POMessageItemPane.ShipVia"), vo.getShipVia()));
		table1.addCell(getParagraphCell(PurchasingUtil.getString("POMessageItemPane.DateReq"), ClientUtil.getDateLocalString(vo.getPoItem().getDateRequired())+" + "+ 
				ClientUtil.getNumberString( Integer.valueOf(vo.getDelay()) )+" "+PurchasingUtil.getString("POMessageItemPane.Days")));
		table.setWidths(new int[] {10, 10, 10, 10});
		
		PdfPCell c1 = getParagraphCell(ClientUtil.getStringFromHtml(PurchasingUtil.getString("POMessageItemPane.Comments")), 
				vo.getComments().trim());
		c1.setColspan(8);
		table1.addCell(c1);
			
		document.add(table1);
	}

	@Override
	protected boolean shouldRotate() {
		// Returning true makes the template rotate the page.
		return true;
	}

	@Override
	protected ArrayList<String> getHeardTableData() {
		ArrayList<String> result = new ArrayList<String>();
		result.add(PurchasingUtil.getString("POMessageUI.Message"));
		result.add(pmVO.getPoMessageNumber());
		
		result.add(PurchasingUtil.getString("POMessageUI.PO"));
		result.add(pmVO.getPoNumber());
		
		result.add(PurchasingUtil.getString("POMessageUI.Status"));
		// The status key drops spaces and slashes, so "In Process" looks up
		// "GeneralStatusComboBox.InProcess".
		result.add(GeneralUtil.getString("GeneralStatusComboBox."+pmVO.getStatus().replaceAll(" ", "").replaceAll("/", "")));
		
		
		result.add(PurchasingUtil.getString("POMessageUI.MessageDate"));
		result.add(ClientUtil.getDateLocalString(pmVO.getPoMessageDate()));
		
		result.add(PurchasingUtil.getString("POMessageUI.VendorID"));
		result.add(pmVO.getVendorId());
		
		result.add(PurchasingUtil.getString("POMessageUI.VendorApprovedBy"));
		result.add(pmVO.getVendorApprovedBy());
		
		result.add(PurchasingUtil.getString("POMessageUI.VendorApprovedDate"));
		result.add(ClientUtil.getDateLocalString(pmVO.getVendorApproved()));
		
		result.add("");
		result.add("");
		
		return result;
	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet = workbook.createSheet(PurchasingUtil.getString("POMessageUI.POMessage"), 0);
		// Writing continues from the row returned by printBasicXlsData, which is given 11.
		int row = printBasicXlsData(sheet, 11);
		
		addXLSCell(sheet, 6, row, ClientUtil.getStringFromHtml(PurchasingUtil.getString("POMessageUI.POMessage")), getFontBold8());
		++row;
		addXLSCell(sheet, 1, row, ClientUtil.getStringFromHtml(PurchasingUtil.getString("POMessagePrintGenerator.Comments")), getFontBold8());
		addXLSCell(sheet, 3, row, pmVO.getComments().trim(), getFontBold8());
		row = row +2;
		addXLSCell(sheet, 6, row, PurchasingUtil.getString("POMessagePrintGenerator.POItem"), getFontBold12());
		row = row +2;
		
		Component[] coms = ui.getItemsPane().getComponents();
		if(coms==null || coms.length==0) return;
		
		// From a heading at row h, the item's fields start at h+2. createXLSItem fills h+2 to h+5
		// (two field rows, a comments label, the comments), and the next heading lands at h+9.
		for(int i=0; i<coms.length; i++){
			if(coms[i] instanceof POMessageItemPane){
				POMessageItemPane itemPane = (POMessageItemPane)coms[i];
				
				addXLSCell(sheet, 1, row, PurchasingUtil.getString("POMessagePrintGenerator.Item", (i+1)+""), getFontBold12());
				row = row +2;
				
				createXLSItem(sheet, row, itemPane);
				row = row +7;
			}
		}	
	}
	
	/**
	 * Each label sits at col and its value at col+1, then col jumps by 2, so pairs occupy columns
	 * 1–2, 4–5, 7–8 and 10–11. Quantity, discount and tax rate go to addXLSCell unformatted. The
	 * comments are written untrimmed.
	 */
	private void createXLSItem(WritableSheet sheet, int row, POMessageItemPane itemPane) throws Exception {
		PoMessageItemVO vo = itemPane.getVO();
		
		int col = 1;
		addXLSCell(sheet, col, row, PurchasingUtil.getString("POMessageItemPane.Part"), getFontBold8());
		col++;
		addXLSCell(sheet, col, row, vo.getPoItem().getPartNumber(), getFontBold8());
		col = col +2;
		
		addXLSCell(sheet, col, row, PurchasingUtil.getString("POMessageItemPane.Description"), getFontBold8());
		col++;
		addXLSCell(sheet, col, row, vo.getPoItem().getDescription(), getFontBold8());
		col = col +2;
		
		addXLSCell(sheet, col, row, PurchasingUtil.getString("POMessageItemPane.CostUnit"), getFontBold8());
		col++;
		addXLSCell(sheet, col, row, ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnit()), getFontBold8());
		col = col +2;
		
		addXLSCell(sheet, col, row, PurchasingUtil.getString("POMessageItemPane.Qty"), getFontBold8());
		col++;
		addXLSCell(sheet, col, row, vo.getPoItem().getQuantityOrdered(), getFontBold8());
		col = col +2;
		
		col = 1;
		++row;
		addXLSCell(sheet, col, row, PurchasingUtil.getString("POMessageItemPane.Disc"), getFontBold8());
		col++;
		addXLSCell(sheet, col, row, vo.getDiscount(), getFontBold8());
		col = col +2;
		
		addXLSCell(sheet, col, row, PurchasingUtil.getString("POMessageItemPane.TaxRate"), getFontBold8());
		col++;
		addXLSCell(sheet, col, row, vo.getTaxRate(), getFontBold8());
		col = col +2;
		
		addXLSCell(sheet, col, row, PurchasingUtil.getString("POMessageItemPane.ShipVia"), getFontBold8());
		col++;
		addXLSCell(sheet, col, row, vo.getShipVia(), getFontBold8());
		col = col +2;
		
		addXLSCell(sheet, col, row, PurchasingUtil.getString("POMessageItemPane.DateReq"), getFontBold8());
		col++;
		addXLSCell(sheet, col, row, ClientUtil.getDateLocalString(vo.getPoItem().getDateRequired())+" + "+ 
				ClientUtil.getNumberString( Integer.valueOf(vo.getDelay()) )+" "+PurchasingUtil.getString("POMessageItemPane.Days"), getFontBold8());
		
		col = 1;
		++row;
		addXLSCell(sheet, col, row, ClientUtil.getStringFromHtml(PurchasingUtil.getString("POMessageUI.Comments")), getFontBold8());
		++row;
		addXLSCell(sheet, col, row, vo.getComments(), getFontBold8());	
	}
}
