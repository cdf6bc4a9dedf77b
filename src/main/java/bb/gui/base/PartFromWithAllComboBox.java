package bb.gui.base;

import javax.swing.DefaultComboBoxModel;

/**
 * Adds an empty first entry that stands for every part source, and selects it.
 */
public class PartFromWithAllComboBox extends PartFromComboBox {

    public PartFromWithAllComboBox() {
        ((DefaultComboBoxModel) getModel()).insertElementAt("", 0);
        setSelectedItem("");
    }
}
