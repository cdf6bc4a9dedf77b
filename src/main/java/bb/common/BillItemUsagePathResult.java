/*
 * A result row that pairs a part key with usageQty and itemQty decimals and a sparePart string;
 * only usageQty can be set through this class, and the other fields have getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillItemUsagePathResult implements Serializable {

    private BigDecimal usageQty;
    private BigDecimal itemQty;
    private String sparePart;
    private PartPK partPk;

    public BigDecimal getUsageQty() {
        return usageQty;
    }

    public void setUsageQty(BigDecimal usageQty) {
        this.usageQty = usageQty;
    }

    public BigDecimal getItemQty() {
        return itemQty;
    }

    public String getSparePart() {
        return sparePart;
    }

    public PartPK getPartPk() {
        return partPk;
    }
}
