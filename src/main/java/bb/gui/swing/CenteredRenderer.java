package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 * Shows the value centred, numbers in the client number format, with the text as tooltip; prints
 * the text of an HTML one (a QtyAndQty's figures).
 */
public class CenteredRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {

	public CenteredRenderer() {
		this.setHorizontalAlignment(SwingConstants.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		String text = getDisplayText(value);
		setText(text);
		setToolTipText("".equals(text) ? null : text);
		return this;
	}

	/**
	 * The text of a value: empty for null, numbers formatted, dates in the local format, anything
	 * else through toString.
	 */
	protected String getDisplayText(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof Number) {
			return ClientUtil.getNumberString((Number) value);
		}
		if (value instanceof Date) {
			return ClientUtil.getDateLocalString((Date) value);
		}
		return value.toString();
	}

	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
		PdfPCell cell = new PdfPCell(TemplateGenerator.getPhraseFromText(ClientUtil.getStringFromHtml(getDisplayText(value)), font));
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		return cell;
	}

	public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
		sheet.addCell(new Label(colums, row, ClientUtil.getStringFromHtml(getDisplayText(value)), format));
	}
}
