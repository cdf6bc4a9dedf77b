/*
 * Carries one bill of materials and its items, plus the bill's header data: key, manufacturer ID,
 * list price, revision, drawing, unit and description. It is a serializable result object with
 * getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class BomWithOEMResult implements Serializable {

    /**
     * Unlike the item set of the pick-list result, this collection has no initial value, so
     * getItems returns null until something assigns it.
     */
    private Collection<BomItemWithOEMResult> items;
    private BillPK billPk;
    private String mfgID;
    private BigDecimal listPrice;
    private String rev;
    private String dwg;
    private String unit;
    private String description;

    public Collection<BomItemWithOEMResult> getItems() {
        return items;
    }

    public BillPK getBillPk() {
        return billPk;
    }

    public String getMfgID() {
        return mfgID;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public String getRev() {
        return rev;
    }

    public String getDwg() {
        return dwg;
    }

    public String getUnit() {
        return unit;
    }

    public String getDescription() {
        return description;
    }
}
