/*
 * Recognises a cell that opens a table block for a given data name and rewrites it with entries
 * from a map. isParseable checks the text for the table-start expression and compares its data
 * property with the condition. parseCellAndResetValue then writes the rebuilt text into a
 * formatted Label at the same column and row.
 */
package bb.gui.print.template;

import java.util.Iterator;
import java.util.Map;

import jxl.Cell;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;

public class TableStartCell implements ParseableCell {

    @Override
    public boolean isParseable(String text, Object condtion) {
        // Matches when the text contains "{#table_start,data:" and its data property equals the
        // condition, ignoring case; the condition is cast to String.
        return text.contains(TemplatePrintConstant.expressionStart
                + TemplatePrintConstant.table_start
                + TemplatePrintConstant.split
                + TemplatePrintConstant.data
                + TemplatePrintConstant.colon)
                && TemplatePrintUtils.getPropertyValue(text, TemplatePrintConstant.data).equalsIgnoreCase((String) condtion);
    }

    @Override
    public Cell parseCellAndResetValue(WritableSheet sheet, WritableCell cell, int column, int row,
            Object subObject, Map beans) throws Exception {
        String text = cell.getContents();
        //重新构造字符串
        if (subObject instanceof Map) {
            // Keys and values are cast to String, and each entry is written into the text in turn;
            // a subObject that is not a Map leaves the text unchanged.
            Map map = (Map) subObject;
            for (Iterator it = map.keySet().iterator(); it.hasNext();) {
                String key = (String) it.next();
                String value = (String) map.get(key);
                text = TemplatePrintUtils.putPropertyValue(key, value, text);
            }
        }
        // The new Label copies the old cell's format and goes to the same position; beans is not
        // used.
        Label l = new Label(column, row, text);
        TemplatePrintUtils.copyCellFormat(cell, l);
        sheet.addCell(l);
        return l;
    }
}
