/*
 * Turns a stored depreciation status code into translated text in three places: a centred table
 * cell, an Excel sheet cell, and a PDF cell. Each path strips spaces and slashes from the value's
 * string form, then compares it against three codes: IN_DEPRECIATE, UNDEPRECIATE and
 * CLOSED_DEPRECIATE. The code decides which AccountingUtil string is shown.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class DepreciationStatusRenderer extends DefaultTableCellRenderer
		implements PrintInfoRenderer {
	public DepreciationStatusRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);

		if (!ClientUtil.isNullObject(value)) {
			// Normalising first means a value such as "CLOSED_ DEPRECIATE" still matches
			// "CLOSED_DEPRECIATE". An unmatched code keeps the raw text that the super call set.
			value = value.toString().replaceAll(" ", "").replaceAll("/", "");
			if ("IN_DEPRECIATE".equals(value)) {
				setText(AccountingUtil
						.getString("UpdateAssetUI.INDEPRECIATE"));
			}
			if ("UNDEPRECIATE".equals(value)) {
				setText(AccountingUtil
						.getString("UpdateAssetUI.UNDEPRECIATE"));
			}
			if ("CLOSED_DEPRECIATE".equals(value)) {
				setText(AccountingUtil
						.getString("UpdateAssetUI.CLOSEDDEPRECIATE"));
			}
		} else {
			setText("");
		}

		return this;

	}

	public void addPrintExcelCell(int colums, int row, Object vo, Object value,
			WritableCellFormat format, WritableSheet sheet) throws Exception {

		// Null writes an empty labelled cell so the format still applies.
		if (value == null) {
			sheet.addCell(new Label(colums, row, "", format));
			return;
		}

		// A value that is non-null but that isNullObject rejects, or one that matches no code,
		// writes no cell at all.
		if (!ClientUtil.isNullObject(value.toString())) {
			value = value.toString().replaceAll(" ", "").replaceAll("/", "");
			if ("IN_DEPRECIATE".equals(value)) {
				sheet.addCell(new Label(colums, row, AccountingUtil
						.getString("UpdateAssetUI.INDEPRECIATE"), format));
			}
			if ("UNDEPRECIATE".equals(value)) {
				sheet.addCell(new Label(colums, row, AccountingUtil
						.getString("UpdateAssetUI.UNDEPRECIATE"), format));
			}
			if ("CLOSED_DEPRECIATE".equals(value)) {
				sheet.addCell(new Label(colums, row, AccountingUtil
						.getString("UpdateAssetUI.CLOSEDDEPRECIATE"), format));
			}
		}
	}

	public PdfPCell getPrintCell(Object vo, Object value, Font font)
			throws Exception {
		PdfPCell cell = new PdfPCell();
		if (value == null) {
			return cell;
		}
		if (!ClientUtil.isNullObject(value.toString())) {
			// Normalised the same way as the on-screen path, so all three outputs agree on which
			// code matched.
			value = value.toString().replaceAll(" ", "").replaceAll("/", "");
			Phrase system = null;
			if ("IN_DEPRECIATE".equals(value)) {
				system = TemplateGenerator.getPhraseFromText(AccountingUtil.getString("UpdateAssetUI.INDEPRECIATE"), font);
			}
			if ("UNDEPRECIATE".equals(value)) {
				system = TemplateGenerator.getPhraseFromText(AccountingUtil.getString("UpdateAssetUI.UNDEPRECIATE"), font);
			}
			if ("CLOSED_DEPRECIATE".equals(value)) {
				system = TemplateGenerator.getPhraseFromText(AccountingUtil.getString("UpdateAssetUI.CLOSEDDEPRECIATE"), font);
			}
			
			// Built for any value that passes isNullObject; when no code matched, system is still
			// null at this point.
			cell = new PdfPCell(system);
		}
		return cell;
	}
}
