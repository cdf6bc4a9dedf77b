/*
 * A plain serializable bean for one row of a sales part list, filled through its setters and held
 * in the items collection of a BillSalesResult.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One item of a sales part list: the bill item with its part, quantity and description.
 */
public class BillItemSalesResult implements Serializable {

    /**
     * Key of the bill item that this row stands for; the component part itself is identified
     * separately by partPk.
     */
    private BillItemPK billItemPk;
    /**
     * Quantity of the part on this item as an exact decimal; it is null until setQty is called.
     */
    private BigDecimal qty;
    private PartPK partPk;
    private String revision;
    private String partUnit;
    private String description;

    public BillItemPK getBillItemPk() {
        return billItemPk;
    }

    public void setBillItemPk(BillItemPK billItemPk) {
        this.billItemPk = billItemPk;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public void setPartPk(PartPK partPk) {
        this.partPk = partPk;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getPartUnit() {
        return partUnit;
    }

    public void setPartUnit(String partUnit) {
        this.partUnit = partUnit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
