/*
 * Combo box of employee degrees loaded from the HR server at construction, optionally editable.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.HRServerActionManager;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComboBox;

public class EmployeeDegreeComboBox extends JComboBox
{
    public EmployeeDegreeComboBox()
    {
        this(false);
    }

    public EmployeeDegreeComboBox(boolean editable)
    {
        this.setEditable(editable);
        // A non-editable box starts with a blank item selected, so no degree is chosen by default.
        if(!editable)
        {
            this.addItem("");
            this.setSelectedItem("");
        }
        try
        {
            Collection<String> result = HRServerActionManager.getInstance().findEmployeeEducationsAllDegree(false, 0, Integer.MAX_VALUE);
            // Empty degree strings are skipped. A server error is passed to
            // ClientUtil.showException and leaves the box with only the items added so far.
            if(!ClientUtil.isNullObject((result)))
            {
                for(Iterator iterator = result.iterator(); iterator.hasNext();)
                {
                    Object item = (String)iterator.next();
                    if (!((String)item).equals(""))
                        this.addItem((String) item);
                }
            }
        }
        catch(ServerActionException e)
        {
            ClientUtil.showException(e);
        }
    }
}
