/*
 * Combo box offering five unit codes for the diameter and length criteria in
 * MaterialHomeReportPane.
 */
package bb.gui.eng.material;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class MaterialSizeUnit extends JComboBox {
    public MaterialSizeUnit() {
        init();
    }

    private void init() {
        // The first element added to an empty DefaultComboBoxModel becomes the selection, so "MM"
        // is the default unit.
        DefaultComboBoxModel model = (DefaultComboBoxModel) this.getModel();
        model.addElement("MM"); //$NON-NLS-1$
        model.addElement("FT"); //$NON-NLS-1$
        model.addElement("IN"); //$NON-NLS-1$
        model.addElement("M"); //$NON-NLS-1$
        model.addElement("CM"); //$NON-NLS-1$
    }
}
