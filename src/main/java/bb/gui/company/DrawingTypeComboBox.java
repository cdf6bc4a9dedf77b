package bb.gui.company;

import bb.gui.ClientUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.i18n.BB2Translator;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * The drawing types are the part origins; the items are the stored codes and the renderer shows
 * "DrawingTypeComboBox.<code>" with spaces as underscores, as PartFromRenderer does.
 */
public class DrawingTypeComboBox extends JComboBox {

    public DrawingTypeComboBox() {
        super(new String[] { PartFromComboBox.INVENTORY, PartFromComboBox.TOOL_ROOM });
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value != null && !"".equals(value.toString())) {
                    setText(BB2Translator.getString("DrawingTypeComboBox."
                            + ClientUtil.replaceStringNew(value.toString(), " ", "_")));
                }
                return this;
            }
        });
    }
}
