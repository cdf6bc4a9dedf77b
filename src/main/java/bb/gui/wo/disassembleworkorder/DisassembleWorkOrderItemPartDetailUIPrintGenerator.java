/*
 * Renders the part detail of one disassemble work order item as a PDF table and as an Excel sheet.
 * The constructor takes the result loaded by the settings pane and an optional visible filter,
 * which both outputs apply to their element table. For PDF, addCustomInfo writes a centred heading
 * with the work order and item numbers and then calls addItemTable. addItemTable narrows the items
 * by the pane's part choice, hides columns and sets widths before adding the table. addXLSData
 * writes a heading row and the full item list to a new first sheet named after the part number.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderItemPartDetailItemResult;
import bb.common.DisassembleWorkOrderItemPartDetailResult;
import bb.common.RefdocVO;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.CostRenderer;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.VisibleFilter;

public class DisassembleWorkOrderItemPartDetailUIPrintGenerator extends
		TemplateGenerator {

	/**
	 * Settings pane that this generator reads its part choice, comment option and loaded data
	 * from.
	 */
	DisassembleWorkOrderItemPartDetailUIPrintSettingPane parent = null;
	/**
	 * Taken once from parent.getData() in the constructor, so later reassignment on the pane is
	 * not seen here.
	 */
	DisassembleWorkOrderItemPartDetailResult result = null;
	/**
	 * used to export all items or only the selected ones
	 */
	private boolean hasFilter;
	/**
	 * Added to each element table only when hasFilter is true; otherwise it is not used.
	 */
	private VisibleFilter visibleFilter;
	
	public DisassembleWorkOrderItemPartDetailUIPrintGenerator(
			DisassembleWorkOrderItemPartDetailUIPrintSettingPane parent,
			boolean hasFilter, VisibleFilter visibleFilter) {
		this.parent = parent;
		// The pane's data must already be a DisassembleWorkOrderItemPartDetailResult, which the
		// pane fills in checkInputAndGetData, or this cast fails.
		result = (DisassembleWorkOrderItemPartDetailResult) parent.getData();
		this.hasFilter = hasFilter;
		this.visibleFilter = visibleFilter;
	}

	protected void addItemTable(Document document) throws Exception {

		// A null or empty item list adds nothing to the document, not even an empty table.
		if (result.getItems() == null || result.getItems().size() <= 0)
			return;
		Collection items = result.getItems();

		// Collects the short items, whose received quantity is below the ordered quantity; the
		// received quantity must be non-null. It is filled only for part choices 1 and 2.
		Vector shortItems = new Vector();
		if (parent.txtPart.getSelectedIndex() == 1
				|| parent.txtPart.getSelectedIndex() == 2) {
			Iterator it = items.iterator();
			while (it.hasNext()) {
				DisassembleWorkOrderItemPartDetailItemResult item = (DisassembleWorkOrderItemPartDetailItemResult) it
						.next();
				if (item.getReceivedQuantity().compareTo(item.getQuantity()) < 0) {
					shortItems.addElement(item);
				}
			}

		}

		// Choice 1 prints only the short items, choice 2 prints the rest, and any other choice
		// prints all. Example: five items with two short give two rows under choice 1 and three
		// under choice 2.
		if (parent.txtPart.getSelectedIndex() == 1) {
			items = shortItems;
		} else if (parent.txtPart.getSelectedIndex() == 2) {
			// The short items are removed from a copy, so the shown result keeps them.
			items = new Vector(items);
			Iterator it = shortItems.iterator();
			while (it.hasNext()) {
				// Vector.remove drops the first element equal to the given short item.
				items.remove(it.next());
			}
		}
		HyperElementTable table = createElementTable();
		if(hasFilter){
			table.addVisibleFilter(visibleFilter);
		}
		// The detail column is always hidden in print.
		table.getColumnByName("bb2.I18n:workorder:WOPartDetail.Detail")
				.setVisible(false);
		
		if (!parent.cbPrintItemComments.getValue())
			table.getColumnByName("bb2.receiveVo.comments").setVisible(false);
		table.installTableData(items);

		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		builder.setPrintLine(true);
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();
		// The number of widths must match the visible column count: 19 with the comments column
		// and 18 without. PdfPTable.setWidths throws when they differ.
		if(parent.cbPrintItemComments.getValue()){
			itemsTable.setWidths(new int[] { 3, 8, 12, 15, 10, 5,7,
					15, 7, 8, 8, 8, 8,8, 8, 5, 9,10,9 });
		}else
		{
			itemsTable.setWidths(new int[] { 3, 8, 12, 15, 5, 7,
					15, 8, 8, 8, 8, 8,8, 8, 5, 9,10,9 });
		}
		itemsTable.setSpacingBefore(0.0F);

		document.add(itemsTable);

	}

	private HyperElementTable createElementTable() {
		HyperElementTable table = new HyperElementTable();
		table.registerElementClassAttributes(DisassembleWorkOrderItemPartDetailUI.getPartDetailTableAttributes(false));
		table.initExtendColumn();
		return table;
	}

	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {

		// One-column, full-width table that holds only the heading cell.
		PdfPTable table = new PdfPTable(1);
		table.setWidthPercentage(100);
		String refDocGar = "";
		Collection data = result.getRefDocTwoes();
		if (data != null) {
			Iterator it = data.iterator();
			while (it.hasNext()) {
				RefdocVO item = (RefdocVO) it.next();
				refDocGar += item.getTorderNumber() + "."
						+ item.getTitemNumber() + "  ";
			}
		}

		String text = WorkOrderUtil
				.getString("WorkOrderItemPartDetailUIPrintGenerator.PartsDetailFor")
				+ "  "
				+ result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderNumber()
				+ "."
				+ result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderItemNumber();
		PdfPCell woCell = new PdfPCell(getPhraseFromText(text,
				PrintConstant.VALUE_FONT));
		woCell.setHorizontalAlignment(Element.ALIGN_CENTER);
		table.addCell(woCell);

		document.add(table);
		// The item table is added here, directly after the heading table.
		this.addItemTable(document);
	}

	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// The sheet is named by the part number and inserted at index 0.
		WritableSheet sheet = workbook
				.createSheet(result.getPartPk().getPartNumber(), 0);
		// Builds the reference list as order.item pairs, each followed by two spaces; for example,
		// order 10 item 2 gives "10.2  ".
		String refDocGar = "";
		Collection data = result.getRefDocTwoes();
		if (data != null) {
			Iterator it = data.iterator();
			while (it.hasNext()) {
				RefdocVO item = (RefdocVO) it.next();
				refDocGar += item.getTorderNumber() + "."
						+ item.getTitemNumber() + "  ";
			}
		}
		int row = 0;
		// Heading in cell (0,0) with the work order number, then the reference-document label and
		// list; it is merged across columns 0 to 3.
		Label lbPart = new Label(0, 0, WorkOrderUtil
				.getString("WorkOrderItemPartDetailUIPrintGenerator.WO")
				+ "  "
				+ result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderNumber()
				+ "  "
				+ WorkOrderUtil.getString("PickListForWOUI.RefDoc") + refDocGar,
				getFont8());
		sheet.addCell(lbPart);
		sheet.mergeCells(0, row, 3, row);
		HyperElementTable table = createElementTable();
		if(hasFilter){
			table.addVisibleFilter(visibleFilter);
		}

		if (!parent.cbPrintItemComments.getValue())
			table.getColumnByName("bb2.receiveVo.comments").setVisible(false);
		table.getColumnByName("bb2.I18n:workorder:WOPartDetail.Detail")
				.setVisible(false);
		// This sheet takes every item without the part-choice narrowing used for PDF. The visible
		// filter still applies when it is set.
		table.installTableData(result.getItems());
		int[] width = null;
		// Column widths in characters: 17 columns when the user may view inventory cost, 13
		// otherwise. Columns past the array keep their default width.
		if (CostRenderer.canViewInventoryCost()) {

			width = new int[] { 8, 15, 10, 40, 12, 12, 12, 15, 12, 12,
					12, 12, 15, 12, 12, 15, 8 };

		} else {
			width = new int[] { 8, 15, 10, 40, 12, 12, 12, 12, 12, 12,
					12, 15, 12 };
		}

		for (int i = 0; i < width.length; i++) {
			sheet.setColumnView(i, width[i]);
		}
		// The table starts at row 2, which leaves row 1 blank under the heading.
		row += 2;
		XlsPrintUtil.addTableToSheet(sheet, row, table, this);
	}

	protected boolean shouldRotate() {
		return true;
	}

}
