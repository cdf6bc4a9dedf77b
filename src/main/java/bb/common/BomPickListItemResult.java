/*
 * Holds one line of a bill-of-materials pick list as a serializable record. It carries the part
 * key, the quantity requested, the on-hand amount and the key of the bill item the line belongs
 * to. It also keeps display text: revision, drawing, unit, location and description. Only getters
 * are declared, and nothing here computes or checks the values.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BomPickListItemResult implements Serializable {

    private PartPK partPk;
    private String partFrom;
    private BigDecimal qtyRequested;
    private String bom;
    private BillItemPK billItemPk;
    private String revision;
    private String dwg;
    private BigDecimal onhand;
    private String description;
    private String partUnit;
    private String location;

    public PartPK getPartPk() {
        return partPk;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public BigDecimal getQtyRequested() {
        return qtyRequested;
    }

    public String getBom() {
        return bom;
    }

    public BillItemPK getBillItemPk() {
        return billItemPk;
    }

    public String getRevision() {
        return revision;
    }

    public String getDwg() {
        return dwg;
    }

    public BigDecimal getOnhand() {
        return onhand;
    }

    public String getDescription() {
        return description;
    }

    public String getPartUnit() {
        return partUnit;
    }

    public String getLocation() {
        return location;
    }
}
