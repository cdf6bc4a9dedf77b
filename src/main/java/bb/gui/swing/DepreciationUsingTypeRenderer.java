/*
 * Same three-output renderer pattern as the depreciation status renderer, but for an asset's usage
 * type. The value's string form, with spaces and slashes removed, is compared to IN_USE, ON_HIRE
 * and UNUSE. The result is written as translated text to a centred table cell, an Excel Label or a
 * PDF phrase cell.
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

public class DepreciationUsingTypeRenderer extends DefaultTableCellRenderer
		implements PrintInfoRenderer {
	public DepreciationUsingTypeRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);

		if (!ClientUtil.isNullObject(value)) {
			// Example: "ON_ HIRE" becomes "ON_HIRE" and shows the Onhire text. Any other code
			// keeps the raw text that the super call set.
			value = value.toString().replaceAll(" ", "").replaceAll("/", "");
			if ("IN_USE".equals(value)) {
				setText(AccountingUtil.getString("UpdateAssetUI.Inuse"));
			}
			if ("ON_HIRE".equals(value)) {
				setText(AccountingUtil.getString("UpdateAssetUI.Onhire"));
			}
			if ("UNUSE".equals(value)) {
				setText(AccountingUtil.getString("UpdateAssetUI.Nouse"));
			}
		} else {
			setText("");
		}

		return this;

	}

	public void addPrintExcelCell(int colums, int row, Object vo, Object value,
			WritableCellFormat format, WritableSheet sheet) throws Exception {

		// Null still produces an empty formatted cell, unlike an unmatched code.
		if (value == null) {
			sheet.addCell(new Label(colums, row, "", format));
			return;
		}

		// Empty values, as judged by isNullObject, and unrecognised codes leave the sheet cell
		// unwritten.
		if (!ClientUtil.isNullObject(value.toString())) {
			value = value.toString().replaceAll(" ", "").replaceAll("/", "");
			if ("IN_USE".equals(value)) {
				sheet.addCell(new Label(colums, row, AccountingUtil
						.getString("UpdateAssetUI.Inuse"), format));
			}
			if ("ON_HIRE".equals(value)) {
				sheet.addCell(new Label(colums, row, AccountingUtil
						.getString("UpdateAssetUI.Onhire"), format));
			}
			if ("UNUSE".equals(value)) {
				sheet.addCell(new Label(colums, row, AccountingUtil
						.getString("UpdateAssetUI.Nouse"), format));
			}
			
		}
	}

	public PdfPCell getPrintCell(Object vo, Object value, Font font)
			throws Exception {
		PdfPCell cell = new PdfPCell();
		// Null returns an empty cell without calling toString, avoiding a NullPointerException.
		if (value == null) {
			return cell;
		}
		if (!ClientUtil.isNullObject(value.toString())) {
			value = value.toString().replaceAll(" ", "").replaceAll("/", "");
			Phrase system = null;
			if ("IN_USE".equals(value)) {
				system = TemplateGenerator.getPhraseFromText(AccountingUtil.getString("UpdateAssetUI.Inuse"), font);
			}
			if ("ON_HIRE".equals(value)) {
				system = TemplateGenerator.getPhraseFromText(AccountingUtil.getString("UpdateAssetUI.Onhire"), font);
			}
			if ("UNUSE".equals(value)) {
				system = TemplateGenerator.getPhraseFromText(AccountingUtil.getString("UpdateAssetUI.Nouse"), font);
			}
			
			// Built for any non-empty value; system stays null if none of the three codes matched.
			cell = new PdfPCell(system);
		}
		return cell;
	}
}
