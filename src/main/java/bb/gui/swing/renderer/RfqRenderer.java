/*
 * Opens the RFQ named by the clicked cell by reflectively calling showRfq on the RfqActionManager
 * under the GUI main package. Only the part of the value before the first dot is passed.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

/**
 * The renderer is for rendering the rfq number.
 * 
 */
public class RfqRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        try {
            String[] number = value.toString().split("\\.");
            String className = new StringBuilder().append(AbstractMainUI.getInstance().getGUIMainPackage()).append(".").append("pur.rfq.RfqActionManager").toString();
            Class clazz = Class.forName(className);
            // getDeclaredMethod finds showRfq only if it is declared in that class itself, not
            // inherited. Since the invoke target is null, showRfq must be static; otherwise invoke
            // throws and the error is shown through showException.
            Method m = clazz.getDeclaredMethod("showRfq", Component.class, String.class);
            m.invoke(null, parent, number[0]);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }


}
