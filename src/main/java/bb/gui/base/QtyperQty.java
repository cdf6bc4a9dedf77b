/*
 * Pair of quantities shown as "qty1/qty2" in a right-aligned HTML cell. The formatting flag is
 * stored so the setters can rebuild the text through updateText, keeping toString in line with the
 * fields. equals and hashCode both ignore BigDecimal scale.
 */
package bb.gui.base;

import bb.gui.ClientUtil;

import java.math.BigDecimal;

/**
 * Holds two quantities and displays them in the format "qty1/qty2".
 * 
 * 
 */
public class QtyperQty {
    private BigDecimal qty1;

    private BigDecimal qty2;

    private String text = "";

    private String isTwoDigits;

    /**
     * Constructor
     * 
     * @param qty1
     * @param qty2
     */
    public QtyperQty(BigDecimal qty1, BigDecimal qty2) {
        // Two-digit formatting is the default.
        this(qty1, qty2, "true");
    }

    public QtyperQty(BigDecimal qty1, BigDecimal qty2, String isTwoDigits) {
        this.qty1 = qty1;
        this.qty2 = qty2;
        this.isTwoDigits = isTwoDigits;
        String middle = "/";
        // Only a case-insensitive "true" selects two-digit formatting; anything else, null
        // included, uses the plain number format.
        if ("true".equalsIgnoreCase(isTwoDigits)) {
            text += ClientUtil.getNumberStringWithTwoDigits(qty1);
            text += middle;
            text += ClientUtil.getNumberStringWithTwoDigits(qty2);
        } else {
            text += ClientUtil.getNumberString(qty1);
            text += middle;
            text += ClientUtil.getNumberString(qty2);
        }
    }

    public String toString() {
        return "<html><p align=right>" + text;
    }

    /**
     * Getter
     * 
     * @return BigDecimal
     */
    public BigDecimal getQty1() {
        return qty1;
    }

    /**
     * Setter
     * 
     * @param qty
     */
    public void setQty1(BigDecimal qty) {
        this.qty1 = qty;
        updateText();
    }

    /**
     * Getter
     * 
     * @return BigDecimal
     */
    public BigDecimal getQty2() {
        return qty2;
    }

    /**
     * Setter
     * 
     * @param qty2
     */
    public void setQty2(BigDecimal qty2) {
        this.qty2 = qty2;
        updateText();
    }

    /**
     * Replaces the text using the same format the constructor used, chosen by the stored flag.
     */
    private void updateText() {
        if ("true".equalsIgnoreCase(isTwoDigits)) {
            text = ClientUtil.getNumberStringWithTwoDigits(qty1) + "/"
                    + ClientUtil.getNumberStringWithTwoDigits(qty2);
        } else {
            text = ClientUtil.getNumberString(qty1) + "/"
                    + ClientUtil.getNumberString(qty2);
        }
    }

    public int hashCode() {
        // Trailing zeros are stripped so values equal under compareTo hash alike: 2.50 and 2.5
        // both hash as 2.5, matching equals. Null fields hash as 0.
        int h1 = qty1 == null ? 0 : qty1.stripTrailingZeros().hashCode();
        int h2 = qty2 == null ? 0 : qty2.stripTrailingZeros().hashCode();
        return 31 * h1 + h2;
    }

    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof QtyperQty))
            return false;
        QtyperQty castOther = (QtyperQty) other;
        // Compares both quantities without regard to scale.
        return this.getQty1().compareTo(castOther.getQty1()) == 0
                && this.getQty2().compareTo(castOther.getQty2()) == 0;
    }
}
