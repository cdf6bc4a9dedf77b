/*
 * Puts a null entry first and then each group the server returns, and shows groups by id and the
 * null entry as a blank row. A failed server call is reported to the user and leaves only the null
 * entry.
 */
package bb.gui.base;

import bb.common.UserGroupVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * The user groups of the current user, headed by an empty entry (null) for no group.
 */
public class UserGroupComboBox extends JComboBox {

    public UserGroupComboBox() {
        // The null entry goes in before the server call, so the "no group" choice is at index 0
        // even when the call fails or returns null.
        addItem(null);
        try {
            Collection groups = CompanySettingServerActionManager.getInstance().findGroupsBySelf(0, Integer.MAX_VALUE);
            if (groups != null) {
                for (Iterator it = groups.iterator(); it.hasNext();) {
                    addItem(it.next());
                }
            }
        } catch (ServerActionException e) {
            // The exception comes from the find call before any group is added, so the box then
            // holds only the null entry.
            ClientUtil.showException(e);
        }
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value,
                    int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof UserGroupVO) {
                    setText(((UserGroupVO) value).getId());
                } else if (value == null) {
                    // The superclass sets empty text for null; a space gives the blank row a text
                    // line to size by.
                    setText(" ");
                }
                return this;
            }
        });
    }
}
