/*
 * A list screen with no info pane whose rows use PurchaseOrderOpenDueListResult and whose actions
 * come from PurchaseOrderItemActionManager. The mpo flag, fixed at construction, decides how it
 * prints. When mpo is true, the top margin, page event and spreadsheet totals all come from the
 * superclass. When it is false, each PDF page gets a five-label caption row above its body,
 * getTopMargin reserves the height for that row, and printTotalXLS writes its own caption row and
 * then one row per TotalByDateResult.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderOpenDueListResult;
import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Iterator;

import jxl.write.WritableSheet;

public abstract class PurchaseOrderOpenDueWithOutInfoPaneListUI extends
		AbstractListUI {

	/**
	 * Only the constructor sets this, and each print hook below checks it before doing anything
	 * else.
	 */
	private boolean mpo = false;

	public PurchaseOrderOpenDueWithOutInfoPaneListUI(boolean mpo) {
		super(false);
		this.mpo = mpo;
	}

	protected AbstractActionManager createActionManager() {
		return new PurchaseOrderItemActionManager(this);
	}

	protected Class getVOClass() {
		return PurchaseOrderOpenDueListResult.class;
	}

	protected boolean hasInfoPane() {
		return false;
	}

	public boolean isMpo() {
		return mpo;
	}

	public int getTopMargin() {
		if (mpo) {
			return super.getTopMargin();
		}
		// each extra header row occupies 12
		int row = 0;
		// the caption row is always drawn, so it is always reserved
		int move = 12;
		// Because row is 0 this branch never runs, so the result is the inherited margin plus 16.
		// With row at 2, move would instead be 12 * 3 = 36.
		if (row != 0) {
			move = 12 * (row + 1);
		}
		return super.getTopMargin() + move + 4;
	}

	public PrintPageEvents getPageEvent() throws Exception {
		if (mpo) {
			return super.getPageEvent();
		}
		// iText calls onEndPage as each page ends, so the caption row is redrawn on every page.
		return new PrintPageEvents(getHeaderTitle(), true) {

			public void onEndPage(PdfWriter writer, Document document) {
				super.onEndPage(writer, document);
				// Five columns match the five labels added below, and the total width spans the
				// page between its left and right margins.
				PdfPTable table = new PdfPTable(5);
				table.setTotalWidth(document.right() - document.left());
				table.getDefaultCell().setHorizontalAlignment(
						PdfPCell.ALIGN_CENTER);

				// Each label is a resource string with its trailing colon removed, set in the
				// 8-point title font.
				table
						.addCell(TemplateGenerator
								.getPhraseFromText(
										StringUtil
												.removeLastColon(PurchasingUtil
														.getString("PurchaseOrderOpenListInfoPane.SubTotal")),
										PrintConstant.TITLE_FONT_8));
				table
						.addCell(TemplateGenerator
								.getPhraseFromText(
										StringUtil
												.removeLastColon(PurchasingUtil
														.getString("PurchaseOrderOpenListInfoPane.TotalDiscount")),
										PrintConstant.TITLE_FONT_8));
				table
						.addCell(TemplateGenerator
								.getPhraseFromText(
										StringUtil
												.removeLastColon(PurchasingUtil
														.getString("PurchaseOrderOpenListInfoPane.TotalTax")),
										PrintConstant.TITLE_FONT_8));
				table
						.addCell(TemplateGenerator
								.getPhraseFromText(
										StringUtil
												.removeLastColon(PurchasingUtil
														.getString("PurchaseOrderOpenListInfoPane.TotalReceive")),
										PrintConstant.TITLE_FONT_8));
				table
						.addCell(TemplateGenerator
								.getPhraseFromText(
										StringUtil
												.removeLastColon(PurchasingUtil
														.getString("PurchaseOrderOpenListInfoPane.TotalGrand")),
										PrintConstant.TITLE_FONT_8));

				table.getDefaultCell().setHorizontalAlignment(
						PdfPCell.ALIGN_RIGHT);
				// Rows 0 to -1 means all rows. Anchoring the top edge at document.top() plus the
				// table height puts the table's bottom on the body's top line, inside the space
				// that getTopMargin reserved.
				table.writeSelectedRows(0, -1, document.left(), document.top()
						+ table.getTotalHeight(), writer.getDirectContent());
			}
		};
	}

	/**
	 * Writes from column 1 and returns the next free row. The columns run as follows: column 1
	 * holds a single cell, columns 2–3 and 4–5 are each merged, and columns 6 and 7 are single
	 * cells. Tracing the caption: SubTotal goes at 1, TotalDiscount at 2–3, TotalTax at 4–5,
	 * TotalReceive at 6 and TotalGrand at 7.
	 */
	public int printTotalXLS(int rowIndex, WritableSheet sheet, Object data,
			PrintJobSwingWorker worker) throws Exception {

		if (mpo) {
			return super.printTotalXLS(rowIndex, sheet, data, worker);
		}

		// data must be a non-null Collection, and every element in it must be a TotalByDateResult,
		// since each one is cast in the loop.
		Collection result = (Collection) data;
		int columnIndex = 1;
		worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil
				.getString("PurchaseOrderOpenListInfoPane.SubTotal")),
				rowIndex, columnIndex++, sheet);
		// The merge is done before the write, so the label sits in the left cell of the two merged
		// columns.
		sheet.mergeCells(columnIndex, rowIndex, columnIndex + 1, rowIndex);
		worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil
				.getString("PurchaseOrderOpenListInfoPane.TotalDiscount")),
				rowIndex, columnIndex, sheet);
		columnIndex += 2;
		sheet.mergeCells(columnIndex, rowIndex, columnIndex + 1, rowIndex);
		worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil
				.getString("PurchaseOrderOpenListInfoPane.TotalTax")),
				rowIndex, columnIndex, sheet);
		columnIndex += 2;
		worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil
				.getString("PurchaseOrderOpenListInfoPane.TotalReceive")),
				rowIndex, columnIndex++, sheet);
		worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil
				.getString("PurchaseOrderOpenListInfoPane.TotalGrand")),
				rowIndex, columnIndex++, sheet);
		// For an empty collection the loop does nothing, and the method returns the row just after
		// the caption.
		rowIndex++;

		for (Iterator it = result.iterator(); it.hasNext();) {

			TotalByDateResult total = (TotalByDateResult) it.next();
			// Each data row restarts at column 1 and follows the caption's layout:
			// getTotalRecOrShip goes in 2–3, getTotalOpen in 4–5, getTotalTax in 6 and the grand
			// total in 7.
			columnIndex = 1;
			worker.addXLSCell(total.getSubTotal(), rowIndex, columnIndex++,
					sheet);
			sheet
					.mergeCells(columnIndex, rowIndex, columnIndex + 1, rowIndex);
			worker.addXLSCell(total.getTotalRecOrShip(), rowIndex,
					columnIndex, sheet);
			columnIndex += 2;
			sheet
					.mergeCells(columnIndex, rowIndex, columnIndex + 1, rowIndex);
			worker.addXLSCell(total.getTotalOpen(), rowIndex, columnIndex,
					sheet);
			columnIndex += 2;
			worker
					.addXLSCell(total.getTotalTax(), rowIndex, columnIndex++,
							sheet);
			// The currency code, a space and the number formatted to two decimals are joined into
			// a single string for this cell.
			worker.addXLSCell(total.getCurrency() + " "
					+ ClientUtil.getNumberStringWithTwoDigits(total
							.getGrandTotal()), rowIndex, columnIndex++, sheet);
			rowIndex++;
		}
		return rowIndex;
	}

}
