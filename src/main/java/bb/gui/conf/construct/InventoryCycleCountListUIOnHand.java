/*
 * Builds the on-hand column of a cycle count list: each item's on-hand figure goes through
 * ClientUtil's two-digit formatter, then a red HTML total row follows. A null item collection
 * yields an empty string instead of a vector.
 */
package bb.gui.conf.construct;

import bb.common.InventoryCycleItemResult;
import bb.common.InventoryCycleResult;
import bb.gui.ClientUtil;
import bb.gui.base.PropetyConstruct;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class InventoryCycleCountListUIOnHand implements PropetyConstruct {

    public Object construct(Object object) {
        
        Collection lst = ((InventoryCycleResult)object).getItems();
        if (lst == null)
            return "";
        Iterator it = lst.iterator();
        Vector vect = new Vector();
        while (it.hasNext()) {
            InventoryCycleItemResult itemVo = (InventoryCycleItemResult)it.next();
            String onHand = ClientUtil.getNumberStringWithTwoDigits(itemVo.getOnhand());
            vect.addElement(onHand);
        }
        
        // The total is read from the result itself rather than summed from the rows, and it
        // becomes the extra last entry after the item rows.
        String onHand = ClientUtil.getNumberStringWithTwoDigits(((InventoryCycleResult)object).getTotOnhand());
        vect.addElement("<html><font color=red>" + onHand + "</font></html>");
        
        return vect;
    }

}
