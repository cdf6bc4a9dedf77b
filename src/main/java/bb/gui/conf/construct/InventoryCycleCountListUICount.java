package bb.gui.conf.construct;

import bb.common.InventoryCycleItemResult;
import bb.common.InventoryCycleResult;
import bb.gui.base.PropetyConstruct;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Builds the count column for a cycle count list, one entry per item, so its rows line up with the
 * locations and on-hand columns; an item not counted yet (null count) gets an empty entry.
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
            if (count != null)
                vect.addElement(itemVo.getCount());
            else
                vect.addElement("");
        }
        return vect;
    }

}
