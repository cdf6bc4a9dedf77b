/*
 * Serializable holder of summed money figures for one currency, set one by one and read back as
 * stored. No field is computed from another, so the caller must supply consistent values.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountingTotalMoneyResult implements Serializable {
    private BigDecimal unitTotal;
    private BigDecimal shipTotal;
    private String currency;
    private BigDecimal totalTax;
    private BigDecimal totalPaid;
    private BigDecimal openTotal;
    private BigDecimal totalNet;
    private BigDecimal discountTotal;
    private BigDecimal freightTotal;
    private BigDecimal grandTotal;
    private BigDecimal amountDue;

    /**
     * The subNetTotal and margin fields form a second group; each has its own getter and setter
     * and, like the rest, no default.
     */
    private BigDecimal subNetTotal;
    private BigDecimal avgMargin;
    private BigDecimal stdMargin;
    private BigDecimal avgMarginPercent;
    private BigDecimal stdMarginPercent;

    /**
     * Getters return the stored BigDecimal as is, or null if its setter was never called.
     */
    public BigDecimal getTotalNet()
    {
        return totalNet;
    }

    public BigDecimal getFreightTotal()
    {
        return freightTotal;
    }

    public BigDecimal getUnitTotal()
    {
        return unitTotal;
    }

    public BigDecimal getShipTotal()
    {
        return shipTotal;
    }

    public String getCurrency()
    {
        return currency;
    }

    public BigDecimal getTotalTax()
    {
        return totalTax;
    }

    public BigDecimal getTotalPaid()
    {
        return totalPaid;
    }

    public BigDecimal getOpenTotal()
    {
        return openTotal;
    }

    public BigDecimal getGrandTotal()
    {
        return grandTotal;
    }

    public void setDiscountTotal(BigDecimal discountTotal)
    {
        this.discountTotal = discountTotal;
    }

    public void setTotalNet(BigDecimal totalNet)
    {
        this.totalNet = totalNet;
    }

    public void setFreightTotal(BigDecimal freightTotal)
    {
        this.freightTotal = freightTotal;
    }

    public void setUnitTotal(BigDecimal unitTotal)
    {
        this.unitTotal = unitTotal;
    }

    public void setShipTotal(BigDecimal shipTotal)
    {
        this.shipTotal = shipTotal;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setTotalTax(BigDecimal totalTax)
    {
        this.totalTax = totalTax;
    }

    public void setTotalPaid(BigDecimal totalPaid)
    {
        this.totalPaid = totalPaid;
    }

    public void setOpenTotal(BigDecimal openTotal)
    {
        this.openTotal = openTotal;
    }

    /**
     * The grand total is stored as given and is not checked against the net, tax, freight or
     * discount fields.
     */
    public void setGrandTotal(BigDecimal grandTotal)
    {
        this.grandTotal = grandTotal;
    }

    /**
     * The amount due has a setter and getter but no link to totalPaid or grandTotal inside this
     * class.
     */
    public void setAmountDue(BigDecimal amountDue)
    {
        this.amountDue = amountDue;
    }

    public BigDecimal getDiscountTotal()
    {
        return discountTotal;
    }

    public BigDecimal getAmountDue()
    {
        return amountDue;
    }

    public BigDecimal getSubNetTotal()
    {
        return subNetTotal;
    }

    public void setSubNetTotal(BigDecimal subNetTotal)
    {
        this.subNetTotal = subNetTotal;
    }

    public BigDecimal getAvgMargin()
    {
        return avgMargin;
    }

    public void setAvgMargin(BigDecimal avgMargin)
    {
        this.avgMargin = avgMargin;
    }

    public BigDecimal getStdMargin()
    {
        return stdMargin;
    }

    public void setStdMargin(BigDecimal stdMargin)
    {
        this.stdMargin = stdMargin;
    }

    public BigDecimal getAvgMarginPercent()
    {
        return avgMarginPercent;
    }

    public void setAvgMarginPercent(BigDecimal avgMarginPercent)
    {
        this.avgMarginPercent = avgMarginPercent;
    }

    public BigDecimal getStdMarginPercent()
    {
        return stdMarginPercent;
    }

    public void setStdMarginPercent(BigDecimal stdMarginPercent)
    {
        this.stdMarginPercent = stdMarginPercent;
    }

}
