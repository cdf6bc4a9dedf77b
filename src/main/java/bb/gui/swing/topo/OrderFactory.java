/*
 * Builds the OrderNode subclass that matches the form of an order ID. Each class is paired with a
 * regex on the lowercased ID. Plain "prefix digits" IDs map to the order classes and "prefix
 * digits.digits" IDs map to their item classes. The chosen class is created by reflection through
 * its public String constructor.
 */
package bb.gui.swing.topo;

import bb.gui.swing.topo.element.MPurchaseOrder;
import bb.gui.swing.topo.element.MPurchaseOrderItem;
import bb.gui.swing.topo.element.OrderNode;
import bb.gui.swing.topo.element.PurchaseOrder;
import bb.gui.swing.topo.element.PurchaseOrderItem;
import bb.gui.swing.topo.element.Receiver;
import bb.gui.swing.topo.element.ReceiverItem;
import bb.gui.swing.topo.element.SalesOrder;
import bb.gui.swing.topo.element.SalesOrderItem;
import bb.gui.swing.topo.element.Shipper;
import bb.gui.swing.topo.element.ShipperItem;
import bb.gui.swing.topo.element.WorkOrder;
import bb.gui.swing.topo.element.WorkOrderItem;

import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderFactory {

    /**
     * Hashtable iteration order is not defined, but matches() needs the whole ID to fit. For
     * example "mp5" fails p\d+ and "sh5" fails s\d+, so any ID matches at most one entry and the
     * order does not matter.
     */
    private static Map<Class, Pattern> map = new Hashtable<Class, Pattern>();
    static {
        map.put(WorkOrder.class, Pattern.compile("w\\d+"));
        map.put(WorkOrderItem.class, Pattern.compile("w\\d+\\.\\d+"));

        map.put(PurchaseOrder.class, Pattern.compile("p\\d+"));
        map.put(PurchaseOrderItem.class, Pattern.compile("p\\d+\\.\\d+"));
        
        map.put(MPurchaseOrder.class, Pattern.compile("mp\\d+"));
        map.put(MPurchaseOrderItem.class, Pattern.compile("mp\\d+\\.\\d+"));

        map.put(SalesOrder.class, Pattern.compile("s\\d+"));
        map.put(SalesOrderItem.class, Pattern.compile("s\\d+\\.\\d+"));

        map.put(Receiver.class, Pattern.compile("r\\d+"));
        map.put(ReceiverItem.class, Pattern.compile("r\\d+\\.\\d+"));

        map.put(Shipper.class, Pattern.compile("sh\\d+"));
        map.put(ShipperItem.class, Pattern.compile("sh\\d+\\.\\d+"));
    }

    /**
     * Example: "SH12.3" becomes "sh12.3", which matches only sh\d+\.\d+, so new
     * ShipperItem("SH12.3") is returned and keeps the original case. An ID matching no pattern
     * returns null. A null ID, a missing constructor, a failing constructor or a class that is not
     * an OrderNode throws an exception, which is printed, and null is returned.
     */
    public static OrderNode createOrderNodeByID(String id) {
        try {
            for (Object key : map.keySet()) {
                Pattern p = map.get(key);
                Matcher m = p.matcher(id.toLowerCase());
                if (m.matches()) {
                    Class clazz = (Class) key;
                    Constructor c = clazz.getConstructor(String.class);
                    Object o = c.newInstance(id);
                    return (OrderNode) o;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        return null;

    }

}
