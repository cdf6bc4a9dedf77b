/*
 * Cell renderer for the related-users link column. A click fills and runs a user
 * search-by-permission pane for the row's permission.
 */
package bb.gui.security.permission;

import bb.common.PermissionListResult;
import bb.gui.ClientContext;
import bb.gui.base.LanguageComboBox;
import bb.gui.security.user.UserHomePageSearchByPermissionPane;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class PermissionRelatedUserRenderer extends CenteredHyperRenderer implements CustomRenderer {
    public void actionPerformed(Component win, Object value)
    {
        PermissionListResult vo = (PermissionListResult)value;
        UserHomePageSearchByPermissionPane pane = new UserHomePageSearchByPermissionPane();
        // Input 0 must be the permission ID text field and input 1 the language combo box, or the
        // casts below fail.
        JComponent jc1 = pane.getInputComponent(0);
        JComponent jc2 = pane.getInputComponent(1);
        ((JTextField)jc1).setText(vo.getPermissionId());
        ((LanguageComboBox)jc2).setSelectedItem(ClientContext.getLanguageCode());
        // Clicking the button programmatically runs the search exactly as if the user had pressed
        // it.
        pane.getSearchButton().doClick();
    }
}
