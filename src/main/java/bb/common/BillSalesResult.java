/*
 * A sales part list for one part: its key, revision, unit and description, plus the
 * BillItemSalesResult rows of its items.
 */
package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class BillSalesResult implements Serializable {

    private PartPK partPk;
    private String rev;
    private String unit;
    private String description;
    private Collection<BillItemSalesResult> items;

    public PartPK getPartPk() {
        return partPk;
    }

    public String getRev() {
        return rev;
    }

    public String getUnit() {
        return unit;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored collection itself, not a copy, so changes made by the caller show up in
     * this result.
     */
    public Collection<BillItemSalesResult> getItems() {
        return items;
    }
}
