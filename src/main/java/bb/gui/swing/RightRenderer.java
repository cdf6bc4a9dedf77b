package bb.gui.swing;

import bb.gui.ClientUtil;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import javax.swing.SwingConstants;

/**
 * Shows the value right-aligned, numbers in the client number format or with the number of
 * decimal places given.
 */
public class RightRenderer extends CenteredRenderer {

	/**
	 * Number of decimal places of numbers; -1 keeps the client number format.
	 */
	private int decimal = -1;

	public RightRenderer() {
		this.setHorizontalAlignment(SwingConstants.RIGHT);
	}

	public RightRenderer(String decimal) {
		// Only a single digit is accepted, so 0 to 9 places; anything else keeps the number format.
		if (decimal != null && decimal.matches("[0-9]{1}")) {
			this.decimal = Integer.valueOf(decimal);
		}
		this.setHorizontalAlignment(SwingConstants.RIGHT);
	}

	protected String getDisplayText(Object value) {
		if (decimal >= 0 && value instanceof Number) {
			return ClientUtil.getNumberString((Number) value, decimal);
		}
		return super.getDisplayText(value);
	}

	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
		PdfPCell cell = super.getPrintCell(vo, value, font);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		return cell;
	}
}
