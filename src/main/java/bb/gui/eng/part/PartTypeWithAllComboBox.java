/*
 * Offers the part types plus an empty entry meaning all types, shown to the user as a translated
 * "All" label. The empty string is both the model value and the default selection. Callers
 * receiving "" therefore get no type filter, while the renderer changes only the label.
 */
package bb.gui.eng.part;

import bb.gui.eng.EngineeringConst;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.CloneableComonent;

import java.awt.Component;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;

import twaver.swing.TComboBox;

public class PartTypeWithAllComboBox extends TComboBox implements CloneableComonent {
    public PartTypeWithAllComboBox() {
        super();
        Vector<String> data = new Vector<String> ();
        data.add("");
        // The empty entry is placed first, ahead of the types from EngineeringConst.
        data.addAll(Arrays.asList(EngineeringConst.getPartTypes()));
        DefaultComboBoxModel model = new DefaultComboBoxModel(data);        
        setModel(model);
        setSelectedItem("");
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list,Object value,                                                       int index,
                                                          boolean isSelected,
                                                          boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // Only the label is replaced; the selected item stays "", so getSelectedItem still
                // returns the empty string.
                if (value.equals("")) {
                    label.setText(BB2Translator.getString("PartTypeWithAllComboBox.All"));
                }
                return label;
            }

        });
    }
    /**
     * The copy rebuilds the type list from EngineeringConst and then takes over this box's current
     * selection.
     */
    public JComponent cloneComponent() throws Exception {
        PartTypeWithAllComboBox box = new PartTypeWithAllComboBox();
        box.setSelectedItem(getSelectedItem());
        return box;

    }
}
