// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BillItemVO;
import bb.common.IssuingItemResult;
import bb.common.PartPK;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the application server (another program): the parts that a WO item issues are the
 * items of its part's BOM. A WO item's issuing result (getWorkOrderItemIssuingResult) holds an
 * issuing item (IssuingItemResult) for each item of the stored bill keyed by the WO item's part
 * number and type, in the order of their item numbers: the bill item's number (as the number of
 * the WO item's issue of it, 2 for 0002) and part, with its
 * part's description and revision, its quantity for the WO item (the bill item's quantity per,
 * partQuantity, times the WO item's quantity), the WO item's key, which its issue sends, and its
 * part's on hand by location (Receipts.onhand); a WO item whose part has no bill issues none. It
 * computes nothing else.
 */
class BillIssues {

    /**
     * The items of the stored bill of a part, by their item numbers.
     */
    static Map<String, BillItemVO> billItems(List<Object> store, String partNumber, String partType) {
        Map<String, BillItemVO> items = new TreeMap<String, BillItemVO>();
        List<Object> records = Rows.withNested(store);
        for (int i = 0; i < records.size(); i++) {
            BillItemVO billItem = records.get(i) instanceof BillItemVO ? (BillItemVO) records.get(i) : null;
            if (billItem != null && billItem.getPk() != null && Beans.equal(partNumber, billItem.getPk().getBillNumber())
                && Beans.equal(partType, billItem.getPk().getBillType())) {
                items.put(billItem.getPk().getBillItemNumber(), billItem);
            }
        }
        return items;
    }

    /**
     * What the WO item needs of the bill item's part: its quantity per (partQuantity) times the WO
     * item's quantity; null where either is unset.
     */
    static BigDecimal quantity(BillItemVO billItem, WorkOrderItemVO item) {
        return billItem.getPartQuantity() == null || item.getQuantity() == null ? null : billItem.getPartQuantity().multiply(item.getQuantity());
    }

    /**
     * Sets the result's issuing items to those of the WO item's part's bill.
     */
    static void items(List<Object> store, Object answer, WorkOrderItemPK pk, WorkOrderItemVO item) {
        Map<String, BillItemVO> items = billItems(store, item.getPartNumber(), item.getPartType());
        List<Object> rows = new ArrayList<Object>();
        for (BillItemVO billItem : items.values()) {
            // its part type has no getter
            PartPK part = new PartPK(billItem.getPartNumber(), (String) Beans.fields(billItem).get("partType"));
            Object row = Rows.build(IssuingItemResult.class, WorkOrderMoves.part(store, part), store, 1);
            Rows.set(row, "partPk", part);
            // the WO item's issue of it, numbered as the bill item (0002: 2), which its issue sends and its issue log reads
            Rows.set(row, "itemNumber", Short.valueOf(billItem.getPk().getBillItemNumber().replaceAll("[^0-9]", "0")).toString());
            Rows.set(row, "partFrom", "INVENTORY");
            Rows.set(row, "workOrderItemPK", pk);
            BigDecimal needed = quantity(billItem, item);
            if (needed != null) {
                Rows.set(row, "quantity", needed);
            }
            rows.add(row);
        }
        Beans.set(answer, "issuingItems", rows);
        new Receipts(store).onhand(answer);
    }
}
