/*
 * Hyperlink renderer that, on click, loads the shipper action manager by reflection from the
 * application's main GUI package and shows in a tab the UI returned by its createMakeDMUpdateUI
 * method for the clicked value's id.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class MakeDmByRtvShipperRenderer extends CenteredHyperRenderer implements ActionRenderer {
    
    @Override
    public void actionPerformed(Component parent, Object value) {
        // A null value does nothing; otherwise the value's string form is the id.
        if (value != null) {
            String id = value.toString();
            ClientUI clientUI = null;
            // The class name is built at run time from whatever main package the running
            // application reports.
            String className = AbstractMainUI.getInstance().getGUIMainPackage() +".ware.shipping.ShipperActionManager";
            try {
                Class clazz = Class.forName(className);
                Method m = clazz.getMethod("createMakeDMUpdateUI", Component.class, String.class);
                clientUI = (ClientUI) m.invoke(clazz, this, id);
            } catch (Exception e) {
                ClientUtil.showException(e);
            }
            AbstractMainUI.getInstance().showTab(clientUI);
        }
    }
}
