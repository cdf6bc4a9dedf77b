// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

/**
 * Stand-in for the application server (another program): the status of an invoice's item made
 * from a shipper item (addARWithShipperItems: an AccountsReceivableItemVO). It is open as its new
 * invoice is, with the status that a new record of its holder's class starts with (an
 * AccountsReceivableVO's OPEN), not the shipper item's (its SO item's, NOT REVIEWED before the SO
 * is reviewed), so that AR by date, whose Status box starts at OPEN, lists it. It computes nothing
 * else.
 */
class BilledStatuses {

    /**
     * Sets the item's status to the one that a new record of its holder's class starts with.
     */
    static void open(Object item) {
        Class holder = Stock.named(item.getClass().getSimpleName().replaceFirst("ItemVO$", "VO"));
        Object fresh = holder == null ? null : Beans.newInstance(holder);
        Object status = fresh == null ? null : Beans.values(fresh).get("status");
        if (status instanceof String && ((String) status).length() > 0 && Beans.getters(item.getClass()).containsKey("status")) {
            Beans.set(item, "status", status);
        }
    }
}
