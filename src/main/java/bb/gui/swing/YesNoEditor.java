/*
 * Table cell editor that uses a YesNoComboBox, so edited values are the keys "YES" or "NO".
 */
package bb.gui.swing;

import javax.swing.DefaultCellEditor;

public class YesNoEditor extends DefaultCellEditor {
    public YesNoEditor() {
        super(new YesNoComboBox());
    }
}
