/*
 * A mutable, serializable row describing one stock adjustment: its number and date, quantity and
 * unit, cost, reason, who made it, and comments. Each field has a plain getter and setter with no
 * checks. Nulls are therefore allowed throughout, and values are kept exactly as passed.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class StockTransactionAdjustmentResult implements Serializable {

    private String adjustmentNumber;
    private Date adjustmentDate;
    /**
     * No sign or scale is enforced, so the amount may be positive or negative as the caller sets
     * it.
     */
    private BigDecimal quantity;
    private String unit;
    /**
     * A separate BigDecimal; nothing here derives it from quantity or relates the two.
     */
    private BigDecimal cost;
    private String reason;
    private String adjustedBy;
    private String comments;

    public String getAdjustmentNumber() {
        return adjustmentNumber;
    }

    public void setAdjustmentNumber(String adjustmentNumber) {
        this.adjustmentNumber = adjustmentNumber;
    }

    public Date getAdjustmentDate() {
        return adjustmentDate;
    }

    public void setAdjustmentDate(Date adjustmentDate) {
        this.adjustmentDate = adjustmentDate;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAdjustedBy() {
        return adjustedBy;
    }

    public void setAdjustedBy(String adjustedBy) {
        this.adjustedBy = adjustedBy;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
