/*
 * Builds PDF and Excel printouts of where-used results, either for one part or for several parts.
 * Single mode prints the BillWhereUsedResult held in vo. Multi mode (isMulti) walks the results in
 * a BomMulitiPartVO, printing each part's description and where-used tables, then a totals table
 * over the whole list. Every overridden method branches on isMulti and reads only vo or only
 * result. The flag must therefore match whichever of the two was set.
 */
package bb.gui.eng.bom;

import bb.common.BB2TimeFactory;
import bb.common.BillWhereUsedResult;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Iterator;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class BOMWhereUsedPrintGenerator extends TemplateGenerator {
	/**
	 * Single-part result, read only when isMulti is false.
	 */
	BillWhereUsedResult vo=null;
	/**
	 * Multi-part result, read only when isMulti is true.
	 */
	BomMultiPartWhereUsedUI.BomMulitiPartVO result=null;
	boolean isMulti=false;


	/**
	 * Reads the pane's parent1, so the pane must have been built with a BomWhereUsedUI. isMulti
	 * stays false.
	 */
	public BOMWhereUsedPrintGenerator(BOMWhereUsedPrintSettingPane usedUI) {	
		vo=usedUI.parent1.result;
	}
	
	public BOMWhereUsedPrintGenerator(BomMultiPartWhereUsedUI.BomMulitiPartVO billWhereUsedResult) {
		isMulti=true;
		result=billWhereUsedResult;	
	}
	/**
	 * The flag picks which parent of the pane is read: parent.vo for multi, parent1.result
	 * otherwise. The pane must have been built with the matching constructor.
	 */
	public BOMWhereUsedPrintGenerator(BOMWhereUsedPrintSettingPane usedUI,boolean isMulti) {
		this.isMulti=isMulti;
		if(isMulti)result=usedUI.parent.vo;
		else vo=usedUI.parent1.result;
	}

	@Override
    protected boolean shouldRotate() {
        return false;
    }
	/**
	 * Adds two paragraphs and no table: an empty centered paragraph as a spacer, then one line
	 * with the localized label in title font followed by "partNumber  description" in value font.
	 */
	protected void addPartDescriptionTable(Document document,BillWhereUsedResult vo) throws DocumentException{
		Paragraph p1 = new Paragraph();
		p1.setAlignment(Element.ALIGN_CENTER);
		document.add(p1);
		
		Paragraph title = new Paragraph();
		title.add(getPhraseFromText(EngineeringUtil.getString("BOMWhereUsedPrintGenerator.PartDescription"),
				PrintConstant.TITLE_FONT));
		title.add(getPhraseFromText(vo.getPartPk().getPartNumber() + "  " + vo.getDescription(),
				PrintConstant.VALUE_FONT));
		document.add(title);//零部件描述。
	}
	/**
	 * Emits one small PDF table per where-used item. Each table comes from a fresh
	 * HyperElementTable configured from the XML resource, with its bill column hidden. A null vo
	 * adds nothing.
	 */
	protected void addWhereUsedTable(Document document,BillWhereUsedResult vo) throws DocumentException{
		if(vo!=null){
			Iterator it=vo.getItems().iterator();
			while(it.hasNext()){
				HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/BillWhereUsedItemResult.xml");
				table.getColumnByName("bb2.bill").setVisible(false);
	
				// Each table is loaded with a single item object, not the whole item list.
				table.installTableData(it.next());
				ItextTableBuilder builder = new ItextTableBuilder(document, table);
	
	
				PdfPTable contactTable = builder.getItextTable();
				// Relative widths: the third column gets 170 of 260 units, about 65% of the row.
				// iText's setWidths throws DocumentException if the array length differs from the
				// table's column count.
				int[] width={30,20,170,20,20};
				contactTable.setWidths(width);
				if(isMulti){
					// hasNext() false means this is the part's last table. In multi mode it gets
					// 20 points of space after it, to separate it from the next part's block.
					if(!it.hasNext()){
						contactTable.setSpacingAfter(20);
					}
				}
				document.add(contactTable);
							
			}
		}
	}
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		if(!isMulti){
			addPartDescriptionTable(document,vo);//零部件描述表。

			addWhereUsedTable(document,vo);//零件反查
		}else{
			// One description-plus-tables block is written per part, in list order, before the
			// totals section.
			Iterator it=result.getResult().iterator();
			while(it.hasNext()){
				BillWhereUsedResult vo=(BillWhereUsedResult)it.next();
				addPartDescriptionTable(document,vo);//零部件描述表。
				addWhereUsedTable(document,vo);//零件反查
			}

			HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/BillMultiPartWhereUsedItemResult.xml");

			// The totals table is fed the entire result list at once, unlike the per-item tables
			// above.
			table.installTableData(result.getResult());
			ItextTableBuilder builder = new ItextTableBuilder(document, table);

			Paragraph p1 = new Paragraph();
			p1.setAlignment(Element.ALIGN_CENTER);
			p1.add(getPhraseFromText(EngineeringUtil.getString("BOMWhereUsedPrintGenerator.TotalInfomation"),
					PrintConstant.TITLE_FONT));
			document.add(p1);

			PdfPTable totalTable = builder.getItextTable();
			// Leaves 20 points between the totals heading and the totals table.
			totalTable.setSpacingBefore(20f);//与上个表之间的间距
			totalTable.setSpacingAfter(0f);

			document.add(totalTable);
		}
	}

	@Override
	protected String getFileName() {
		// Name format: label + partNumber + "," + partType + "(" + description shortened by
		// getSubString with limit 10 + ")". In multi mode only the first result names the file. An
		// empty result list yields "".
		String titleString="";
		
		if(!isMulti){
			titleString=EngineeringUtil.getString("BOMWhereUsedPrintGenerator.Part")
					+vo.getPartPk().getPartNumber()+","+vo.getPartPk().getPartType()
					+"("+ ClientUtil.getSubString(vo.getDescription(),10)+")";
		}else{
			Iterator it=result.getResult().iterator();
			if(it.hasNext()){
				BillWhereUsedResult vo=(BillWhereUsedResult)it.next();
				titleString=EngineeringUtil.getString("BOMWhereUsedPrintGenerator.Part")
						+vo.getPartPk().getPartNumber()+","+vo.getPartPk().getPartType()
						+"("+ ClientUtil.getSubString(vo.getDescription(),10)+")";
			}
		}
		return titleString;
	}

	@Override
	protected PdfPageEventHelper getPageEvent() {
		// Page-event helper that draws a centered title template on each page it is invoked for.
		return new PrintPageEvents(false,true) {
			@Override
			public void addOption(PdfWriter writer, Document document,
					float hight) throws Exception {
				String titleStr="";
				// Template width is the measured width of titleStr at 12 points plus 10, capped
				// below at the content width by Math.min.
				float len = TemplateGenerator.getWidthPoint(titleStr, true, 12, PrintConstant.BLOD_BASE_FONT_EN) + 10;
				float pageWidth = document.right() - document.left();
				float templateWidth = Math.min(len, pageWidth);

				final PdfTemplate title = writer.getDirectContent().createTemplate(templateWidth, 15);
				// hight is a parameter, so adding the template's 15-point height here changes only
				// the local value. The caller's offset is unaffected.
				hight = hight + title.getHeight();
				// x = (page width − template width) / 2 centers the template, and y sits hight
				// points below the page top. iText writes template content when the document
				// closes, so filling it after addTemplate still shows.
				writer.getDirectContent().addTemplate(title,
						(document.getPageSize().width() - title.getWidth()) / 2,
						document.getPageSize().height() - hight);

				title.beginText();
				// Places the text baseline 3 points above the bottom of the 15-point-tall
				// template.
				title.setTextMatrix(0, 3);
				TemplateGenerator.showText(title, titleStr, 12);
				title.endText();
			}
		};
	}
	
	

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {

		if(!isMulti){
			// jxl's createSheet(name, 0) inserts at the front. In multi mode each later sheet
			// lands before earlier ones, so parts A then B give the order Totals, B, A.
			WritableSheet sheet = workbook.createSheet(vo.getPartPk().getPartNumber(), 0);

			// Header cells go in column 2 at rows 0, 2 and 4: print date, part number,
			// description.
			Label date =
					new Label(2, 0, EngineeringUtil.getString("BOMWhereUsedPrintGenerator.PrintDate") + " " + ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()));

			sheet.addCell(date);


			String pn = vo.getPartPk().getPartNumber();
			Label lb = new Label(2, 2, EngineeringUtil.getString("BOMWhereUsedPrintGenerator.PartNumber") + " " + pn);
			sheet.addCell(lb);

			String desc = vo.getDescription();
			Label lbDesc = new Label(2, 4, EngineeringUtil.getString("BomOEMPrintGenerator.Description") + " " + desc);
			sheet.addCell(lbDesc);

			HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/BillWhereUsedItemResult.xml");					
			
			
			Iterator it=vo.getItems().iterator();
			// jxl column widths are in characters, one per table column 0 to 4.
			int []width={20,15,120,20,10};
			for(int j=0;j<width.length;j++){
				sheet.setColumnView(j, width[j]);
			}
			// Starting from 5, the first table goes at row 6. Each next table starts one row after
			// the value addTableToSheet returned for the previous one.
			int rows=5;
			while(it.hasNext()){
				
				table.getColumnByName("bb2.bill").setVisible(false);
				table.installTableData(it.next());
				rows= XlsPrintUtil.addTableToSheet(sheet, rows+1, table, this);					
			}
		}else{				
			Iterator it=result.getResult().iterator();
			WritableSheet sheet;
			while(it.hasNext()){
				BillWhereUsedResult vo=(BillWhereUsedResult)it.next();
				sheet = workbook.createSheet(vo.getPartPk().getPartNumber(), 0);

				Label date =
						new Label(2, 0, EngineeringUtil.getString("BOMWhereUsedPrintGenerator.PrintDate") + " " + ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()));

				sheet.addCell(date);


				String pn = vo.getPartPk().getPartNumber();
				Label lb = new Label(2, 2, EngineeringUtil.getString("BOMWhereUsedPrintGenerator.PartNumber") + " " + pn);
				sheet.addCell(lb);

				String desc = vo.getDescription();
				Label lbDesc = new Label(2, 4, EngineeringUtil.getString("BomOEMPrintGenerator.Description") + " " + desc);
				sheet.addCell(lbDesc);

				HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/BillWhereUsedItemResult.xml");					


				Iterator tempit=vo.getItems().iterator();
				int []width={20,15,120,20,10};
				for(int j=0;j<width.length;j++){
					sheet.setColumnView(j, width[j]);
				}
				int rows=5;
				while(tempit.hasNext()){

					table.getColumnByName("bb2.bill").setVisible(false);
					table.installTableData(tempit.next());
					rows= XlsPrintUtil.addTableToSheet(sheet, rows+1, table, this);				
				}
			}
			
			HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/BillMultiPartWhereUsedItemResult.xml");

			table.installTableData(result.getResult());
			// Totals sheet is created last, which puts it at index 0, the first tab.
			sheet = workbook.createSheet(EngineeringUtil.getString("BOMWhereUsedPrintGenerator.TotalInfomation"), 0);
			// Seven widths, one per totals column. This layout differs from the five-column item
			// sheets.
			int []width={22,60,15,15,15,15,15};
			for(int j=0;j<width.length;j++){
				sheet.setColumnView(j, width[j]);
			}
			int rows=5;
			rows= XlsPrintUtil.addTableToSheet(sheet, rows+1, table, this);

		}
	}
	@Override
	public int getMarinTop(){
		 return super.getMarinTop();
	 }

}
