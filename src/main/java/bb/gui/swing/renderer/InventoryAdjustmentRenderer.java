/*
 * Link cell that opens an inventory adjustment by its number. It calls
 * InventoryAdjustmentActionManager by reflection under the main GUI package.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

/**
 * 针对Inventory Adjustment No的Render，它的链接点击以后使用的是InventoryAdjustmentActionManager类中的方法.
 */
public class InventoryAdjustmentRenderer extends DefaultHyperRenderer implements ActionRenderer {

    public InventoryAdjustmentRenderer() {
        // Passes false to the DefaultHyperRenderer constructor.
        super(false);
    }

    /**
     * 鼠标点击的时候，显示对应的Inventory Adjustment
     *
     * @param parent
     * @param value
     */
    public void actionPerformed(Component parent, Object value) {

        //通过反射显示Inventory Adjustment.
        String className = AbstractMainUI.getInstance().getGUIMainPackage()
                + ".ware.inventory.InventoryAdjustmentActionManager";
        try {
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod("showInventoryAdjustment", Component.class, String.class);
            // The Class is passed as receiver, so showInventoryAdjustment must be static for the
            // call to succeed.
            m.invoke(clazz, parent, value.toString());
        } catch (Exception e) {
            // Class lookup, method lookup and errors thrown inside the call all end up in the same
            // error dialog.
            ClientUtil.showException(e);
        }
    }

}
