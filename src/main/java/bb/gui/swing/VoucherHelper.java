/*
 * Static factories that return a new MoneyRenderer and a new MoneyEditor on each call, typed as
 * Swing's TableCellRenderer and DefaultCellEditor.
 */
package bb.gui.swing;

import javax.swing.DefaultCellEditor;
import javax.swing.table.TableCellRenderer;

public class VoucherHelper {
    public VoucherHelper() {
    }

    public static TableCellRenderer createMoneyRenderer() {
        return new MoneyRenderer();
    }

    public static DefaultCellEditor createMoneyEditor() {
        return new MoneyEditor();
    }
}
