/*
 * Right-aligned table renderer that shows BigDecimal values with two decimals, shows zero and
 * missing values as blank or 0.00 depending on showZero, and colours negatives red. Excel and PDF
 * output follow the same zero rules through zeroValue. zeroValue finds the printed row's tree
 * element by scanning the tree table remembered from the last on-screen render. A tree element
 * whose display name is "null" forces a blank where 0.00 would otherwise show.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

import twaver.Element;
import twaver.table.TTreeTable;

public class BigDecimalwithTwoRenderer extends DefaultTableCellRenderer
		implements PrintInfoRenderer {

	private boolean showZero = false;// 为true时数值为0显示0.00，否则显示为空
	private boolean showNegativeRed = true;

	public BigDecimalwithTwoRenderer() {
		super();

		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	/**
	 * Only the exact string "true" turns showZero on; any other value, null included, leaves it
	 * off.
	 */
	public BigDecimalwithTwoRenderer(String showZero) {
		this.showZero = "true".equals(showZero);
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	/**
	 * Both fields hold whatever the last rendered row set, and printing before any TTreeTable
	 * render finds no element.
	 */
	private TTreeTable treeTable = null;
	private Element element = null;

	/**
	 * Each value takes one path: zero, non-zero BigDecimal, another non-null type (keeps the
	 * superclass text), or a value ClientUtil treats as null.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);

		// element is kept in a field for the row being rendered; print output takes its element
		// from the exported row instead.
		if (table instanceof TTreeTable) {
			treeTable = (TTreeTable) table;
			element = treeTable.getElementByRowIndex(row);
			if (element == null) {

			}
		}

		// Resetting to black undoes selection colours; with red marking off, only BigDecimal
		// values are forced to black below, so other values keep the superclass foreground.
		if (showNegativeRed)
			setForeground(Color.BLACK);

		if (!ClientUtil.isNullObject(value)) {
			if (value instanceof BigDecimal) {
				BigDecimal data = (BigDecimal) value;
				// compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero.
				if (data.compareTo(BigDecimal.ZERO) == 0) {
					if (showZero) {
						// A row whose element displays as "null" stays blank even under showZero.
						if (null != element
								&& null != element.getDisplayName()
								&& element.getDisplayName().equalsIgnoreCase(
										"null"))
							setText("");
						else
							setText("0.00");
					} else {
						setText("");
					}
				} else {
					String text = ClientUtil.getNumberStringWithTwoDigits(data);
					setText(text);
				}
				// For example, -3.5 compares as -1 here and is drawn red, while zero and positive
				// values get black.
				if (data.compareTo(BigDecimal.ZERO) == -1 && showNegativeRed)
					setForeground(Color.RED);
				else
					setForeground(Color.BLACK);
			}
		} else {
			// Values treated as null follow the same rules as zero.
			if (showZero) {
				if (null != element && null != element.getDisplayName()
						&& element.getDisplayName().equalsIgnoreCase("null"))
					setText("");
				else
					setText("0.00");
			} else {
				setText("");
			}
		}
		// The tooltip mirrors whatever text was just chosen.
		setToolTipText(getText());
		return this;
	}

	public void addPrintExcelCell(int colums, int row, Object vo, Object value,
			WritableCellFormat format, WritableSheet sheet) throws Exception {
		WritableCell cell = null;
		// The cell is written as a text Label rather than a numeric cell, so Excel receives the
		// formatted string.
		cell = new Label(colums, row, zeroValue(value, vo), format);
		sheet.addCell(cell);
	}

	public PdfPCell getPrintCell(Object vo, Object value, Font font)
			throws Exception {
		PdfPCell cell = new PdfPCell();
		cell.setPhrase(TemplateGenerator.getPhraseFromText(zeroValue(value, vo),
				font));
		return cell;
	}

	/**
	 * The element of the printed row, whose row object (the element's user object) the print
	 * code passes.
	 */
	private Element getPrintElement(Object vo) {
		if (vo == null || treeTable == null)
			return null;
		// Matches by identity against each element's user object, with one full scan per lookup.
		for (Iterator it = treeTable.getDataBox().iterator(); it.hasNext();) {
			Element e = (Element) it.next();
			if (e.getUserObject() == vo)
				return e;
		}
		return null;
	}

	/**
	 * Same zero and blank rules as on-screen rendering: a null or non-BigDecimal value counts as
	 * zero here. The row's element is looked up only for a zero shown under showZero, the one
	 * case that reads it.
	 */
	private String zeroValue(Object value, Object vo) {
		if (value instanceof BigDecimal) {
			BigDecimal date = (BigDecimal) value;
			if (date.compareTo(BigDecimal.ZERO) == 0) {
				if (showZero) {
					Element element = getPrintElement(vo);
					if (null != element
							&& null != element.getDisplayName()
							&& element.getDisplayName().equalsIgnoreCase(
									"null"))
						return "";
					else
						return "0.00";
				} else {
					return "";
				}
			} else {
				// Non-zero values print formatted, and print output carries no red marking.
				return ClientUtil.getNumberStringWithTwoDigits(date);
			}
		} else {
			if (showZero) {
				Element element = getPrintElement(vo);
				if (null != element && null != element.getDisplayName()
						&& element.getDisplayName().equalsIgnoreCase("null"))
					return "";
				else
					return "0.00";
			} else {
				return "";
			}
		}
	}

	/**
	 * Takes effect on the next render; nothing is repainted here.
	 */
	public void setShowZero(boolean showZero) {
		this.showZero = showZero;
	}

	/**
	 * Takes effect on the next render; when turned off, negatives are drawn black.
	 */
	public void setShowNegativeRed(boolean showNegativeRed) {
		this.showNegativeRed = showNegativeRed;
	}
}
