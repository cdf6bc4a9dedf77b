/*
 * Hyperlink cell that opens a part search result tab for the clicked part number. The list UI
 * variant depends on whether the running main UI is a Lite2MainUI. Both variants ask the
 * engineering server for parts like the clicked number with an empty second filter, and both get a
 * title and header built from the part number and "ALL".
 */
package bb.gui.swing.renderer;

import bb.app.lite2.Lite2MainUI;
import bb.app.lite2.eng.part.PartListUI;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;
import java.util.Collection;

public class PartNumberRenderer extends DefaultHyperRenderer implements ActionRenderer {
    public void actionPerformed(Component parent, Object value) {
        // The value must be a String or null; null returns without opening anything.
        final String partNumber = (String) value;
        if (partNumber == null) {
            return;
        }
        AbstractListUI ui = null;
        if (AbstractMainUI.getInstance() instanceof Lite2MainUI) {
            ui = new PartListUI() {
                public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                    // firstIndex and maxLength are not used; each call passes the fixed 0 and 500.
                    return EngServerActionManager.getInstance().findPartsByPartLike(partNumber, "", 0, 500);
                }

                public int getTotalCount() throws ServerActionException {
                    return EngServerActionManager.getInstance().getPartsCountByPartLike(partNumber, "");
                }
            };
        } else {
            ui = new bb.gui.eng.part.PartListUI() {
                public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                    return EngServerActionManager.getInstance().findPartsByPartLike(partNumber, "", 0, 500);
                }

                public int getTotalCount() throws ServerActionException {
                    return EngServerActionManager.getInstance().getPartsCountByPartLike(partNumber, "");
                }
            };
        }

        // The title and header arguments are the clicked part number and the literal "ALL".
        ui.setTitle(EngineeringUtil.getString("PartHomePageSearchPane.ResultUI.Title", new String[]{partNumber, "ALL"}));
        ui.setHeaderTitle(EngineeringUtil.getString("PartHomePageSearchPane.ResultUI.HeaderTitle", new String[]{partNumber, "ALL"}));
        AbstractMainUI.getInstance().showTab(ui);
    }
}
