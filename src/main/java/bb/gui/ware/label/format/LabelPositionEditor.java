/*
 * Table cell editor that picks a label position from a combo box of integer codes. The no-argument
 * form offers 12, 1 and 13, and subclasses pass their own codes. The list renderer shows codes 3,
 * 2, 12, 1 and 13 as localized Bottom, Top, Left, Center and Right; any other value keeps the
 * default text.
 */
package bb.gui.ware.label.format;

import bb.gui.ware.WareHouseUtil;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

import twaver.swing.TComboBox;

public class LabelPositionEditor extends DefaultCellEditor {
    public LabelPositionEditor() {
        // left, center, right
        this(new Object[] {Integer.valueOf(12), Integer.valueOf(1), Integer.valueOf(13)});
    }

    public LabelPositionEditor(Object[] values) {
        super(new TComboBox(values));
        // DefaultCellEditor returns the combo box passed to super, so this cast always succeeds.
        JComboBox comboBox = (JComboBox)getComponent();
        comboBox.setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {
                // The super call sets colours, selection state and default text first; the
                // branches below replace only the text.
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // The same code-to-name mapping appears in LabelPositionRenderer, so adding or
                // changing a code means editing both.
                if (value instanceof Integer) {
                    int align = (Integer) value;
                    if (align == 3) {
                        setText(WareHouseUtil.getString("LabelPositionRenderer.Bottom"));
                    } else if (align == 2) {
                        setText(WareHouseUtil.getString("LabelPositionRenderer.Top"));
                    } else if (align == 12) {
                        setText(WareHouseUtil.getString("LabelPositionRenderer.Left"));
                    } else if (align == 1) {
                        setText(WareHouseUtil.getString("LabelPositionRenderer.Center"));
                    } else if (align == 13) {
                        setText(WareHouseUtil.getString("LabelPositionRenderer.Right"));
                    }
                }
                return this;
            }
        });
    }
}
