package bb.gui.print;

import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPTableEvent;

import java.util.ArrayList;

/**
 * Strikes through the rows of a printed table that belong to cancelled items; the rows are given
 * by their indexes in the table, header rows included.
 */
public abstract class CancelldOrderTableEvent implements PdfPTableEvent {

	public abstract ArrayList<Integer> getStrikeList();

	public void tableLayout(PdfPTable table, float[][] widths, float[] heights, int headerRows,
			int rowStart, PdfContentByte[] canvases) {
		ArrayList<Integer> rows = getStrikeList();
		if (rows == null) {
			return;
		}
		PdfContentByte cb = canvases[PdfPTable.LINECANVAS];
		cb.saveState();
		cb.setLineWidth(0.5f);
		for (Integer row : rows) {
			// heights holds the borders of the rows on this page; row i lies between i and i + 1.
			int index = row.intValue() - rowStart;
			if (index < 0 || index + 1 >= heights.length || index >= widths.length) {
				continue;
			}
			float y = (heights[index] + heights[index + 1]) / 2;
			float[] w = widths[index];
			cb.moveTo(w[0], y);
			cb.lineTo(w[w.length - 1], y);
		}
		cb.stroke();
		cb.restoreState();
	}
}
