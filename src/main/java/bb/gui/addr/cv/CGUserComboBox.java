/*
 * Combo box that offers the two Constant.SGType values, optionally preceded by a blank entry. Its
 * list shows a localized label for each value while the item itself stays the raw constant.
 * getValue, setValue and cloneComponent expose the selection through the HomePageBrowsePane and
 * CloneableComonent interfaces.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.gui.addr.AddressUtil;
import bb.gui.swing.CloneableComonent;
import bb.gui.swing.HomePageBrowsePane;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

public class CGUserComboBox extends JComboBox implements HomePageBrowsePane, CloneableComonent
{
    /**
     * Kept so that cloneComponent builds a copy with the same item list.
     */
    private boolean withAll = false;

    public CGUserComboBox()
    {
        this(false);
    }

    public CGUserComboBox(boolean withAll)
    {
        super(withAll ? new String[] { " ", Constant.SGType.C, Constant.SGType.D } : new String[] { Constant.SGType.C,
                Constant.SGType.D });

        this.withAll = withAll;
        setRenderer(new DefaultListCellRenderer()
        {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
            {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // The blank " " entry trims to empty, so it keeps the default text instead of a
                // lookup.
                if (value != null && !"".equals(value.toString().trim()))
                {
                    this.setText(getI18NStr(value.toString()));
                }
                return this;
            }
        });
    }

    /**
     * Null or empty returns "" without a lookup; otherwise the trimmed key is appended, so " X "
     * looks up "CGUserComboBox.X".
     */
    public static String getI18NStr(String key)
    {
        if (key == null || key.isEmpty())
            return "";

        return AddressUtil.getString("CGUserComboBox." + key.trim());
    }

    @Override
    public Object getValue()
    {
        return this.getSelectedItem();
    }

    @Override
    public void setValue(Object value)
    {
        this.setSelectedItem(value);
    }

    @Override
    public JComponent cloneComponent() throws Exception
    {
        // The copy gets the same items and selection, but it is a new instance without this box's
        // listeners.
        CGUserComboBox clone = new CGUserComboBox(withAll);
        clone.setSelectedItem(this.getSelectedItem());
        return clone;
    }
}
