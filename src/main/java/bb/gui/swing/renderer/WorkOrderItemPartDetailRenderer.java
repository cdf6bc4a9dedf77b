/*
 * Shows work-order item keys as "order.item" links on screen, in Excel and in PDF output, and
 * opens the item's part-detail screen on click. All three outputs share one key-to-text helper, so
 * they render the same string, for example order WO7 item 2 as "WO7.2".
 */
package bb.gui.swing.renderer;

import bb.common.WorkOrderItemPK;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.wo.workorder.WorkOrderActionManager;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class WorkOrderItemPartDetailRenderer extends CenteredHyperRenderer
		implements ActionRenderer, PrintInfoRenderer {

	public void actionPerformed(Component parent, Object value) {
		if (value instanceof WorkOrderItemPK) {
			WorkOrderItemPK pk = (WorkOrderItemPK) value;
			WorkOrderActionManager.showWorkOrderItemPartDetailUI(this, pk);
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		// Values other than item keys keep the text set by the parent renderer.
		if (value instanceof WorkOrderItemPK) {

			WorkOrderItemPK pk = (WorkOrderItemPK) value;
			setText(getRendererHtmlText(getPKString(pk), isSelected));
			setToolTipText(getPKString(pk));
		}

		return this;

	}

	public void addPrintExcelCell(int colums, int row, Object vo, Object value,
			WritableCellFormat format, WritableSheet sheet) throws Exception {

		// Null or non-key values add no cell to the sheet.
		if (value == null) {
			return;
		}

		if (value instanceof WorkOrderItemPK) {

			WritableCell cell = new Label(colums, row,
					getPKString((WorkOrderItemPK) value), format);
			sheet.addCell(cell);
		}

	}

	public PdfPCell getPrintCell(Object vo, Object value, Font font)
			throws Exception {

		// Both null and non-key values return null instead of a cell.
		if (value == null) {
			return null;
		}

		if (value instanceof WorkOrderItemPK) {

			PdfPCell cell = new PdfPCell();
			// The phrase is built with the font supplied by the caller.
			cell.setPhrase(TemplateGenerator.getPhraseFromText(
					getPKString((WorkOrderItemPK) value), font));
			return cell;
		}
		return null;
	}

	private String getPKString(WorkOrderItemPK pk) {

		// A null key becomes empty text rather than failing.
		if (pk == null) {
			return "";
		}
		return pk.getWorkOrderNumber() + "." + pk.getWorkOrderItemNumber();
	}
}
