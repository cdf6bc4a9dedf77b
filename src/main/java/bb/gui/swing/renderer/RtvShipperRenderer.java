/*
 * Opens the RTV shipper detail tab for a clicked shipper id. The shipper VO is loaded from the
 * warehouse server first, and a no-data notice is shown when there is none. Otherwise
 * RTVShipperDetailUI under the GUI main package is created through its no-arg constructor, given
 * the VO through setVO, and shown as a tab.
 */
package bb.gui.swing.renderer;

import bb.common.RtvShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

/**
 * The renderer is for rendering the RTV shipper number.
 */
public class RtvShipperRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        try {
            //get RtvShipperVO by RTVShipperID
            RtvShipperVO tempvo = WarehouseServerActionManager.getInstance().getRtvShipperById((String) value);
            if (tempvo == null) {
                CommonUI.showNoData(parent);
                return;
            }
            String className = new StringBuilder().append(AbstractMainUI.getInstance().getGUIMainPackage()).append(".").append("ware.shipping.RTVShipperDetailUI").toString();
            Class clazz = Class.forName(className);
            ClientUI ui = (ClientUI) clazz.newInstance();
            // setVO must be declared on the detail class itself to be found. It runs before
            // showTab, so the tab opens with its data already set.
            Method m = clazz.getDeclaredMethod("setVO", RtvShipperVO.class);
            m.invoke(ui, tempvo);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }


}
