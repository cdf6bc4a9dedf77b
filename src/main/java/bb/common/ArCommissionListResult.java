package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ArCommissionListResult implements Serializable {

    private String customerId;
    private BigDecimal commissionRate;
    private String currency;
    private BigDecimal freightTotal;
    private BigDecimal grandTotal;
    private BigDecimal subDiscountTotal;
    private BigDecimal subNetTotal;
    private BigDecimal subUnitTotal;
    private BigDecimal taxTotal;
    private BigDecimal totalCommission;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCommissionRate(BigDecimal commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFreightTotal(BigDecimal freightTotal) {
        this.freightTotal = freightTotal;
    }

    public void setGrandTotal(BigDecimal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setSubDiscountTotal(BigDecimal subDiscountTotal) {
        this.subDiscountTotal = subDiscountTotal;
    }

    public void setSubNetTotal(BigDecimal subNetTotal) {
        this.subNetTotal = subNetTotal;
    }

    public void setSubUnitTotal(BigDecimal subUnitTotal) {
        this.subUnitTotal = subUnitTotal;
    }

    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }

    public void setTotalCommission(BigDecimal totalCommission) {
        this.totalCommission = totalCommission;
    }
}
