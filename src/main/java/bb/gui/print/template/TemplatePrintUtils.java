package bb.gui.print.template;

import bb.gui.ClientUtil;
import bb.gui.base.ReflectUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.Cell;
import jxl.Range;
import jxl.format.CellFormat;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 * Helpers of the print templates.
 * <p>
 * A template cell holds expressions such as {#SalesOrderVO.salesOrderNumber}: a bean of the print
 * data by name, then a property path. Inside a table or a loop, a path is first read on the
 * current row object. Markers such as {#table_start,data:ItemList,from:0,to:9} carry properties
 * written as name:value. An expression (#...) is computed from the numbers it holds, after its
 * {#...} parts are replaced.
 */
public class TemplatePrintUtils {

	private static final Pattern EXPRESSION = Pattern.compile("\\{#[^\\{#]*\\}");

	/**
	 * The name of an input asked of the user, for a key such as "InputData@Name"; null for the
	 * other keys.
	 */
	public static String getInputDataKey(String key) {
		if (key != null && key.startsWith(TemplatePrintGenerator.INPUT_PRINT_DATA)) {
			return key.substring(TemplatePrintGenerator.INPUT_PRINT_DATA.length());
		}
		return null;
	}

	/**
	 * The first cell of the sheet whose text contains the given text and that was not found
	 * before; null when there is none.
	 */
	public static Cell findCell(WritableSheet sheet, String text, HashMap<String, HashSet<Cell>> foundCells) {
		HashSet<Cell> found = foundCells.get(text);
		if (found == null) {
			found = new HashSet<Cell>();
			foundCells.put(text, found);
		}
		for (int row = 0; row < sheet.getRows(); row++) {
			for (int column = 0; column < sheet.getColumns(); column++) {
				Cell cell = sheet.getCell(column, row);
				String contents = cell.getContents();
				if (contents != null && contents.contains(text) && !found.contains(cell)) {
					found.add(cell);
					return cell;
				}
			}
		}
		return null;
	}

	/**
	 * The value of a property of a marker, such as "data" in {#table_start,data:ItemList}; null
	 * when the marker does not have it.
	 */
	public static String getPropertyValue(String text, String property) {
		if (text == null || property == null) {
			return null;
		}
		Matcher m = Pattern.compile("[,{#\\s]" + Pattern.quote(property) + TemplatePrintConstant.colon + "([^,}]*)").matcher(text);
		if (m.find()) {
			return m.group(1).trim();
		}
		return null;
	}

	/**
	 * Sets a property of a marker: its value is replaced, or the property is added at the end.
	 */
	public static String putPropertyValue(String property, String value, String text) {
		Matcher m = Pattern.compile("([,{#\\s]" + Pattern.quote(property) + TemplatePrintConstant.colon + ")([^,}]*)").matcher(text);
		if (m.find()) {
			return text.substring(0, m.start(2)) + value + text.substring(m.end(2));
		}
		int end = text.lastIndexOf(TemplatePrintConstant.expressionEnd);
		if (end < 0) {
			return text + TemplatePrintConstant.split + property + TemplatePrintConstant.colon + value;
		}
		return text.substring(0, end) + TemplatePrintConstant.split + property + TemplatePrintConstant.colon + value
				+ text.substring(end);
	}

	/**
	 * The value of a key: an input of the user, a property path of the row object, or a bean of
	 * the print data followed by a property path. A path that cannot be read gives null.
	 */
	public static Object getPropertyValue(String key, Object obj, Map beans) {
		if (key == null) {
			return null;
		}
		key = key.trim();
		String inputKey = getInputDataKey(key);
		if (inputKey != null) {
			Object inputs = beans == null ? null : beans.get(TemplatePrintGenerator.INPUT_PRINT_DATA);
			return inputs instanceof Map ? ((Map) inputs).get(inputKey) : null;
		}
		if (obj != null) {
			try {
				return ReflectUtil.getObjectBeanValue(obj, key);
			} catch (Exception e) {
				// not a property of the row object: read from the beans
			}
		}
		if (beans == null) {
			return null;
		}
		if (beans.containsKey(key)) {
			return beans.get(key);
		}
		int index = key.indexOf('.');
		if (index < 0) {
			return null;
		}
		Object bean = beans.get(key.substring(0, index));
		if (bean == null) {
			return null;
		}
		try {
			return ReflectUtil.getObjectBeanValue(bean, key.substring(index + 1));
		} catch (Exception e) {
			return null;
		}
	}

	public static Object parseText(String text, Object obj, Map beans) {
		return parseText(text, obj, beans, -1);
	}

	/**
	 * The value of a text: a text that is a single {#...} expression gives its value as it is;
	 * otherwise each expression is replaced by its text, and an (#...) expression is computed.
	 */
	public static Object parseText(String text, Object obj, Map beans, int decimalPlaces) {
		if (text == null) {
			return null;
		}
		Matcher m = EXPRESSION.matcher(text);
		if (m.matches()) {
			return getPropertyValue(key(m.group()), obj, beans);
		}
		StringBuffer buffer = new StringBuffer();
		m.reset();
		while (m.find()) {
			Object value = getPropertyValue(key(m.group()), obj, beans);
			m.appendReplacement(buffer, Matcher.quoteReplacement(getObjectString(value, decimalPlaces)));
		}
		m.appendTail(buffer);
		String result = buffer.toString();
		String trimmed = result.trim();
		if (trimmed.startsWith(TemplatePrintConstant.arithmeticalStart) && trimmed.endsWith(TemplatePrintConstant.arithmeticalEnd)) {
			String expression = trimmed.substring(TemplatePrintConstant.arithmeticalStart.length(),
					trimmed.length() - TemplatePrintConstant.arithmeticalEnd.length());
			try {
				return new Calculator(expression.replaceAll(",", "")).evaluate();
			} catch (Exception e) {
				return result;
			}
		}
		return result;
	}

	/**
	 * The text of a value: numbers with the decimal places given (all of them when negative),
	 * dates as year-month-day, null as an empty text.
	 */
	public static String getObjectString(Object o, int decimalPlaces) {
		if (o == null) {
			return "";
		}
		if (o instanceof Number && decimalPlaces >= 0) {
			return ClientUtil.getNumberString(new BigDecimal(o.toString()), decimalPlaces);
		}
		if (o instanceof Date) {
			return new SimpleDateFormat("yyyy-MM-dd").format((Date) o);
		}
		return o.toString();
	}

	/**
	 * Gives the target cell the format of the source cell.
	 */
	public static void copyCellFormat(Cell source, WritableCell target) {
		CellFormat format = source.getCellFormat();
		if (format != null) {
			target.setCellFormat(new WritableCellFormat(format));
		}
	}

	/**
	 * Copies the rows from startRow to endRow (excluded) into new rows inserted from currentRow,
	 * with their heights, formats and merged cells. The copied cells that the parser accepts for
	 * the condition are set by it from the values. Returns the row after the last inserted one.
	 */
	public static int copyAndInsertRows(WritableSheet sheet, int startRow, int endRow, int currentRow, ParseableCell parser,
			Object condition, Map values, Map beans) {
		try {
			for (int row = startRow; row < endRow; row++) {
				// The rows are inserted below the template, so the template rows keep their places.
				sheet.insertRow(currentRow);
				int source = row;
				sheet.setRowView(currentRow, sheet.getRowView(source));
				for (int column = 0; column < sheet.getColumns(); column++) {
					WritableCell cell = sheet.getWritableCell(column, source);
					WritableCell copy = cell.copyTo(column, currentRow);
					copyCellFormat(cell, copy);
					sheet.addCell(copy);
					Range[] ranges = sheet.getMergedCells();
					for (int i = 0; i < ranges.length; i++) {
						Range r = ranges[i];
						if (r.getTopLeft().getRow() == source && r.getTopLeft().getColumn() == column) {
							sheet.mergeCells(column, currentRow, r.getBottomRight().getColumn(),
									currentRow + r.getBottomRight().getRow() - r.getTopLeft().getRow());
							break;
						}
					}
					String text = cell.getContents();
					if (parser != null && parser.isParseable(text == null ? "" : text, condition)) {
						parser.parseCellAndResetValue(sheet, copy, column, currentRow, values, beans);
					}
				}
				currentRow++;
			}
			return currentRow;
		} catch (Exception e) {
			throw new IllegalStateException("cannot copy the template rows", e);
		}
	}

	private static String key(String expression) {
		return expression.substring(TemplatePrintConstant.expressionStart.length(),
				expression.length() - TemplatePrintConstant.expressionEnd.length());
	}

	/**
	 * Computes + - * / and parentheses over decimal numbers.
	 */
	private static class Calculator {

		private String text;

		private int pos = 0;

		Calculator(String text) {
			this.text = text.replaceAll("\\s", "");
		}

		BigDecimal evaluate() {
			BigDecimal value = sum();
			if (pos != text.length()) {
				throw new IllegalArgumentException(text);
			}
			return value;
		}

		private BigDecimal sum() {
			BigDecimal value = product();
			while (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
				char op = text.charAt(pos++);
				BigDecimal right = product();
				value = op == '+' ? value.add(right) : value.subtract(right);
			}
			return value;
		}

		private BigDecimal product() {
			BigDecimal value = factor();
			while (pos < text.length() && (text.charAt(pos) == '*' || text.charAt(pos) == '/')) {
				char op = text.charAt(pos++);
				BigDecimal right = factor();
				value = op == '*' ? value.multiply(right) : value.divide(right, 10, BigDecimal.ROUND_HALF_UP);
			}
			return value;
		}

		private BigDecimal factor() {
			if (pos < text.length() && text.charAt(pos) == '-') {
				pos++;
				return factor().negate();
			}
			if (pos < text.length() && text.charAt(pos) == '(') {
				pos++;
				BigDecimal value = sum();
				pos++;
				return value;
			}
			int start = pos;
			while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
				pos++;
			}
			return new BigDecimal(text.substring(start, pos));
		}
	}
}
