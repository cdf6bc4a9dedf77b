/*
 * Builds the PDF and Excel output of a part's where-used result, which is taken from the
 * PartWhereUsedUI when the generator is constructed. addCustomInfo writes the PDF body: first a
 * centered part-number title and a description line, then the where-used rows as a bordered table.
 * addXLSData writes the same data into a worksheet. It starts with a header block whose layout
 * depends on the UI's show-revision-and-drawing flag, then adds the rows. Both paths build the
 * rows from the same table resource with the BOM column hidden, so their column sets match.
 */
package bb.gui.eng.part;

import bb.common.PartWhereUsedResult;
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
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class WhereUsedPrintGenerator extends TemplateGenerator {
	/**
	 * Holds the reference returned by usedUI.getVo() at construction, and every output method
	 * reads from it. If the UI later returns a different result object, this generator still uses
	 * the old one.
	 */
	PartWhereUsedResult vo = null;
	private PartWhereUsedUI usedUI;

	public WhereUsedPrintGenerator(PartWhereUsedUI usedUI) {
		this.vo = usedUI.getVo(); 
		this.usedUI = usedUI;
	}

	protected boolean shouldRotate() {
		return true;
	}

	protected void addPartDescriptionTable(Document document)
			throws DocumentException {
		Paragraph p1 = new Paragraph();
		p1.setAlignment(Element.ALIGN_CENTER);
		p1.add(getPhraseFromText(EngineeringUtil
				.getString("PartAuidtDrawingFlagResultTable.Part")
				+ ": "
				+ vo.getPartBasicInfo().getPartPk().getPartNumber(),
				PrintConstant.TITLE_FONT));
		document.add(p1);

		Paragraph title = new Paragraph();
		title.add(getPhraseFromText(EngineeringUtil
				.getString("BomGeneralTabPane.Description"),
				PrintConstant.TITLE_FONT));
		title.add(getPhraseFromText(vo.getPartBasicInfo().getDescription(),
				PrintConstant.VALUE_FONT));
		document.add(title);

	}
	
	protected void addWhereUsedTable(Document document)
			throws DocumentException {
		// The null guard covers only the table. addCustomInfo calls addPartDescriptionTable first,
		// and that method reads vo without a guard.
		if (vo != null) {
			
			HyperElementTable table = new HyperElementTable(
					"/bb/gui/conf/resource/PartWhereUsedItemResult.xml");
			table.getColumnByName("bb2.text:BOM").setVisible(false); //BOM列不打印
			table.installTableData(vo.getPartWhereUsedItemResult());

			ItextTableBuilder builder = new ItextTableBuilder(document, table);
			builder.setPrintBorder(true);

			PdfPTable contactTable = builder.getItextTable();

			// setWidths takes relative weights, so the description column gets 45 of 95 parts. The
			// array length must equal the visible column count left after the BOM column is
			// hidden, or iText throws DocumentException.
			contactTable.setWidths(new float[] { 10, 5, 7f, 45f, 8f, 10f, 10f });
			document.add(contactTable);
		}
	}

	/**
	 * The order matters: the part header must be added to the document before the table so that it
	 * prints above it.
	 */
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		addPartDescriptionTable(document);
		
		addWhereUsedTable(document);
		
	}

	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// Index 0 makes this the first sheet in the workbook.
		WritableSheet sheet = workbook.createSheet("Where Used", 0);
		// jxl column widths are in characters and are applied to columns 0–7. There are eight
		// entries here, while the PDF table has seven weights.
		int[] width = new int[] { 10, 5, 10, 45, 10, 10, 10, 10 };
		for (int i = 0; i < width.length; i++)
			sheet.setColumnView(i, width[i]);
		// Each label is paired with its value at adjacent first coordinates (0/1 and 3/4) and the
		// same second coordinate.
		addXLSCell(sheet, 0, 0, EngineeringUtil
				.getString("BomGeneralTabPane.PartNumber"), getFontBold8());
		addXLSCell(sheet, 1, 0, vo.getPartBasicInfo().getPartPk()
				.getPartNumber(), getFontBold8());
		if(usedUI.isShowRevAndDraw()){
			addXLSCell(sheet, 3, 0, EngineeringUtil
					.getString("BomGeneralTabPane.Drawing"), getFontBold8());
			addXLSCell(sheet, 4, 0, vo.getPartBasicInfo().getDrawing(), getFontBold8());		
			addXLSCell(sheet, 0, 1, EngineeringUtil
					.getString("BomGeneralTabPane.Revision"), getFontBold8());
			addXLSCell(sheet, 1, 1, vo.getPartBasicInfo().getRevision(), getFontBold8());
			
			addXLSCell(sheet, 3, 1, EngineeringUtil
					.getString("BomGeneralTabPane.Description"),
					getFontBold8());
			addXLSCell(sheet, 4, 1, vo.getPartBasicInfo().getDescription(),
					getFontBold8());
		}else{
			addXLSCell(sheet, 3, 0, EngineeringUtil
					.getString("BomGeneralTabPane.Description"),
					getFontBold8());
			addXLSCell(sheet, 4, 0, vo.getPartBasicInfo().getDescription(),
					getFontBold8());
		}
		addXLSCell(sheet, 2, 2, EngineeringUtil
				.getString("WhereUsedPrintGenerator.WhereUsed"), getFontBold8());

		HyperElementTable table = new HyperElementTable(
				"/bb/gui/conf/resource/PartWhereUsedItemResult.xml");
		table.getColumnByName("bb2.text:BOM").setVisible(false);
		table.installTableData(vo.getPartWhereUsedItemResult());

		// Passes 3 as the starting position, which follows the header cells written at second
		// coordinates 0–2.
		XlsPrintUtil.addTableToSheet(sheet, 3, table, this);
	}

	/**
	 * The exported file is named after the part number.
	 */
	protected String getFileName() {
		return vo.getPartBasicInfo().getPartPk().getPartNumber();
	}

	public int getMarinTop() {
		return 70;
	}

	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents(true, false);
	}
}
