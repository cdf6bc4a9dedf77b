/*
 * Prints the parts-shortage view of one BOM to PDF or to an Excel sheet. The constructor reads the
 * BOM, the build quantity, the level count and the print-leaf choice from the setting pane. It
 * then builds its own tree table, hides columns, applies the window's shortage filter and expands
 * the tree to the chosen depth. addItemTable writes a title, the description and that tree, then
 * optionally a flat leaf list fetched from the server. addXLSData writes the same data to a new
 * sheet.
 */
package bb.gui.eng.bom;

import bb.common.BB2TimeFactory;
import bb.common.BillOnHandWithPartInfoResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ExpandTreeTableUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BomFilter;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import java.math.BigDecimal;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class BomShortagePrintGenerator extends TemplateGenerator {

	/**
	 * BOM result cast from the setting pane's data; addItemTable prints nothing when it or its
	 * bill key is null.
	 */
	BillOnHandWithPartInfoResult vo;

	/**
	 * The setting pane sets this only inside checkInputAndGetData, so that check must succeed
	 * before this generator is built, or the title and leaf list get a null quantity.
	 */
	BigDecimal qty;

	int level;

	BomShortagePrintSettingPane settingPane;

	BomWithInventoryTreeTable table;

	/**
	 * Checkbox state captured at construction; toggling the checkbox afterwards does not change
	 * this generator.
	 */
	private boolean printLeaf;

	/**
	 * Flat leaf list, filled from the server only when printLeaf is set, once for each PDF or XLS
	 * output.
	 */
	private BomOnHandLeafTable listTable = new BomOnHandLeafTable(BomOnHandLeafTable.getColumnDefination(), true);

	public BomShortagePrintGenerator(BomShortagePrintSettingPane settingPane) {
		this.settingPane = settingPane;
		this.vo = (BillOnHandWithPartInfoResult) settingPane.getData();
		this.qty = settingPane.qty;
		printLeaf = settingPane.cbPrintLeaf.isSelected();
		// Hides the columns that are not printed in the leaf list and copies the sort order the
		// user set in the window's list view.
		if (printLeaf) {
			listTable.getColumnByName("bb2.text:MRP").setVisible(false);
			listTable.getColumnByName("bb2.drawing").setVisible(false);
			listTable.getColumnByName("bb2.revision").setVisible(false);
			listTable.getColumnByName("bb2.detectionStandard").setVisible(false);
			listTable.getColumnByName("bb2.wi").setVisible(false);
			listTable.getColumnByName("bb2.Object:bb.gui.base.WeightUnit(java.lang.Float,java.lang.String):weight+weightUnit").setVisible(false);
			listTable.copyOrderBy(settingPane.ui.listTable);
		}

		level = settingPane.getBomLevel();
		// A new tree table, not the window's, so hiding columns here leaves the on-screen table
		// unchanged.
		table = new BomWithInventoryTreeTable(settingPane.txtQty, false, true);
		table.getColumnByName("bb2.bill").setVisible(false);
		table.getColumnByName("bb2.text:MRP").setVisible(false);
		table.getColumnByName("bb2.detectionStandard").setVisible(false);
		table.getColumnByName("bb2.wi").setVisible(false);
		table.getColumnByName("replace").setVisible(false);

		// Applies the same shortage filter as the window before the root is set, so only short
		// lines reach the print.
		BomShortageUI.initTable(table);
		table.setRoot(vo, true);

		// Expands from the first root element down to the chosen level count (1 to 10 from the
		// pane), passing a BomFilter to the expansion.
		ExpandTreeTableUtil.expandChild(table, (BB2Node) table.getDataBox().getRootElements().iterator().next(), level, new BomFilter());

	}

	protected boolean shouldRotate() {
		return true;
	}

	@Override
	protected void addItemTable(Document document) throws Exception {
		if (vo == null || vo.getBillPk() == null) {
			return;
		}

		// Title line: uppercased company, shortage label, bill number, quantity label and
		// formatted quantity, in that order, centred; with qty 5 it ends in the Qty label followed
		// by 5.
		Paragraph p = new Paragraph();
		p.add(getPhraseFromText(
							ClientContext.getCompany().toUpperCase()
												+ " "
												+ EngineeringUtil.getString("BomShortageUI.PartsShortagefor")
												+ " "
												+ vo.getBillPk().getBillNumber()
												+ " "
												+ EngineeringUtil.getString("AddBomItemUI.Qty")
												+ " "
												+ ClientUtil.getNumberString(qty),
											PrintConstant.COLUMN_FONT));

		p.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(p);

		p = new Paragraph();
		p.add(getPhraseFromText(
				EngineeringUtil.getString("BomOEMPrintGenerator.Description") + " : " + vo.getDescription(), PrintConstant.COLUMN_FONT));
		p.setAlignment(Paragraph.ALIGN_LEFT);
		document.add(p);

		// The builder turns the filtered, expanded tree into a PdfPTable; iText needs one relative
		// width per column, so the nineteen weights must change whenever the printed columns
		// change.
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		PdfPTable pdfTable = builder.getItextTable();
		pdfTable.setWidths(new float[] { 2, .6f, .6f, .6f, .8f, 2, 2, .9f, 1, 1, 1, .8f, .8f, .8f, .65f, .55f, .6f, .8f, .6f });

		document.add(pdfTable);

		if (printLeaf) {
			// Leaf rows are fetched for this bill at print time rather than reused from the
			// window's list view.
			listTable.installTableData(EngServerActionManager.getInstance().getBillItemOnHandUsageResults(vo.getBillPk()), qty);

			// Overrides the builder's fonts with the _8 constants; the list gets borders, sixteen
			// relative widths and 10 points of space above it.
			ItextTableBuilder listBbuilder = new ItextTableBuilder(document, listTable) {

				public Font getValueFont() {
					return PrintConstant.VALUE_FONT_8;
				}

				public Font getColumnFont() {
					return PrintConstant.TITLE_FONT_8;
				}
			};
			listBbuilder.setPrintBorder(true);
			PdfPTable listPdfTable = listBbuilder.getItextTable();
			listPdfTable.setWidths(new float[] { 8, 5, 5, 4, 6, 5, 6, 5, 5, 5, 5, 5, 5, 3, 30, 4 });
			listPdfTable.setSpacingBefore(10);
			document.add(listPdfTable);
		}
	}

	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// The sheet is named after the part number and inserted at index 0. A jxl Label takes
		// column and then row, so the date goes to column 6 of row 0 and the title to column 3 of
		// row 1.
		WritableSheet sheet = workbook.createSheet(vo.getPartPk().getPartNumber(), 0);
		Label lbDate = new Label(6, 0, EngineeringUtil.getString("BOMWhereUsedPrintGenerator.PrintDate") + " "
															+ ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()), getFont8());
		sheet.addCell(lbDate);

		// Unlike the PDF title, this one names the part number and leaves out the quantity.
		Label lbTitle = new Label(3, 1, ClientContext.getCompany().toUpperCase() + " " + EngineeringUtil.getString("BomShortageUI.PartsShortagefor")
															+ " " + vo.getPartPk().getPartNumber(), getFont8());
		sheet.addCell(lbTitle);

		table.getColumnByName("bb2.text:MRP").setVisible(false);
		table.getColumnByName("bb2.detectionStandard").setVisible(false);
		table.getColumnByName("bb2.wi").setVisible(false);
		// Character widths for the first nineteen sheet columns.
		int[] width = new int[] { 20, 5, 5, 6, 7, 30, 30, 8, 8, 8, 8, 8, 8, 8, 4, 5, 5, 5, 8 };
		for (int i = 0; i < width.length; i++) {
			sheet.setColumnView(i, width[i]);
		}

		// Tree rows start at sheet row 3, below the date and the title; the returned row lets the
		// leaf list start two rows further down.
		int row = XlsPrintUtil.addTreeTableToSheet(sheet, 3, table, false);

		if (printLeaf) {
			row += 2;
			listTable.installTableData(EngServerActionManager.getInstance().getBillItemOnHandUsageResults(vo.getBillPk()), qty);
			XlsPrintUtil.addTableToSheet(sheet, row, listTable, this);
		}

	}

}
