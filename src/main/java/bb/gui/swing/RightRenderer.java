package bb.gui.swing;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import javax.swing.SwingConstants;

/**
 * Shows the value right-aligned, numbers in the client number format.
 */
public class RightRenderer extends CenteredRenderer {

	public RightRenderer() {
		this.setHorizontalAlignment(SwingConstants.RIGHT);
	}

	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
		PdfPCell cell = super.getPrintCell(vo, value, font);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		return cell;
	}
}
