/*
 * Edits decimal cells and hands back values rounded to two places, showing existing BigDecimals
 * with two digits. The negative flag is "true" by default, is compared ignoring case, and is
 * passed to ClientUtil.isDoubleDigit to judge the typed text.
 */
package bb.gui.swing.editor;

import bb.gui.ClientUtil;
import bb.gui.WindowUtil;

import java.math.BigDecimal;

import twaver.table.editor.BigDecimalEditor;

public class TwoDigitBigDecimalEditor extends BigDecimalEditor {

    private boolean negative = true;

    public TwoDigitBigDecimalEditor() {
        this("true");
    }

    public TwoDigitBigDecimalEditor(String negative) {
        super("table.alignment.number");
        this.negative = "true".equalsIgnoreCase(negative);
        WindowUtil.addSelectAllAndPopuMenu(getComponent());
    }

    @Override
    public Object getCellEditorValue() {
        Object obj = super.getCellEditorValue();
        if (obj != null) {
            // Text that fails the check, like a null value, yields zero rather than the typed
            // value.
            if (ClientUtil.isDoubleDigit(obj.toString(), negative)) {
                if (obj instanceof BigDecimal) {
                    // HALF_UP rounding: 1.005 becomes 1.01 and 2.344 becomes 2.34.
                    return ((BigDecimal) obj).setScale(2, BigDecimal.ROUND_HALF_UP);
                } else {
                    try {
                        return new BigDecimal(ClientUtil.getStringNumber(obj.toString())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    } catch (Exception ex) {
                        // If the cleaned text still will not parse, the raw value is returned
                        // unrounded.
                        return obj;
                    }
                }
            } else {
                return java.math.BigDecimal.ZERO;
            }
        } else {
            return java.math.BigDecimal.ZERO;
        }
    }

    @Override
    protected Object getDisplayValue(Object value) {
        if (value instanceof BigDecimal) {
            return ClientUtil.getNumberString((BigDecimal) value, 2);
        } else {
            return value;
        }
    }
}
