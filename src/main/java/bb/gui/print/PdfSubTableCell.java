/*
 * Wraps a nested PdfPTable inside a zero-padded PdfPCell so callers can lay out a grid within one
 * outer table cell; cells added through this wrapper go to the inner table.
 */
package bb.gui.print;

import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

@SuppressWarnings("deprecation")
public class PdfSubTableCell extends PdfPCell {

	PdfPTable subTable = null;

	public PdfSubTableCell() {
		this(1);
	}
	public PdfSubTableCell(int columns) {
		subTable = new PdfPTable(columns);
		this.setPadding(0);
		this.setPaddingLeft(0);
		this.setPaddingRight(0);
		this.setPaddingBottom(0);
		this.setPaddingTop(0);
		this.setFollowingIndent(0);
		this.setHorizontalAlignment(ALIGN_LEFT);
		this.setVerticalAlignment(ALIGN_MIDDLE);
		this.addElement(subTable);
		subTable.setWidthPercentage(100);
	}

	public PdfPTable getTable() {
		return subTable;
	}

	public void addCell(PdfPCell cell) {
		// Cell objects get fixed padding 2 and no border, while phrases added below keep the inner
		// table's default cell settings.
		cell.setPadding(2);
		cell.setBorder(PdfPCell.NO_BORDER);
		subTable.addCell(cell);
	}

	public void addCell(Phrase phrase) {
		subTable.addCell(phrase);
	}

}
