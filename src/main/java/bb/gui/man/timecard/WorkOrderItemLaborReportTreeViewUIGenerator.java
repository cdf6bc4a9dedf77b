/*
 * Builds the labor report twice over: once as a PDF table and once as an Excel sheet, both from
 * the work order item time detail records held by the setting pane. Each output path makes a new
 * tree table from the parent UI and loads the same record list into it. It then expands every root
 * to a fixed depth and hands the table to a builder that renders it. The depth is read once, in
 * the constructor, so changing the pane's level later does not affect a generator that already
 * exists.
 */
package bb.gui.man.timecard;

import bb.common.WorkOrderItemTimeDetailVO;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.ExpandTreeTableUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.ExpandFilter;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.Iterator;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.Element;

public class WorkOrderItemLaborReportTreeViewUIGenerator extends TemplateGenerator {
	private WorkOrderItemLaborReportTreeViewUISettingPane parent;
	private ArrayList<WorkOrderItemTimeDetailVO> list = null;
	Font columnFont = PrintConstant.COLUMN_FONT;
	Font valueFont = PrintConstant.VALUE_FONT;
	/**
	 * Depth passed to expandChild for every root node; it is set in the constructor and is never
	 * negative.
	 */
	private int level = 3;

	public WorkOrderItemLaborReportTreeViewUIGenerator(WorkOrderItemLaborReportTreeViewUISettingPane settingPane) {
		parent = settingPane;
		Object obj = settingPane.getData();
		// The pane's level counts from one, while the expansion depth counts from zero: choosing
		// "1" gives 0 and choosing "3" gives 2. The clamp covers any result below zero.
		level = parent.getLevel() - 1;
		level = (level < 0) ? 0 : level;
		// Only an ArrayList payload is stored; for any other value, list stays null.
		if (obj instanceof ArrayList) {
			list = (ArrayList<WorkOrderItemTimeDetailVO>) obj;
		} else if (obj instanceof Object[]) {
			Object[] objs = (Object[]) obj;
		}
	}

	/**
	 * Returns true unconditionally, so the base template rotates the page for every PDF this
	 * generator produces.
	 */
	protected boolean shouldRotate() {
		return true;
	}

	protected void addItemTable(Document document) throws Exception {

		Paragraph title;
		title = new Paragraph();
		title.add(getPhraseFromText(ManufacturingUtil
				.getString("WorkOrderItemLaborReportTreeViewHomePageByDate.title"), columnFont));
		title.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(title);
		title.setSpacingBefore(2f);
		title = new Paragraph();
		title.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(title);
		title.setSpacingBefore(2f);

		// print vo table
		WorkOrderItemLaborReportTreeViewUI.LaborTTreeTable labortable = parent.getParentUI().new LaborTTreeTable();
		labortable.setData(list);
		labortable.addAllNode(null);
		Iterator iter = labortable.getDataBox().getRootElements().iterator();
		while (iter.hasNext()) {
			BB2Node node = (BB2Node) iter.next();
			// The filter accepts every element, so each root opens to exactly the depth in level,
			// with no branch skipped.
			ExpandTreeTableUtil.expandChild(labortable, node, level, new ExpandFilter() {
				public boolean isExpandable(Element element) {
					return true;
				}
			});
		}

		ItextTableBuilder builder = new ItextTableBuilder(document, labortable);
		PdfPTable itemsTable = builder.getItextTable();
		// There are eleven relative widths here. iText's setWidths requires one entry per table
		// column, so this array must change whenever the tree table's column count changes.
		int[] width = new int[] { 100, 40, 50, 95, 80, 95, 55, 45, 45, 50, 50 };
		itemsTable.setWidths(width);
		document.add(itemsTable);
	}

	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet = workbook.createSheet(ManufacturingUtil.getString("WOItemLaborRepTreeViewGenerator.Title"),
				0);
		// Writes the common header for an eleven-column layout and returns the row where writing
		// continues.
		int currentRow = printBasicXlsData(sheet, 11);

		int[] width = null;
		// Column widths in jxl character units, applied to sheet columns 0 through 10.
		width = new int[] { 15, 10, 10, 10, 10, 10, 10, 18, 18, 10, 10 };
		for (int i = 0; i < width.length; i++) {
			sheet.setColumnView(i, width[i]);
		}

		WorkOrderItemLaborReportTreeViewUI.LaborTTreeTable labortable = parent.getParentUI().new LaborTTreeTable();
		labortable.setData(list);
		labortable.addAllNode(null);
		Iterator iter = labortable.getDataBox().getRootElements().iterator();
		while (iter.hasNext()) {
			BB2Node node = (BB2Node) iter.next();
			ExpandTreeTableUtil.expandChild(labortable, node, level, new ExpandFilter() {
				public boolean isExpandable(Element element) {
					return true;
				}
			});
		}

		// Leaves two empty rows between the header and the tree table.
		currentRow++;
		currentRow++;
		currentRow = XlsPrintUtil.addTreeTableToSheetWithRender(sheet, currentRow, labortable);
	}
}
