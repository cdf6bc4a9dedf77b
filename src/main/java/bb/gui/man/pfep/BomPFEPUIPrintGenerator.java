/*
 * Prints a bill of materials with inventory as a PFEP report, either to PDF or to an Excel sheet.
 * The constructor reads the BOM result and the quantity from the setting pane's data. It then
 * builds a new tree table set up like the parent screen's table and works out one width for each
 * column. addCustomInfo writes a title and the tree, expanded to the chosen BOM level, into the
 * PDF document. addXLSData writes a print-date cell and a title row, then the same tree from sheet
 * row 2, using the same widths.
 */
package bb.gui.man.pfep;

import bb.common.BB2TimeFactory;
import bb.common.BillOnHandWithPartInfoResult;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.bom.BomWithInventoryTreeTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.ExpandTreeTableUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.BomFilter;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JTextField;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class BomPFEPUIPrintGenerator extends TemplateGenerator {
	private BomPFEPUIPrintSettingPane settingPane;
	private BillOnHandWithPartInfoResult vo;
	private JTextField txtQty;
	private Integer qty;
	private BomWithInventoryTreeTable table;
	int[] width;

	public BomPFEPUIPrintGenerator(BomPFEPUIPrintSettingPane settingPane) {
		this.settingPane = settingPane;
		BomPFEPUI.BomPFEPUIData data = (BomPFEPUI.BomPFEPUIData) settingPane.getData();
		this.vo = data.getVo();
		this.qty = data.getQty();
		txtQty = settingPane.txtQty;

		// The print-location flag decides whether initTable adds a location column. The copy also
		// takes the parent table's sort order and location-prefix combo, so its rows are ordered
		// and prefixed the same way.
		table = BomPFEPUI.initTable(txtQty, settingPane.printLocation.getValue(), true);
		table.copyOrderBy(settingPane.parent.table);
		table.setCbLocationPrefix(settingPane.parent.cbLocationPrefix);
		table.setRoot(vo, true);

		// Set Columns Width
		Integer[] tempwidth = { 20, 5, 6, 5, 8, 8, 8, 8, 8 };
		// There are nine fixed widths, then one width of 6 for each unit of qty, then 16 if the
		// location column is printed, then 30 and 5. For example, qty 2 with location printing
		// gives 9+2+1+2 = 14 widths.
		java.util.Vector<Integer> temp = new java.util.Vector<Integer>();
		temp.addAll(Arrays.asList(tempwidth));
		for (int i = 0; i < qty; i++) {
			temp.addElement(6);
		}
		if (settingPane.printLocation.getValue()) {
			temp.addElement(16);
		}
		temp.addElement(30);
		temp.addElement(5);
		// The list is copied into a primitive array because PdfPTable.setWidths and the sheet
		// column setup both take ints.
		width = new int[temp.size()];
		for (int i = 0; i < width.length; i++) {
			width[i] = temp.get(i);
		}
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		document.add(getTitle(ManufacturingUtil.getString(
				"BomPFEPUIPrintGenerator.PFEP", vo.getPartPk()
						.getPartNumber()), PrintConstant.TITLE_FONT_12));
		/** 展开节点到要求的层次 */
		ExpandTreeTableUtil.expandChild(table, (BB2Node) table.getDataBox()
				.getRootElements().iterator().next(), settingPane.getBomLevel(),
				new BomFilter());
		// The builder converts the table only after the tree has been expanded above to the
		// selected level.
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		PdfPTable pdfTable = builder.getItextTable();

		// iText treats these values as relative widths, and the array length must equal the
		// table's column count, or setWidths throws.
		pdfTable.setWidths(width);
		document.add(pdfTable);
	}

	/**
	 * Returning true asks the template base to rotate the PDF page for this wide table.
	 */
	protected boolean shouldRotate() {
		return true;
	}
	
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// The sheet is named after the BOM's part number and inserted as the first sheet.
		WritableSheet sheet = workbook.createSheet(vo.getPartPk().getPartNumber(), 0);

		// The print date sits in row 0 from column 6, merged across columns 6 to 8. The title
		// fills row 1 across columns 0 to 8, which leaves row 2 as the first free row.
		addXLSCell(sheet, 6, 0, WareHouseUtil
				.getString("PhysicalInventoryWorkSheetUIPrintGenerator.PrintDate")
				+ ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()), getFont8());
		sheet.mergeCells(6, 0, 8, 0);
		
		addXLSCell(sheet, 0, 1, ManufacturingUtil
				.getString("BomPFEPUIPrintGenerator.PFEP", vo.getPartPk().getPartNumber()), getFontBoldCenter14());
		sheet.mergeCells(0, 1, 8, 1);
		
		// These are the same widths used for the PDF, applied here as jxl column views.
		for (int i = 0; i < width.length; i++) {
			sheet.setColumnView(i, width[i]);
		}
		
		// The tree is written from row 2, under the date and title rows, to the same BOM level as
		// the PDF.
		XlsPrintUtil.addTreeTableToSheet(sheet, 2, table, settingPane.getBomLevel());
	}
}
