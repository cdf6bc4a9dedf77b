package bb.gui.print;

import bb.gui.ClientUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.PrintInfoRenderer;

import java.awt.Component;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;

import twaver.Element;
import twaver.table.TElementTable;
import twaver.tree.TTree;

/**
 * Writes tables, tree tables, trees and rows of values into an Excel sheet. Each method returns
 * the first free row after what it wrote.
 */
public class XlsPrintUtil {

	/**
	 * Writes the table from column 0 of the row, with a header row.
	 */
	public static int addTableToSheet(WritableSheet sheet, int row, JTable table, TemplateGenerator generator) throws Exception {
		return addTableToSheet(sheet, 0, row, table, true, true, generator, null, null);
	}

	/**
	 * Also writes, below each row, the options that are to be printed.
	 */
	public static int addTableToSheet(WritableSheet sheet, int row, JTable table, TemplateGenerator generator,
			LinkedHashSet<PrintItemOption> option) throws Exception {
		return addTableToSheet(sheet, 0, row, table, true, true, generator, null, option);
	}

	public static int addTableToSheet(WritableSheet sheet, int column, int row, JTable table, boolean printHeader,
			TemplateGenerator generator) throws Exception {
		return addTableToSheet(sheet, column, row, table, printHeader, true, generator, null, null);
	}

	public static int addTableToSheet(WritableSheet sheet, int column, int row, JTable table, boolean printHeader,
			TemplateGenerator generator, LinkedHashSet<PrintItemOption> option) throws Exception {
		return addTableToSheet(sheet, column, row, table, printHeader, true, generator, null, option);
	}

	public static int addTableToSheet(WritableSheet sheet, int column, int row, JTable table, boolean printHeader,
			boolean printBorder, TemplateGenerator generator) throws Exception {
		return addTableToSheet(sheet, column, row, table, printHeader, printBorder, generator, null, null);
	}

	public static int addTableToSheet(WritableSheet sheet, int column, int row, JTable table, boolean printHeader,
			boolean printBorder, TemplateGenerator generator, TableCellFilter filter) throws Exception {
		return addTableToSheet(sheet, column, row, table, printHeader, printBorder, generator, filter, null);
	}

	/**
	 * Writes the visible columns of the table from the column and row given: the header row when
	 * printHeader is true, then one row per table row, with its printed options below it.
	 */
	public static int addTableToSheet(WritableSheet sheet, int column, int row, JTable table, boolean printHeader,
			boolean printBorder, TemplateGenerator generator, TableCellFilter filter, LinkedHashSet<PrintItemOption> option)
			throws Exception {
		WritableCellFormat headerFormat = createFormat(true, printBorder);
		WritableCellFormat valueFormat = createFormat(false, printBorder);
		if (printHeader) {
			for (int c = 0; c < table.getColumnCount(); c++) {
				sheet.addCell(new Label(column + c, row, ClientUtil.getStringFromHtml(table.getColumnName(c)), headerFormat));
			}
			row++;
		}
		for (int r = 0; r < table.getRowCount(); r++) {
			for (int c = 0; c < table.getColumnCount(); c++) {
				TableCellRenderer renderer = table.getCellRenderer(r, c);
				if (filter == null && renderer instanceof PrintInfoRenderer) {
					// the renderer writes the cell itself, from the row's object
					Object vo = table instanceof TElementTable ? ((TElementTable) table).getElementByRowIndex(r).getUserObject() : null;
					((PrintInfoRenderer) renderer).addPrintExcelCell(column + c, row, vo, table.getValueAt(r, c), valueFormat, sheet);
					continue;
				}
				addValue(sheet, column + c, row, getCellValue(table, r, c, filter), valueFormat);
			}
			row++;
			if (option != null && table instanceof HyperElementTable) {
				Element element = ((HyperElementTable) table).getElementByRowIndex(r);
				row = addOptions(sheet, column, row, element, option, valueFormat);
			}
		}
		return row;
	}

	/**
	 * Writes the tree table as it is expanded, or fully expanded when expandAll is true.
	 */
	public static int addTreeTableToSheet(WritableSheet sheet, int row, HyperTTreeTable table, boolean expandAll)
			throws Exception {
		if (expandAll) {
			table.getTree().expandAll();
		}
		return addTableToSheet(sheet, 0, row, table, true, true, null, null, null);
	}

	/**
	 * Writes the tree table with its nodes expanded down to the level; 0 keeps the expansion.
	 */
	public static int addTreeTableToSheet(WritableSheet sheet, int row, HyperTTreeTable table, int level) throws Exception {
		return addTreeTableToSheet(sheet, row, table, level, true, true, false);
	}

	public static int addTreeTableToSheet(WritableSheet sheet, int row, HyperTTreeTable table, int level,
			boolean printHeader, boolean printBorder, boolean expandAll) throws Exception {
		if (expandAll) {
			table.getTree().expandAll();
		} else if (level > 0) {
			for (Iterator it = table.getDataBox().getRootElements().iterator(); it.hasNext();) {
				ExpandTreeTableUtil.expandChild(table, (Element) it.next(), level, null);
			}
		}
		return addTableToSheet(sheet, 0, row, table, printHeader, printBorder, null, null, null);
	}

	/**
	 * Writes the tree table as its renderers show the cells.
	 */
	public static int addTreeTableToSheetWithRender(WritableSheet sheet, int row, HyperTTreeTable table) throws Exception {
		return addTableToSheet(sheet, 0, row, table, true, true, null, null, null);
	}

	/**
	 * Writes the names of the expanded nodes of the tree, one a row, indented by their depth.
	 */
	public static int addTreeToSheet(WritableSheet sheet, int row, TTree tree) throws Exception {
		for (int r = 0; r < tree.getRowCount(); r++) {
			Object node = tree.getPathForRow(r).getLastPathComponent();
			String text;
			if (node instanceof Element) {
				Element element = (Element) node;
				text = getIndent(ExpandTreeTableUtil.getLevel(element)) + ClientUtil.getStringFromHtml(element.getName());
			} else {
				text = String.valueOf(node);
			}
			sheet.addCell(new Label(0, row++, text));
		}
		return row;
	}

	/**
	 * Writes the values down one column, from the row given.
	 */
	public static int addArrayToSheet(WritableSheet sheet, int row, int column, Object[] values) throws Exception {
		return addArrayToSheet(sheet, row, column, values, true);
	}

	/**
	 * Writes the values down the column when vertical, else along the row.
	 */
	public static int addArrayToSheet(WritableSheet sheet, int row, int column, Object[] values, boolean vertical)
			throws Exception {
		return addArrayToSheet(sheet, row, column, values, vertical, null);
	}

	public static int addArrayToSheet(WritableSheet sheet, int row, int column, Object[] values, boolean vertical,
			WritableCellFormat format) throws Exception {
		for (int i = 0; i < values.length; i++) {
			if (vertical) {
				addValue(sheet, column, row + i, values[i], format);
			} else {
				addValue(sheet, column + i, row, values[i], format);
			}
		}
		return vertical ? row + values.length : row + 1;
	}

	/**
	 * Writes the text in the cell; returns the next row.
	 */
	public static int addCell(WritableSheet sheet, int row, String text) throws Exception {
		return addCell(sheet, row, 0, text);
	}

	public static int addCell(WritableSheet sheet, int row, int column, String text) throws Exception {
		return addCell(sheet, row, column, text, null);
	}

	public static int addCell(WritableSheet sheet, int row, int column, String text, WritableCellFormat format)
			throws Exception {
		addValue(sheet, column, row, text, format);
		return row + 1;
	}

	/**
	 * Merges the cells of each row from startRow to endRow (excluded), from startColumn to
	 * endColumn.
	 */
	public static void mergeColumns(WritableSheet sheet, int startRow, int endRow, int startColumn, int endColumn)
			throws Exception {
		if (endColumn <= startColumn) {
			return;
		}
		for (int r = startRow; r < endRow; r++) {
			sheet.mergeCells(startColumn, r, endColumn, r);
		}
	}

	/**
	 * Sets the widths of the first columns, in characters.
	 */
	public static void setColumnView(WritableSheet sheet, int[] widths) {
		for (int i = 0; i < widths.length; i++) {
			sheet.setColumnView(i, widths[i]);
		}
	}

	private static int addOptions(WritableSheet sheet, int column, int row, Element element,
			LinkedHashSet<PrintItemOption> option, WritableCellFormat format) throws Exception {
		if (element == null) {
			return row;
		}
		for (Iterator<PrintItemOption> it = option.iterator(); it.hasNext();) {
			PrintItemOption item = it.next();
			if (!item.isPrint() || item.getValueKey() == null) {
				continue;
			}
			Object value = element.getClientProperty(item.getValueKey());
			if (value == null || "".equals(value.toString())) {
				continue;
			}
			String label = item.getLabelName() == null ? "" : item.getLabelName() + " ";
			sheet.addCell(new Label(column, row++, label + ClientUtil.getStringFromHtml(value.toString()), format));
		}
		return row;
	}

	/**
	 * The value of a cell as the filter gives it, else as the renderer shows it.
	 */
	private static Object getCellValue(JTable table, int row, int column, TableCellFilter filter) {
		if (filter != null) {
			return filter.getValueAt(table, row, column);
		}
		Object value = table.getValueAt(row, column);
		if (value instanceof Number || value instanceof Date) {
			return value;
		}
		TableCellRenderer renderer = table.getCellRenderer(row, column);
		if (renderer != null && !(renderer instanceof PrintInfoRenderer)) {
			Component c = renderer.getTableCellRendererComponent(table, value, false, false, row, column);
			if (c instanceof JLabel) {
				String text = ((JLabel) c).getText();
				return text == null ? "" : ClientUtil.getStringFromHtml(text);
			}
		}
		if (value instanceof Element) {
			Element element = (Element) value;
			return getIndent(ExpandTreeTableUtil.getLevel(element)) + ClientUtil.getStringFromHtml(element.getName());
		}
		return value;
	}

	private static void addValue(WritableSheet sheet, int column, int row, Object value, WritableCellFormat format)
			throws Exception {
		if (value instanceof Number) {
			if (format == null) {
				sheet.addCell(new jxl.write.Number(column, row, ((Number) value).doubleValue()));
			} else {
				sheet.addCell(new jxl.write.Number(column, row, ((Number) value).doubleValue(), format));
			}
		} else if (value instanceof Date) {
			if (format == null) {
				sheet.addCell(new DateTime(column, row, (Date) value));
			} else {
				sheet.addCell(new DateTime(column, row, (Date) value, format));
			}
		} else {
			String text = value == null ? "" : ClientUtil.getStringFromHtml(value.toString());
			if (format == null) {
				sheet.addCell(new Label(column, row, text));
			} else {
				sheet.addCell(new Label(column, row, text, format));
			}
		}
	}

	private static WritableCellFormat createFormat(boolean bold, boolean border) throws Exception {
		WritableCellFormat format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8,
				bold ? WritableFont.BOLD : WritableFont.NO_BOLD));
		if (border) {
			format.setBorder(Border.ALL, BorderLineStyle.THIN);
		}
		return format;
	}

	private static String getIndent(int level) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < level; i++) {
			buffer.append("    ");
		}
		return buffer.toString();
	}
}
