/*
 * Link cell that looks up an inspection type by the clicked value and opens it in a new tab. It
 * reports no data when the search comes back empty.
 */
package bb.gui.swing.renderer;

import bb.common.InspectionTypeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.quality.ir.InspectionTypeUI;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.util.Collection;

public class InspectionTypeRenderer extends CenteredHyperRenderer implements ActionRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        InspectionTypeVO vo;
        // Null or null-like values are ignored without any message.
        if (!ClientUtil.isNullObject(value)) {
            try {
                // Asks for every match from index 0 with no size limit, although only the first
                // one is used.
                Collection list = QualityServerActionManager.getInstance().findInspectionType(value.toString(), 0, Integer.MAX_VALUE);
                if (list.isEmpty()) {
                    CommonUI.showNoData(parent);
                    return;
                }
                // The first item returned by the collection's iterator is opened; any further
                // matches are dropped.
                vo = (InspectionTypeVO) list.iterator().next();
                InspectionTypeUI ui = new InspectionTypeUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            } catch (ServerActionException e) {
                // Server failures are shown to the user and no tab opens.
                ClientUtil.showException(e);
            }
        }
    }

}
