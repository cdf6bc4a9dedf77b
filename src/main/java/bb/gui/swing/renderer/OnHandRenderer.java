/*
 * Hyperlink renderer for on-hand quantities. With the Ctrl key held, a click opens the on-hand
 * popup through the imported MrpActionCenter. Otherwise it calls showOnHandUI on the
 * MrpActionCenter found by name under the main GUI package.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.pur.mrp.MrpActionCenter;
import bb.gui.swing.ControlKeyListener;
import bb.gui.swing.RightHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class OnHandRenderer extends RightHyperRenderer implements MRPActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        // A value that is neither a PartPK nor a BB2Part does nothing when Ctrl is held, and
        // passes a null part otherwise.
        boolean ctrlPressed = ControlKeyListener.getInstance().isControlKeyPressed();
        if (ctrlPressed) {
            if(value instanceof PartPK){
                MrpActionCenter.popupOnHandUI(new BB2Part((PartPK) value,"INVENTORY"),parent);
            }else if(value instanceof BB2Part){
                BB2Part part = (BB2Part) value;
                MrpActionCenter.popupOnHandUI(part,parent);
            }
        } else {
            String className =  new StringBuilder().append( AbstractMainUI.getInstance().getGUIMainPackage() ).append( "." )
            .append( "pur.mrp.MrpActionCenter" ).toString();
            BB2Part part = null;
            if(value instanceof PartPK){
                part = new BB2Part((PartPK) value,"INVENTORY");
               
                
            }else if(value instanceof BB2Part){
                 part = (BB2Part) value;
            }
            // The call uses the Class object as its receiver, which suits a static method; any
            // failure is shown to the user.
            try {
                Class clazz = Class.forName( className );
                Method m = clazz.getMethod( "showOnHandUI", new Class[] { BB2Part.class, Component.class } );
                m.invoke( clazz, new Object[] { part, parent } );
            } catch ( Exception e ) {
                ClientUtil.showException( e );
            }
        }
    }
}
