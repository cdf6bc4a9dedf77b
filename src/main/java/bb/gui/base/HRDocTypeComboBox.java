package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.HRServerActionManager;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComboBox;

/**
 * The record types of the employee documents, as TemporaryComboBox lists those of the temporary
 * workers.
 */
public class HRDocTypeComboBox extends JComboBox {

    public HRDocTypeComboBox() {
        this(false);
    }

    /**
     * A non-editable box starts with a selected blank entry that stands for every type.
     */
    public HRDocTypeComboBox(boolean editable) {
        setEditable(editable);
        if (!editable) {
            addItem("");
            setSelectedItem("");
        }
        try {
            Collection<String> result = HRServerActionManager.getInstance().findEmployeeRecordsType(false, 0, Integer.MAX_VALUE);
            if (!ClientUtil.isNullObject(result)) {
                for (Iterator iterator = result.iterator(); iterator.hasNext(); ) {
                    String o = (String) iterator.next();
                    if (!o.equals("")) {
                        this.addItem(o);
                    }
                }
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }
}
