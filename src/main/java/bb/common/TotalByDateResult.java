/*
 * Carries a set of money totals and their currency as plain getter/setter pairs with no
 * arithmetic. Nothing here checks that grandTotal agrees with subTotal, tax, freight and discount,
 * so whoever fills the object owns that relation.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class TotalByDateResult implements Serializable {
    /**
     * These totals have no initializer and stay null until set, so readers must guard against null
     * before doing arithmetic on them.
     */
    private BigDecimal
        subTotal,
        totalRecOrShip,
        totalOpen,
        totalTax,
        totalDiscount,
        grandTotal,
        totalFreight;
    /**
     * No default; null until setCurrency is called.
     */
    private String currency;
    /**
     * Unlike the other totals, this one starts at zero, so it can be added to without a null
     * check.
     */
    private BigDecimal totalStandardCost = BigDecimal.ZERO;

    public void setSubTotal(BigDecimal subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotalRecOrShip(BigDecimal totalRecOrShip) {
        this.totalRecOrShip = totalRecOrShip;
    }

    public void setTotalOpen(BigDecimal totalOpen) {
        this.totalOpen = totalOpen;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public void setGrandTotal(BigDecimal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getSubTotal() {
        return subTotal;
    }

    public BigDecimal getTotalRecOrShip() {
        return totalRecOrShip;
    }

    public BigDecimal getTotalOpen() {
        return totalOpen;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public BigDecimal getGrandTotal() {
        return grandTotal;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(BigDecimal totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public BigDecimal getTotalStandardCost() {
        return totalStandardCost;
    }

    public void setTotalStandardCost(BigDecimal totalStandardCost) {
        this.totalStandardCost = totalStandardCost;
    }

    public BigDecimal getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(BigDecimal totalFreight) {
        this.totalFreight = totalFreight;
    }

}
