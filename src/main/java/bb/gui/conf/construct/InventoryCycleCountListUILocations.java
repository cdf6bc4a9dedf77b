/*
 * Builds the location column of a cycle count list: one location string per item, in the
 * collection's iteration order, then a red HTML row with the translated "Total" text. The column
 * is therefore one entry longer than the item count. A null item collection yields an empty string
 * instead of a vector.
 */
package bb.gui.conf.construct;

import bb.common.InventoryCycleItemResult;
import bb.common.InventoryCycleResult;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PropetyConstruct;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class InventoryCycleCountListUILocations implements PropetyConstruct {

    public Object construct(Object object) {
        Collection lst = ((InventoryCycleResult)object).getItems();
        if (lst == null)
            return "";
        Iterator it = lst.iterator();
        Vector vect = new Vector();
        while (it.hasNext()) {
            InventoryCycleItemResult itemVo = (InventoryCycleItemResult)it.next();
            String loc = itemVo.getLocation();
            vect.addElement(loc);
        }
        String text = GeneralUtil.getString("InventoryCycleCountListUILocations.Total");
        vect.addElement("<html><font color=red>" + text + "</font></html>");
        return vect;
    }

}
