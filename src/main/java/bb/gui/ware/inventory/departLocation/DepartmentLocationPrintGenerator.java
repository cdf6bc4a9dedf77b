/*
 * Writes every backflush department location to a PDF table or to a spreadsheet sheet. The list is
 * taken from the setting pane once, in the constructor, so the pane must already hold its data
 * when this generator is built. Both outputs fill a new DepartmentLocationTable with that list, so
 * they share its columns.
 */
package bb.gui.ware.inventory.departLocation;

import bb.common.DepartmentLocationForBackflushVO;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

import java.util.List;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class DepartmentLocationPrintGenerator extends TemplateGenerator
{
	private DepartmentLocationPrintSettingPane parent = null;
	private List<DepartmentLocationForBackflushVO> data;

	public DepartmentLocationPrintGenerator(
			DepartmentLocationPrintSettingPane parent)
	{
		this.parent = parent;
		// Unchecked cast; the pane's data is the list returned by
		// findAllDepartmentLocationForBackflushs.
		this.data = (List<DepartmentLocationForBackflushVO>) parent.getData();
	}

	/**
	 * add Item Table into document
	 * 
	 * @param document
	 * @throws Exception
	 */

	protected void addItemTable(Document document) throws Exception
	{

		HyperElementTable table = createTable();
		table.installTableData(data);
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		PdfPTable itemsTable = builder.getItextTable();
		float[] width = null;
		// One width per table column. Branch warehouses add a warehouse column to location and
		// department, so there are three equal widths instead of two. The count must match the
		// table's columns.
		if (CompanySettingServerActionManager.getInstance()
				.isUseBranchWarehouse())
		{
			width = new float[]
			{ 10f, 10f, 10f };
		} else
		{
			width = new float[]
			{ 10f, 10f };
		}

		itemsTable.setWidths(width);
		itemsTable.setSpacingBefore(10);

		document.add(itemsTable);

	}

	private HyperElementTable createTable()
	{
		return new DepartmentLocationTable();
	}

	protected String getHeadTableTitle()
	{
		return WareHouseUtil.getString("DepartmentLocationUI.Title");
	}

	/**
	 * add content into Xls sheet
	 * 
	 * @param workbook
	 * @throws Exception
	 */
	public void addXLSData(WritableWorkbook workbook) throws Exception
	{
		WritableSheet sheet = workbook.createSheet(WareHouseUtil
				.getString("DepartmentLocationUI.Title"), 0);

		HyperElementTable table = createTable();

		// Zero-based index of the last column, passed to printBasicXlsData, which returns the row
		// where the table begins.
		int maxColumn = table.getColumnCount() - 1;

		int row = printBasicXlsData(sheet, maxColumn);
		table.installTableData(data);
		// addTableToSheet returns the row after the table.
		row = XlsPrintUtil.addTableToSheet(sheet, row, table, this, null);
		row++;
	}
}
