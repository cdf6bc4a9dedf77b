package bb.gui.base;

import bb.gui.ClientUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Where a part comes from: the inventory or the tool room. The items are the stored codes; the
 * renderer shows their translations, as PartFromTextField does.
 */
public class PartFromComboBox extends JComboBox {

    public static final String INVENTORY = "INVENTORY";

    public static final String TOOL_ROOM = "TOOL ROOM";

    public PartFromComboBox() {
        super(new String[] { INVENTORY, TOOL_ROOM });
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value != null && !"".equals(value.toString())) {
                    setText(getLabelString(value.toString()));
                }
                return this;
            }
        });
    }

    public static String getLabelString(String value) {
        return PartFromTextField.getI18nString(ClientUtil.replaceStringNew(value, " ", "_"));
    }

    public boolean isSelectToolRoom() {
        return TOOL_ROOM.equals(getSelectedItem());
    }
}
