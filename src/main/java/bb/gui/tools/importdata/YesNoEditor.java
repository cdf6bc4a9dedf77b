package bb.gui.tools.importdata;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * The cell editor for boolean value
 */
public class YesNoEditor extends DefaultCellEditor {

    /**
     * "Y" means yes; the empty string is the only other choice and stands for no.
     */
    public YesNoEditor() {
        super(new JComboBox(new String[]{"Y", ""}));
    }
}
