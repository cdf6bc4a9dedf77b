/*
 * Renders the item-number cell and, when the cell is activated, opens the item's detail view as a
 * new tab in the main window.
 */
package bb.gui.man.oi.item;

import bb.common.InspectionItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;

/**********************************************************
 * Class Name: 工艺规程_InspectionItemRenderer
 * Function: 工艺规程主页面打开详细tab页面
 ***********************************************************/
public class InspectionItemRenderer extends CenteredHyperRenderer implements CustomRenderer
{
    public void actionPerformed(Component parent, Object value)
    {
        // value must be an InspectionItemVO; if the server lookup fails, createDetailUI shows the
        // error and showTab receives null.
        AbstractMainUI.getInstance().showTab(InspectionItemActionManager.createDetailUI(parent, ((InspectionItemVO)value).getPk()));
    }

}
