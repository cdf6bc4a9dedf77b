/*
 * Opens a bill's detail when a linked cell is activated, by converting the cell's key into a
 * BillPK and calling a showBomDetail method found by reflection.
 */
package bb.gui.swing.renderer;

import bb.common.BillPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.BB2BillPK;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class BillRenderer extends CenteredHyperRenderer implements ActionRenderer {


    @Override
    public void actionPerformed(Component parent, Object value) {
        // Values of any other type are ignored.
        if (value instanceof BB2BillPK) {
            BB2BillPK pk = (BB2BillPK) value;

            // The manager class name is built at run time from the main UI's package; any lookup
            // or invocation failure is shown to the user.
            String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".eng.bom.BomActionManager";
            try {

                Class clazz = Class.forName(className);
                Method m = clazz.getMethod("showBomDetail", new Class[]{Component.class, BillPK.class});
                m.invoke(clazz, new Object[]{parent, new BillPK(pk.getBillNumber(), pk.getBillType())});
            } catch (Exception e) {
                ClientUtil.showException(e);
            }
        }
    }

}
