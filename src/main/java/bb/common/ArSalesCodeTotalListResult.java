/*
 * Commission totals for one sales code, covering the sales code's name, employee and address, the
 * commission rate, a tax flag, currency, the order-level totals and total commission; every field
 * has a getter only, so this class is read exactly as it was filled.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ArSalesCodeTotalListResult implements Serializable {

    private String salesCodeId;
    private String salesCodeName;
    private String employeeId;
    private String addressId;
    private String addressName;
    /**
     * Rate and totals are BigDecimal and returned as stored; nothing here recomputes commission
     * from the rate.
     */
    private BigDecimal commissionRate;
    /**
     * Primitive boolean, so it reads false when unset, and its getter uses the isX form for
     * booleans.
     */
    private boolean containTax;
    private String currency;
    /**
     * Unit, discount, net, freight, tax and grand totals are separate fields, and no total here is
     * derived from another.
     */
    private BigDecimal subUnitTotal;
    private BigDecimal subDiscountTotal;
    private BigDecimal subNetTotal;
    private BigDecimal freightTotal;
    private BigDecimal taxTotal;
    private BigDecimal grandTotal;
    private BigDecimal totalCommission;

    public String getSalesCodeId() {
        return salesCodeId;
    }

    public String getSalesCodeName() {
        return salesCodeName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public BigDecimal getCommissionRate() {
        return commissionRate;
    }

    public boolean isContainTax() {
        return containTax;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getSubUnitTotal() {
        return subUnitTotal;
    }

    public BigDecimal getSubDiscountTotal() {
        return subDiscountTotal;
    }

    public BigDecimal getSubNetTotal() {
        return subNetTotal;
    }

    public BigDecimal getFreightTotal() {
        return freightTotal;
    }

    public BigDecimal getTaxTotal() {
        return taxTotal;
    }

    public BigDecimal getGrandTotal() {
        return grandTotal;
    }

    public BigDecimal getTotalCommission() {
        return totalCommission;
    }
}
