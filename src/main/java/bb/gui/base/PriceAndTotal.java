package bb.gui.base;

import bb.gui.ClientUtil;

import java.math.BigDecimal;

/**
 * This is a bean for two numeric values that can be contained in a table
 * cell's object and displayed as two rows inside a cell, the total in red.
 * 
 */
public class PriceAndTotal {
    private BigDecimal price;

    private BigDecimal total;

    private String text = "";

    /**
     * Constructor
     * 
     * @param price
     * @param total
     */
    public PriceAndTotal(BigDecimal price, BigDecimal total) {
        this.price = price;
        this.total = total;
        text += ClientUtil.getNumberString(price);
        // The font tag is never closed. The HTML renderer is relied on to end it at the end of the
        // text.
        text += "<br><font color=red>";
        text += ClientUtil.getNumberStringWithTwoDigits(total);
    }

    public String toString() {
        return "<html><p align=right>" + text;
    }

    /**
     * Getter
     * 
     * @return BigDecimal
     */
    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Setter
     * 
     * @param price
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Getter
     * 
     * @return BigDecimal
     */
    public BigDecimal getTotal() {
        return total;
    }

    /**
     * Setter
     * 
     * @param total
     */
    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    /**
     * Values are compared with compareTo, so 1.0 equals 1.00. A null price or total throws
     * NullPointerException. hashCode is not overridden.
     */
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof PriceAndTotal))
            return false;
        PriceAndTotal castOther = (PriceAndTotal) other;
        return this.getPrice().compareTo(castOther.getPrice()) == 0
                && this.getTotal().compareTo(castOther.getTotal()) == 0;
    }
}
