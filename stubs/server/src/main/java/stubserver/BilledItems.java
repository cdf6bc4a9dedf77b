// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.MakeDebitMemoAgent;
import bb.common.MakeInvoiceAgent;
import bb.common.PartPK;
import bb.common.RtvShipperItemPK;
import bb.common.RtvShipperItemVO;
import bb.common.RtvShipperVO;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.ShipperItemPK;
import bb.common.ShipperItemVO;
import bb.common.ShipperVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): an invoice's item made from a shipper
 * item (addARWithShipperItems' shipperItemPks: an AccountsReceivableItemVO from a ShipperItemVO)
 * takes the quantities that the AR item table (ARInvoiceItemTable) shows: its qtyShipped the
 * shipper item's quantityShip, its qtyOrdered the shipper item's soQuantity, the quantity ordered
 * of its SO item where it has none (OrderQuantities), its avgCost its part's cost (GlEntries.cost),
 * and its listPrice, discount and taxRate the shipper item's, which the shipper item took from its SO item's pricePerUnit, discount and
 * taxRate (the SO item's where the shipper item has no price), from which the AR is totalled
 * (OrderTotals), as an AP's item takes the receiver item's quantity received and cost (Payables).
 * Each such item keeps, where it has none, its shipper's SO number (salesOrderNumber, which AR by
 * date lists on its row), and the invoice holds its items in the order of their shippers' numbers
 * and the shipper items' numbers, numbered 1, 2... so (the shipper items that the AR add sends
 * come in the order that the client's table selects them).
 * The invoice itself keeps, where it has none, its shipper's number (that of its first item
 * from a shipper), the shipper's SO number, and as its billTo and shipTo the shipper's billToId
 * and shipToId, else its SO's, which the AR screen and its PDF show, and as its shipped and
 * dateShipped the shipper's dateShipped, by which the sales tax report's SHIP DATE lists it; and its SO's customer,
 * customer PO (customerPoNumber) and ship via. An invoice of SO items (bill and hold: HeldInvoices)
 * takes those of its first item's SO, with that SO's billToId and shipToId.
 * An agent that names a shipper and sends no shipper item keys (addARWithShipper's, which the
 * shipper's Make Invoice wizard sends) bills that shipper's items that no AR has billed yet (those
 * without an invoiceNumber, which an AR that bills them sets: TakenItems), as though it sent their
 * keys. A shipper whose items are all billed so holds the number of the AR that billed the last of
 * them (arInvoiceNumber: TakenItems), the user who made it (invoicedBy) and when (the AR's
 * invoicedDate), which its screen shows in place of Make Invoice, and the AR home's shippers without
 * invoice (findShipperWithOutInvoice) no longer lists it (TakenItems).
 * Likewise the RTV shipper's Make Debit Memo (makeDebitMemoWithRtvShipper), whose agent names the
 * RTV shipper and sends no item keys, debits those of that shipper's items that no DM took yet
 * (an item's apNumber, which Add DM with shipper items sets on the items whose keys it sends:
 * TakenItems), and the shipper's freight (apFreight), which the wizard shows in its Pay This total
 * and sends none of, so that the DM holds it in its freight and total (ReturnShipments.debit).
 */
class BilledItems {

    /**
     * Gives the AR item (item) the quantities of the shipper item (from) that it is made from, and
     * the SO item's price, discount and tax rate where the shipper item has no price.
     */
    static void take(List<Object> store, Object item, Object from) {
        if (item instanceof AccountsReceivableItemVO && from instanceof ShipperItemVO) {
            // a copy, so that the stored shipper item keeps its own values
            ShipperItemVO shipped = (ShipperItemVO) Beans.serialCopy(from);
            OrderQuantities.fill(store, Arrays.asList(RowNames.holder(from, store), shipped));
            ((AccountsReceivableItemVO) item).setQtyShipped(shipped.getQuantityShip());
            ((AccountsReceivableItemVO) item).setQtyOrdered(shipped.getSoQuantity());
            // its part's cost, as the AR item pane carries a typed one (ARPartEditPane), which the sales box's margin reads (MonthSums)
            ((AccountsReceivableItemVO) item).setAvgCost(GlEntries.cost(store, new PartPK(shipped.getPartNumber(), shipped.getPartType())));
            // its own shipper's SO (an AR may bill the shippers of several SOs)
            Object shipper = RowNames.holder(from, store);
            if (Beans.blank(((AccountsReceivableItemVO) item).getSalesOrderNumber()) && shipper instanceof ShipperVO) {
                Beans.set(item, "salesOrderNumber", ((ShipperVO) shipper).getSalesOrderNumber());
            }
            // open as its new invoice is (BilledStatuses)
            BilledStatuses.open(item);
            // its price, discount and tax rate the shipper item's (which it took from its SO item,
            // OrderTotals.priced), else, where the shipper item has no price, the SO item's
            Object ordered = OrderQuantities.orderItem(store, from, RowNames.holder(from, store), "So");
            if (ordered instanceof SalesOrderItemVO && (shipped.getListPrice() == null || shipped.getListPrice().signum() == 0)) {
                ((AccountsReceivableItemVO) item).setListPrice(((SalesOrderItemVO) ordered).getPricePerUnit());
                ((AccountsReceivableItemVO) item).setDiscount(((SalesOrderItemVO) ordered).getDiscount());
                ((AccountsReceivableItemVO) item).setTaxRate(((SalesOrderItemVO) ordered).getTaxRate());
            }
        }
    }

    /**
     * Gives an agent that names a shipper and no shipper item keys the keys of that shipper's items
     * that no AR has billed yet (an RTV shipper's that no DM took, and its freight), as the class
     * comment says.
     */
    static void unbilled(List<Object> store, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Map<String, Object> sent = args[i] instanceof MakeInvoiceAgent ? Beans.fields(args[i]) : null;
            Object held = sent == null || sent.get("shipperItemPks") != null ? null : OrderItems.holder(store, sent.get("shipperNumber"));
            ArrayList<ShipperItemPK> keys = new ArrayList<ShipperItemPK>();
            for (Object item : held instanceof ShipperVO ? ((ShipperVO) held).getShipperItems() : Collections.emptySet()) {
                if (Beans.blank(((ShipperItemVO) item).getInvoiceNumber())) {
                    keys.add(((ShipperItemVO) item).getPk());
                }
            }
            if (!keys.isEmpty()) {
                ((MakeInvoiceAgent) args[i]).setShipperItemPks(keys);
            }
            // the RTV shipper's Make Debit Memo (makeDebitMemoWithRtvShipper): its RTV shipper's items that no DM took (their apNumber), and its freight
            sent = args[i] instanceof MakeDebitMemoAgent ? Beans.fields(args[i]) : null;
            held = sent == null || sent.get("rtvShipperItemPks") != null ? null : OrderItems.holder(store, sent.get("rtvShipperNumber"));
            ArrayList<RtvShipperItemPK> debited = new ArrayList<RtvShipperItemPK>();
            for (Object item : held instanceof RtvShipperVO && Beans.blank(((RtvShipperVO) held).getApNumber()) ? ((RtvShipperVO) held).getRtvShipperItems() : Collections.emptySet()) {
                if (Beans.blank(((RtvShipperItemVO) item).getApNumber())) {
                    debited.add(((RtvShipperItemVO) item).getPk());
                }
            }
            if (!debited.isEmpty()) {
                ((MakeDebitMemoAgent) args[i]).setRtvShipperItemPks(debited);
                ((MakeDebitMemoAgent) args[i]).setFreight(((RtvShipperVO) held).getApFreight());
            }
        }
    }

    /**
     * Gives each stored shipper whose items the invoice (made) bills, once all its items are billed,
     * the user (who made it) and the invoice's invoicedDate, where it has none, as the class comment
     * says.
     */
    static void invoiced(List<Object> store, Object made, String user) {
        for (Object item : made instanceof AccountsReceivableVO ? ((AccountsReceivableVO) made).getAccountsReceivableItems() : Collections.emptySet()) {
            Object held = OrderItems.holder(store, ((AccountsReceivableItemVO) item).getShipperNumber());
            boolean all = held instanceof ShipperVO && Beans.blank(((ShipperVO) held).getInvoicedBy());
            for (Object shipped : all ? ((ShipperVO) held).getShipperItems() : Collections.emptySet()) {
                all = all && !Beans.blank(((ShipperItemVO) shipped).getInvoiceNumber());
            }
            if (all) {
                Beans.set(held, "invoicedBy", user);
                Beans.set(held, "invoicedDate", ((AccountsReceivableVO) made).getInvoicedDate());
            }
        }
    }

    /**
     * Gives an invoice made of shipper items (made) the shipper's and its SO's numbers and
     * addresses and the shipper's ship date, as the class comment says.
     */
    static void shipped(List<Object> store, Object made) {
        AccountsReceivableVO ar = made instanceof AccountsReceivableVO ? (AccountsReceivableVO) made : null;
        ordered(ar);
        String number = ar == null ? null : ar.getShipperNumber();
        String ordered = null;
        for (Object item : ar == null ? new Object[0] : ar.getAccountsReceivableItems().toArray()) {
            String from = ((AccountsReceivableItemVO) item).getShipperNumber();
            number = number == null || "".equals(number) ? from : number;
            ordered = ordered == null ? ((AccountsReceivableItemVO) item).getSalesOrderNumber() : ordered;
        }
        Object held = OrderItems.holder(store, number);
        ShipperVO shipper = held instanceof ShipperVO ? (ShipperVO) held : null;
        // an AR of SO items (bill and hold): its first item's SO
        held = OrderItems.holder(store, shipper == null ? ordered : shipper.getSalesOrderNumber());
        SalesOrderVO order = held instanceof SalesOrderVO ? (SalesOrderVO) held : null;
        if (order != null) {
            ar.setSalesOrderNumber(Beans.blank(ar.getSalesOrderNumber()) ? order.getSalesOrderNumber() : ar.getSalesOrderNumber());
            ar.setCustomerId(Beans.blank(ar.getCustomerId()) ? order.getCustomerId() : ar.getCustomerId());
            ar.setCustomerPoNumber(Beans.blank(ar.getCustomerPoNumber()) ? order.getCustomerPo() : ar.getCustomerPoNumber());
            ar.setShipVia(Beans.blank(ar.getShipVia()) ? order.getShipVia() : ar.getShipVia());
        }
        if (shipper == null && order != null) {
            ar.setBillTo(Beans.blank(ar.getBillTo()) ? order.getBillToId() : ar.getBillTo());
            ar.setShipTo(Beans.blank(ar.getShipTo()) ? order.getShipToId() : ar.getShipTo());
        }
        if (shipper == null) {
            return;
        }
        ar.setShipperNumber(Beans.blank(ar.getShipperNumber()) ? shipper.getShipperNumber() : ar.getShipperNumber());
        ar.setSalesOrderNumber(Beans.blank(ar.getSalesOrderNumber()) && shipper.getSalesOrderNumber() != null ? shipper.getSalesOrderNumber() : ar.getSalesOrderNumber());
        String billTo = Beans.blank(shipper.getBillToId()) && order != null ? order.getBillToId() : shipper.getBillToId();
        String shipTo = Beans.blank(shipper.getShipToId()) && order != null ? order.getShipToId() : shipper.getShipToId();
        ar.setBillTo(Beans.blank(ar.getBillTo()) && !Beans.blank(billTo) ? billTo : ar.getBillTo());
        ar.setShipTo(Beans.blank(ar.getShipTo()) && !Beans.blank(shipTo) ? shipTo : ar.getShipTo());
        // its shipper's ship date, which the sales tax report by SHIP DATE reads (DateRanges: shipped, its first date of that word)
        ar.setShipped(ar.getShipped() == null ? shipper.getDateShipped() : ar.getShipped());
        ar.setDateShipped(ar.getDateShipped() == null ? shipper.getDateShipped() : ar.getDateShipped());
    }

    /**
     * Holds the invoice's items, where each is from a shipper, in the order of their shipper
     * numbers and shipper item numbers, and numbers them 1, 2... in that order.
     */
    private static void ordered(AccountsReceivableVO ar) {
        List<AccountsReceivableItemVO> items = new ArrayList<AccountsReceivableItemVO>(ar == null ? new HashSet() : ar.getAccountsReceivableItems());
        for (int i = 0; i < items.size(); i++) {
            if (Beans.blank(items.get(i).getShipperNumber()) || items.get(i).getPk() == null) {
                return;
            }
        }
        Collections.sort(items, new Comparator<AccountsReceivableItemVO>() {
            public int compare(AccountsReceivableItemVO a, AccountsReceivableItemVO b) {
                int shippers = a.getShipperNumber().compareTo(b.getShipperNumber());
                String x = String.valueOf(a.getShipperItemNumber());
                String y = String.valueOf(b.getShipperItemNumber());
                return shippers != 0 ? shippers : x.matches("[0-9]+") && y.matches("[0-9]+") ? Integer.valueOf(x).compareTo(Integer.valueOf(y)) : x.compareTo(y);
            }
        });
        for (int i = 0; i < items.size(); i++) {
            items.get(i).getPk().setInvoiceItemNumber(String.valueOf(i + 1));
        }
        if (!items.isEmpty()) {
            ar.setAccountsReceivableItems(new LinkedHashSet<AccountsReceivableItemVO>(items));
        }
    }
}
