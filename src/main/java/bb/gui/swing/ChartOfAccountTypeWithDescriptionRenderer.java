/*
 * Renders chart-of-account type codes as an upper-cased label, either "CODE-DESCRIPTION" or the
 * description alone. The same text is built for Swing table cells, for Excel cells via jxl and for
 * PDF cells. The description is looked up under "BalanceSheetReportUI." plus the upper-cased code,
 * and showShortType, fixed at construction, chooses between the two forms.
 */
package bb.gui.swing;

import bb.gui.acc.AccountingUtil;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class ChartOfAccountTypeWithDescriptionRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {

	/**
	 * True, as set by the no-argument constructor, puts the code before the description.
	 */
	private boolean showShortType = true;
	
	public ChartOfAccountTypeWithDescriptionRenderer(){
		this(true);
	}

	public ChartOfAccountTypeWithDescriptionRenderer(boolean showShortType) {
		super();
		this.showShortType = showShortType;

	}

	/**
	 * Non-String values keep the default rendering. A String such as "a" with showShortType shows
	 * "A-" plus the upper-cased description, and the tooltip shows the raw code.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// A cell that sets no tooltip below (null) shows none, not the previous cell's.
		setToolTipText(null);

		if (value instanceof String) {
			String type = value.toString();

			String description = AccountingUtil.getString("BalanceSheetReportUI." + type.toUpperCase());
			String text = "";

			if (showShortType) {
				text = type + "-" + description;

			} else {
				text = description;
			}
			text = text.toUpperCase();
			setText(text);
			setToolTipText(type);
		}

		return this;
	}
	
	/**
	 * Always includes the code whatever showShortType is, and joins with "-" without spaces,
	 * unlike the " - " used by the combo box and text field.
	 */
	public static String getChartOfAccountTranslation(String type)
	{
		String description = AccountingUtil.getString("BalanceSheetReportUI." + type.toUpperCase());
		description = type + "-" + description;
		return description.toUpperCase();
		
	}

	/**
	 * Null or non-String values add no cell, so that sheet position stays empty.
	 */
	@Override
	public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format,
			WritableSheet sheet) throws Exception {

		if (value == null) {
			return;
		}

		if (value instanceof String) {
			String type = value.toString();

			String description = AccountingUtil.getString("BalanceSheetReportUI." + type.toUpperCase());
			String text = "";

			if (showShortType) {
				text = type + "-" + description;

			} else {
				text = description;
			}
			text = text.toUpperCase();
			WritableCell cell = new Label(colums, row, text, format);
			sheet.addCell(cell);

		}

	}

	/**
	 * Returns null for null or non-String values, so callers must handle a missing cell.
	 */
	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
		if (value == null) {
			return null;
		}

		if (value instanceof String) {
			String type = value.toString();

			String description = AccountingUtil.getString("BalanceSheetReportUI." + type.toUpperCase());
			String text = "";

			if (showShortType) {
				text = type + "-" + description;

			} else {
				text = description;
			}
			text = text.toUpperCase();
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(TemplateGenerator.getPhraseFromText(text, font));
			return cell;
		}
		return null;
	}
}
