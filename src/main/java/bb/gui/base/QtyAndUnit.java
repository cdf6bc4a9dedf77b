package bb.gui.base;

import bb.gui.ClientUtil;

import java.math.BigDecimal;

/**
 * Cell value showing a quantity followed by its unit, such as "5 EA".
 */
public class QtyAndUnit {
    private BigDecimal qty;
    private String unit;

    public QtyAndUnit(BigDecimal qty, String unit) {
        this.qty = qty;
        this.unit = unit;
    }

    @Override
    public String toString() {
        return (qty == null ? "" : ClientUtil.getNumberString(qty)) + (unit == null ? "" : " " + unit);
    }

    public BigDecimal getQty() {
        return qty;
    }

    public String getUnit() {
        return unit;
    }
}
