/*
 * Groups the pick-list lines for one bill with that bill's key, a quantity and a description.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class BomPickListResult implements Serializable {

    /**
     * Starts as an empty HashSet, so getItems returns a live set that is non-null from the start.
     * Duplicate lines are judged by the item type's equals and hashCode.
     */
    private Set<BomPickListItemResult> items = new HashSet();
    private BillPK billPk;
    private BigDecimal quantity;
    private String description;

    public Set<BomPickListItemResult> getItems() {
        return items;
    }

    public BillPK getBillPk() {
        return billPk;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public String getDescription() {
        return description;
    }
}
