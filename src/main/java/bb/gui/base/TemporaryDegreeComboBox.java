/*
 * Combo box that asks the server for all education degrees during construction and lists them.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.HRServerActionManager;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComboBox;

public class TemporaryDegreeComboBox extends JComboBox {

    public TemporaryDegreeComboBox() {
        this(false);
    }
    
    public TemporaryDegreeComboBox(boolean editable) {

        setEditable(editable);
        // The non-editable box starts with a selected blank, meaning no degree; blank strings from
        // the server are dropped so it appears only once.
        if (!editable) {
            addItem("");
            setSelectedItem("");
        }
        try {
            Collection<String> result = HRServerActionManager.getInstance().findEmployeeEducationsAllDegree(true, 0, java.lang.Integer.MAX_VALUE);
            
            if (!ClientUtil.isNullObject(result)) {
                for (Iterator iterator = result.iterator(); iterator.hasNext(); ) {
                    Object o = (String) iterator.next();

                    if (!((String)o).equals("")) {
                        this.addItem((String) o);
                    }
                
                }
            }
        } catch (ServerActionException e) {
            // On a server error the failure is shown, and the box keeps only what was added before
            // the call.
            ClientUtil.showException(e);
        }
        
    }

}
