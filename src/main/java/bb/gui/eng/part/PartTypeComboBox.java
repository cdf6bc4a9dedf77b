package bb.gui.eng.part;

import bb.gui.eng.EngineeringConst;
import bb.gui.swing.CloneableComonent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;

import twaver.swing.TComboBox;

/**
 * Part type combo box holding the engineering part types; the first type is selected.
 */
public class PartTypeComboBox extends TComboBox implements CloneableComonent {
    public PartTypeComboBox() {
        super();
        setModel(new DefaultComboBoxModel(EngineeringConst.getPartTypes()));
    }

    /**
     * The copy rebuilds the list and carries over only the current selection.
     */
    public JComponent cloneComponent() throws Exception {
        PartTypeComboBox box = new PartTypeComboBox();
        box.setSelectedItem(getSelectedItem());
        return box;
    }
}
