/*
 * A combo box that lists a blank item and then the String value of each public field of
 * Constant.MiscDocType, read by reflection. The renderer that translate() installs shows each
 * non-blank item as a resource label from getLabelString. The second constructor takes a fixed
 * array instead. cloneComponent uses that constructor with an empty array, which only sets up the
 * renderer, and then gives the clone this box's model.
 */
package bb.gui.base;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.swing.CloneableComonent;

import java.awt.Component;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

public class MiscDocTypeWithAllCombobox extends JComboBox implements CloneableComonent {

    public MiscDocTypeWithAllCombobox() {

        final Vector<String> docTypeData = new Vector<String>();
        // The blank item comes first, so the box can show no type; the renderer leaves it blank
        // because it skips translation for empty values.
        docTypeData.add("");

        final Class clz = Constant.MiscDocType.class;

        final Field[] fields = clz.getFields();
        final int count = fields.length;
        for (int i = 0; i < count; i++) {
            try {
                // get(null) reads a static field's value. If a field is not static or not a
                // String, the call throws. The error is shown to the user, that field is left out,
                // and the loop goes on with the rest.
                docTypeData.add((String) fields[i].get(null));
            } catch (Exception e) {
                ClientUtil.showException(e);
            }

        }
        final DefaultComboBoxModel model = new DefaultComboBoxModel(docTypeData);
        this.setModel(model);
        this.translate();
    }

    public MiscDocTypeWithAllCombobox(String[] docTypeData) {
        final DefaultComboBoxModel model = new DefaultComboBoxModel(docTypeData);
        this.setModel(model);
        this.translate();
    }

    private void translate() {
        this.setRenderer(new DefaultListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // super has already set the raw text, so null and "" keep it, and only real values
                // are replaced by their label.
                if (value != null && !"".equals(value.toString())) {
                    setText(getLabelString(value.toString()));
                }
                return this;
            }

        });
    }

    /**
     * Builds the resource key by removing spaces and underscores, so "A_B C" looks up
     * "MiscDocTypeWithAllCombobox.ABC"; when no translation exists the raw value is returned, and
     * null gives null, so a type field set to null is cleared.
     */
    public static String getLabelString(String value) {
        if (value == null) {
            return null;
        }
        final String s = "MiscDocTypeWithAllCombobox." + value.replaceAll(" ", "").replaceAll("_",
                "");
        final String text = GeneralUtil.getString(s);
        if (s.equals(text)) {
            return value.toString();
        }
        return text;
    }

    @Override
    public JComponent cloneComponent() throws Exception {
        final MiscDocTypeWithAllCombobox box = new MiscDocTypeWithAllCombobox(new String[] {});
        // The clone shares this box's model instance. A DefaultComboBoxModel stores the selection
        // in the model, so the two boxes also share their selected item and any items added later.
        box.setModel(this.getModel());
        box.setSelectedItem(this.getSelectedItem());
        return box;
    }

}
