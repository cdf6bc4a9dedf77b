package bb.gui.conf.construct;

import bb.common.InventoryCycleItemResult;
import bb.common.InventoryCycleResult;
import bb.gui.base.PropetyConstruct;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Builds the count column for a cycle count list, keeping only items whose count is positive, so
 * its rows need not line up with the locations or on-hand columns.
 */
public class InventoryCycleCountListUICount implements PropetyConstruct {

    public Object construct(Object object) {
        Collection lst = ((InventoryCycleResult)object).getItems();
        if (lst == null)
            return "";
        Iterator it = lst.iterator();
        Vector vect = new Vector();
        while (it.hasNext()) {
            InventoryCycleItemResult itemVo = (InventoryCycleItemResult)it.next();
            Integer count = itemVo.getCount();
            // A null count throws here, and zero or negative counts are dropped.
            if (count.intValue() > 0)
                vect.addElement(itemVo.getCount());
        }
        return vect;
    }

}
