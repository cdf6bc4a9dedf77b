/*
 * A plain mutable bean for one where-used row; BillWhereUsedResult groups these rows in nested
 * collections.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One row of a where-used table: a bill that uses the part, with the quantity it uses.
 */
public class BillWhereUsedItemResult implements Serializable {

    /**
     * Key of the part in this row, while bill holds the bill as a single string rather than a
     * BillPK.
     */
    private PartPK partPk;
    private String bill;
    private String description;
    /**
     * The quantity as an exact decimal; unit is a separate string, and nothing here converts
     * between units.
     */
    private BigDecimal qty;
    private String unit;

    public PartPK getPartPk() {
        return partPk;
    }

    public void setPartPk(PartPK partPk) {
        this.partPk = partPk;
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
