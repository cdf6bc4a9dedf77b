package bb.gui.base;

import javax.swing.DefaultComboBoxModel;

/**
 * Adds a blank first entry that stands for no month, and selects it.
 */
public class GLMonthWithEmptyComboBox extends GLMonthComboBox {

    public GLMonthWithEmptyComboBox() {
        ((DefaultComboBoxModel) getModel()).insertElementAt(" ", 0);
        setSelectedIndex(0);
    }
}
