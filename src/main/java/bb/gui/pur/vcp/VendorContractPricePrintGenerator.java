/*
 * Renders one vendor contract price both as a PDF and as a spreadsheet workbook. The PDF path
 * starts at addCustomInfo, which writes a header table from the contract value object and then
 * appends an items section and a vendors section. The workbook path starts at addXLSData, which
 * builds an "Items" sheet and a "Vendors" sheet. Both paths fetch rows from the purchasing server
 * by contract number and load them into the two supplied tables through installTableData before
 * converting them. Those tables are therefore shared state, overwritten by whichever section runs
 * last.
 */
package bb.gui.pur.vcp;

import bb.common.BB2TimeFactory;
import bb.common.VendorContractPriceVO;
import bb.gui.ClientUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class VendorContractPricePrintGenerator extends TemplateGenerator {

	/**
	 * Set once in the constructor; every section below looks up its rows by this object's contract
	 * number.
	 */
	VendorContractPriceVO vo;
	HyperElementTable itemTable;
	HyperElementTable vendorTable;
	
	 /**
	  * Character widths for columns 0 to 6 of the Items sheet; the PDF item table uses its own
	  * widths.
	  */
	 int[] itemWidth = new int[]{10,20,10,10,10,30,30};
	 /**
	  * Used twice: as relative widths for the PDF vendor table, and scaled by 1.5 for the Vendors
	  * sheet.
	  */
	 int[] customerWidth = new int[]{10,15,10,10,10,15,30};
	
	/**
	 * The setting pane's data is cast here, so it must already hold a VendorContractPriceVO, which
	 * its checkInputAndGetData sets. The tables are only filled later, when a section is written.
	 */
	public VendorContractPricePrintGenerator(VendorContractPricePrintSettingPane parent,HyperElementTable itemTable,HyperElementTable vendorTable) {
		vo = (VendorContractPriceVO)parent.getData();
		this.itemTable = itemTable;
		this.vendorTable = vendorTable;
	}
	
	/**
	 * Adds one centered cell per string, so passing as many strings as the table has columns fills
	 * exactly one row.
	 */
	private void addParagraphCell(PdfPTable table, String[] text,Font font){
		for(String str: text){
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(getPhraseFromText(str,font));
			cell.setHorizontalAlignment(Cell.ALIGN_CENTER);
			table.addCell(cell);
		}
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// Four columns match the four label/value pairs: the first addParagraphCell call fills the
		// label row and the second fills the matching value row.
		PdfPTable table = new PdfPTable(4);
		table.setWidthPercentage(100.0f);
		
		addParagraphCell(table, new String[]{SalesUtil.getString("ContractPriceUIGeneralPane.ContractNumber"),
				SalesUtil.getString("ContractPriceUIGeneralPane.StartDate"),
				SalesUtil.getString("ContractPriceUIGeneralPane.ExpireDate"),
				SalesUtil.getString("ContractPriceUIGeneralPane.Currency")},PrintConstant.TITLE_FONT_8);
		addParagraphCell(table, new String[]{vo.getContractNumber(),
				ClientUtil.getDateLocalString(vo.getStartDate()),
				ClientUtil.getDateLocalString(vo.getExpireDate()),
				vo.getCurrency()},PrintConstant.VALUE_FONT_8);
		
		Paragraph p;
		PdfPCell cell;
		// Name and description each take a full-width row (colspan 4), with label and value run
		// together in one paragraph.
		p = new Paragraph();
		cell = new PdfPCell(p);
		cell.setColspan(4);
		p.add(getPhraseFromText(SalesUtil.getString("ContractPriceUIGeneralPane.ContractName"),PrintConstant.TITLE_FONT_8));
		p.add(getPhraseFromText(vo.getContractName(),PrintConstant.VALUE_FONT_8));
		table.addCell(cell);
		
		p = new Paragraph();
		cell = new PdfPCell(p);
		cell.setColspan(4);
		p.add(getPhraseFromText(SalesUtil.getString("ContractPriceUIGeneralPane.ContractDescription"),PrintConstant.TITLE_FONT_8));
		p.add(getPhraseFromText(vo.getDescription(),PrintConstant.VALUE_FONT_8));
		table.addCell(cell);
		
		document.add(table);
		
		// Items come before vendors. Either section is left out entirely, title included, when the
		// server returns no rows for it.
		addItems(document);
		addCustomers(document);
	}

	private void addItems(Document document) throws Exception{
		// Offset 0 and length Integer.MAX_VALUE ask for every item row in one call, unlike the
		// paged reads of the list views.
		Collection items = PurchasingServerActionManager.getInstance().findVendorContractItemsByContractNumber(vo.getContractNumber(),0,Integer.MAX_VALUE);

		if(items == null || items.isEmpty())
			return;
		
		// Replaces the table's rows so the builder below converts exactly these items.
		itemTable.installTableData(items);
		
		ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();
		
		// Relative widths summing to 160, so the first column gets 20/160, or 12.5%, of the table
		// width.
		itemsTable.setWidths(new float[]{20f,20f,20f,40f,60f});
		
		Paragraph title = new Paragraph();
		title.setAlignment(Paragraph.ALIGN_CENTER);
		title.add(getPhraseFromText(PurchasingUtil.getString("ContractPriceUIGeneralPane.ItemsforthisContract"),PrintConstant.TITLE_FONT));
		
		document.add(title);
		document.add(itemsTable);		
	}
	
	private void addCustomers(Document document) throws Exception{
		Collection items = PurchasingServerActionManager.getInstance().findContractVendorsByContractNumber(vo.getContractNumber(),0,Integer.MAX_VALUE);
		
		if(items == null || items.isEmpty())
			return;
		
		// Here the title is written before the table is built, whereas the items section builds
		// its table first.
		Paragraph title = new Paragraph();
		title.setAlignment(Paragraph.ALIGN_CENTER);
		title.add(getPhraseFromText(SalesUtil.getString("ContractPriceUIGeneralPane.CustomerIDsforthisContract"),PrintConstant.TITLE_FONT));
		document.add(title);
		
		vendorTable.installTableData(items);
		
		ItextTableBuilder builder = new ItextTableBuilder(document, vendorTable);
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();		
		// These widths sum to 100, so each value is a percentage: the 30 gives the last column 30%
		// of the table width.
		itemsTable.setWidths(customerWidth);
		
		document.add(itemsTable);
	}
	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents(false,false);
	}

	/**
	 * Merges from col through col+span on one row, so span counts extra columns: col 3 with span 3
	 * covers columns 3 to 6.
	 */
	private void addCell(WritableSheet sheet, String text, int col, int row, int span) throws Exception{
		Label lb = new Label(col,row,text,getFont8());
		sheet.addCell(lb);
		sheet.mergeCells(col,row,col+span,row);
	}
	
	private void addXLSItem(WritableWorkbook workbook) throws Exception{
		Collection items = PurchasingServerActionManager.getInstance().findVendorContractItemsByContractNumber(vo.getContractNumber(),0,Integer.MAX_VALUE);
		if(items == null || items.isEmpty())
			return;
		
		itemTable.installTableData(items);
		
		// Index 0 puts the item sheet first in the workbook.
		WritableSheet sheet = workbook.createSheet("Items", 0);
		for(int i=0;i<itemWidth.length;i++)
			sheet.setColumnView(i, itemWidth[i]);

		// Rows 0 to 6 hold the header block: print date, title, and then contract number,
		// currency, name and description on rows 3 to 6.
		addCell(sheet,SalesUtil.getString("ContractPricePrintGenerator.PrintDate") + " " + ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()),3,0,3);
		addCell(sheet,SalesUtil.getString("ContractPricePrintGenerator.CustomerContractPrice"),1,1,3);
		addCell(sheet,SalesUtil.getString("ContractPricePrintGenerator.ContractNumber") + vo.getContractNumber(),0,3,2);
		addCell(sheet,SalesUtil.getString("ContractPricePrintGenerator.Currency")+ vo.getCurrency(),0,4,2);
		addCell(sheet,SalesUtil.getString("ContractPricePrintGenerator.ContractName")+ vo.getContractName(),0,5,2);
		addCell(sheet,SalesUtil.getString("ContractPricePrintGenerator.ContractDescription")+ vo.getDescription(),0,6,8);
		
		// Row 7 stays empty and the item table is handed over with 8, while the vendor sheet,
		// which has no header block, passes 0.
		XlsPrintUtil.addTableToSheet(sheet,8,itemTable,this);
	}

	private void addXLSCustomer(WritableWorkbook workbook) throws Exception{
		
		Collection items = PurchasingServerActionManager.getInstance().findContractVendorsByContractNumber(vo.getContractNumber(),0,Integer.MAX_VALUE);

		if(items == null || items.isEmpty())
			return;
		
		vendorTable.installTableData(items);
		
		WritableSheet sheet = workbook.createSheet("Vendors", 2); 
		for(int i=0;i<customerWidth.length;i++)
			sheet.setColumnView(i,(int)(customerWidth[i]*1.5));
		
		XlsPrintUtil.addTableToSheet(sheet,0,vendorTable,this);
	}
	
	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// Each sheet is skipped when its server query is empty, so a contract with neither items
		// nor vendors gets no sheets from this class.
		addXLSItem(workbook);
		addXLSCustomer(workbook);
	}

}
