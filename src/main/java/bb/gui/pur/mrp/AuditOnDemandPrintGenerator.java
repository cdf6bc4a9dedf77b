/*
 * Produces the audit report as PDF and Excel from its own copy of the screen table. The copy holds
 * only the rows selected on screen, is sorted the same way, and hides the check column.
 * addCustomInfo writes a title and the table into the PDF. addXLSData writes a print date and
 * title block into a sheet, then the same table below it.
 */
package bb.gui.pur.mrp;

import bb.common.BB2TimeFactory;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Audit report Template Generator
 */
public class AuditOnDemandPrintGenerator extends TemplateGenerator
{

	AuditOnDemandUI parent;

	AuditOnDemandItemsTable table = new AuditOnDemandItemsTable();


	public AuditOnDemandPrintGenerator(AuditOnDemandUI parent)
	{
		this.parent = parent;
		// Only the selected rows are copied, so an empty selection gives a report with no rows.
		table.installTableData(this.parent.table.getSelectedObjects());
		table.copyOrderBy(parent.table);
		table.getColumnByIndex(0).setVisible(false);
		table.setColumnAutoResizable(true);
	}

	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		document.add(getTitle(PurchasingUtil.getString("AuditOnDemandPrintGenerator.AuditReport"), PrintConstant.TITLE_FONT));
		ItextTableBuilder builder = new ItextTableBuilder(document, table)
		{
			public Font getValueFont()
			{
				// Values use PrintConstant.VALUE_FONT_6 in place of the builder's default value
				// font.
				return PrintConstant.VALUE_FONT_6;
			}
		};
		builder.setPrintBorder(true);
		PdfPTable woItemsTable = builder.getItextTable();
		woItemsTable.setSpacingBefore(0.0f);
		document.add(woItemsTable);
	}

	public void addXLSData(WritableWorkbook workbook) throws Exception
	{
		WritableSheet sheet = workbook.createSheet("Audit_Report", 0);
		// One width per visible column: twelve entries for part, description and the ten numeric
		// columns, since the check column is hidden.
		int[] width = {13, 20, 9, 9, 12, 12, 14, 14, 12, 12, 24, 13};
		for (int i = 0; i < width.length; i++)
		{
			sheet.setColumnView(i, width[i]);
		}
		addXLSCell(sheet, 0, 0, WareHouseUtil.getString("InvoicePrintGenerator.PrintDate"), getFontBold12());
		addXLSCell(sheet, 1, 0, BB2TimeFactory.getBB2Time(), getFontDateBold8());
		addXLSCell(sheet, 0, 1, PurchasingUtil.getString("AuditOnDemandPrintSettingPane.ReportPrint"), getFontBoldCenter10());
		// The title cell is merged across columns 0 to 11, the full width of those twelve columns.
		sheet.mergeCells(0, 1, 11, 1);
		int row = 0;
		// Rows 0 and 1 hold the print date and the title, row 2 stays empty, and the table starts
		// at row 3.
		row += 3;
		XlsPrintUtil.addTableToSheet(sheet, row, table, this);
	}


}
