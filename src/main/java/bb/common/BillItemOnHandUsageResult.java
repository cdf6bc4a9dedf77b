package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillItemOnHandUsageResult implements Serializable {

    private BigDecimal totalQty;
    private BigDecimal onhand;
    private BigDecimal ondemand;
    private BigDecimal onorder;
    private BigDecimal fixedQty;
    private BigDecimal spareQty;

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getOnhand() {
        return onhand;
    }

    public BigDecimal getOndemand() {
        return ondemand;
    }

    public BigDecimal getOnorder() {
        return onorder;
    }

    public BigDecimal getFixedQty() {
        return fixedQty;
    }

    public void setFixedQty(BigDecimal fixedQty) {
        this.fixedQty = fixedQty;
    }

    public BigDecimal getSpareQty() {
        return spareQty;
    }

    public void setSpareQty(BigDecimal spareQty) {
        this.spareQty = spareQty;
    }
}
