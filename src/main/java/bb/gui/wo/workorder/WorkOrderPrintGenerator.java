/*
 * Writes one work order to PDF. It prints a centred title with the order number, a four-column
 * header of order facts, and an eight-column item table sorted by item number. Item comments and
 * order comments are printed only when the setting pane's comment box is ticked; private notes
 * have a separate box. The order is taken from the setting pane once, in the constructor.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Prints a work order: its header, its items with part, quantities, dates and costs, and, as the
 * setting pane asks, the item comments and the order's comments and private notes.
 */
public class WorkOrderPrintGenerator extends TemplateGenerator {

	private WorkOrderPrintSettingPane parent = null;
	private WorkOrderVO vo = null;

	/**
	 * The order is read from the pane's data, so checkInputAndGetData must have run first.
	 */
	public WorkOrderPrintGenerator(WorkOrderPrintSettingPane parent) {
		this.parent = parent;
		// The order is read once here; later changes to the pane's data are not seen.
		vo = (WorkOrderVO) parent.getData();
	}

	/**
	 * The PDF file is named after the work order number.
	 */
	protected String getFileName() {
		return vo.getWorkOrderNumber();
	}

	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		Paragraph title = new Paragraph(getPhraseFromText(WorkOrderUtil.getString("WorkOrderUI.Title") + " "
				+ vo.getWorkOrderNumber(), PrintConstant.TITLE_FONT));
		title.setAlignment(Element.ALIGN_CENTER);
		title.setSpacingAfter(10);
		document.add(title);

		// Six label and value pairs, with null text shown as empty.
		PdfPTable head = new PdfPTable(4);
		head.setWidthPercentage(100f);
		head.setSpacingAfter(10);
		addTableValue(head, WorkOrderUtil.getString("WorkOrderPrintGenerator.Vendor"), text(vo.getVendorId()));
		addTableValue(head, WorkOrderUtil.getString("WorkOrderPrintGenerator.Status"), text(vo.getStatus()));
		addTableValue(head, WorkOrderUtil.getString("WorkOrderPrintGenerator.Originator"), text(vo.getOriginator()));
		addTableValue(head, WorkOrderUtil.getString("WorkOrderPrintGenerator.Date"), ClientUtil.getDateLocalString(vo.getEntered()));
		addTableValue(head, WorkOrderUtil.getString("WorkOrderPrintGenerator.Project"), text(vo.getProject()));
		addTableValue(head, WorkOrderUtil.getString("WorkOrderPrintGenerator.ShipVia"), text(vo.getShipVia()));
		document.add(head);

		PdfPTable table = new PdfPTable(8);
		table.setWidthPercentage(100f);
		// Relative widths for the eight columns; Description gets the widest share.
		table.setWidths(new int[] { 8, 22, 30, 10, 10, 12, 12, 12 });
		addHeadCell(table, WorkOrderUtil.getString("WorkOrderPrintGenerator.Item"));
		addHeadCell(table, WorkOrderUtil.getString("WorkOrderPrintGenerator.Part"));
		addHeadCell(table, WorkOrderUtil.getString("WorkOrderPrintGenerator.Description"));
		addHeadCell(table, WorkOrderUtil.getString("WorkOrderPrintGenerator.Qty"));
		addHeadCell(table, WorkOrderUtil.getString("WorkOrderPrintGenerator.QtyAsm"));
		addHeadCell(table, WorkOrderUtil.getString("WorkOrderPrintGenerator.StartDate"));
		addHeadCell(table, WorkOrderUtil.getString("WorkOrderPrintGenerator.DateRequired"));
		addHeadCell(table, WorkOrderUtil.getString("WorkOrderPrintGenerator.Status"));
		// iText repeats the first row as a header on each page the table spans.
		table.setHeaderRows(1);
		// Sorting a copy leaves the order's own item collection in its original sequence.
		List<WorkOrderItemVO> items = new ArrayList<WorkOrderItemVO>();
		if (vo.getWorkOrderItem() != null) {
			items.addAll(vo.getWorkOrderItem());
		}
		// Item numbers are compared as strings, so "002" sorts before "010", but "10" would sort
		// before "9". Null numbers count as empty and come first.
		Collections.sort(items, new Comparator<WorkOrderItemVO>() {
			public int compare(WorkOrderItemVO o1, WorkOrderItemVO o2) {
				return text(o1.getPk().getWorkOrderItemNumber()).compareTo(text(o2.getPk().getWorkOrderItemNumber()));
			}
		});
		boolean printComments = parent.txtPrintComments.getValue();
		for (WorkOrderItemVO item : items) {
			addValueCell(table, text(item.getPk().getWorkOrderItemNumber()), Element.ALIGN_CENTER);
			addValueCell(table, text(item.getPartNumber()) + ", " + text(item.getPartType()), Element.ALIGN_LEFT);
			addValueCell(table, text(item.getDescription()), Element.ALIGN_LEFT);
			addValueCell(table, ClientUtil.getNumberString(item.getQuantity()), Element.ALIGN_RIGHT);
			addValueCell(table, ClientUtil.getNumberString(item.getQuantityAsm()), Element.ALIGN_RIGHT);
			addValueCell(table, ClientUtil.getDateLocalString(item.getStartDate()), Element.ALIGN_CENTER);
			addValueCell(table, ClientUtil.getDateLocalString(item.getDateRequired()), Element.ALIGN_CENTER);
			addValueCell(table, text(item.getStatus()), Element.ALIGN_CENTER);
			if (printComments && !ClientUtil.isNullObject(item.getWorkOrderItemComments())) {
				PdfPCell cell = new PdfPCell(getPhraseFromText(
						item.getWorkOrderItemComments(), PrintConstant.VALUE_FONT));
				// The comment row spans all eight columns directly beneath its item.
				cell.setColspan(8);
				table.addCell(cell);
			}
		}
		document.add(table);

		if (printComments && !ClientUtil.isNullObject(vo.getWorkOrderComments())) {
			document.add(new Paragraph(getPhraseFromText(vo.getWorkOrderComments(), PrintConstant.VALUE_FONT)));
		}
		// Private notes depend on their own checkbox, independent of the comments box.
		if (parent.txtPrintPrivateNotes.getValue() && !ClientUtil.isNullObject(vo.getWorkOrderPrivateNotes())) {
			document.add(new Paragraph(getPhraseFromText(vo.getWorkOrderPrivateNotes(), PrintConstant.VALUE_FONT)));
		}
	}

	/**
	 * Maps null to an empty string, so cells, the header values and the sort comparator never see
	 * null.
	 */
	private static String text(String value) {
		return value == null ? "" : value;
	}
}
