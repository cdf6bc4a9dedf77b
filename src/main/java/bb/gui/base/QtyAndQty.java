/*
 * Two-quantity cell value whose display text, an HTML fragment right-aligned by toString, is built
 * once in the constructors from the chosen layout flags. The setters change the fields but not the
 * text. setValue copies both quantities into a bean by property name.
 */
package bb.gui.base;

import bb.gui.ClientUtil;

import java.math.BigDecimal;

/**
 * Holds two quantities and displays them in one table cell, the second
 * quantity below the first and optionally in red.
 * 
 * 
 */
public class QtyAndQty implements SetUserObjectValue {
    private BigDecimal qty;

    private BigDecimal qty2;

    private String text = "";

    public QtyAndQty(BigDecimal qty, BigDecimal qty2) {
        // Defaults: the second quantity goes on a new line in red, without two-digit formatting.
        this(qty, qty2, "true", "false");
    }


    public QtyAndQty(BigDecimal qty, BigDecimal qty2, String isShowOne) {
        this.qty = qty;
        this.qty2 = qty2;
        // The flag must equal the string "true"; any other value, including null, leaves text
        // empty, so toString returns only the HTML prefix.
        if ("true".equals(isShowOne)) {
            // BigDecimal.equals is scale-sensitive, so 1.0 and 1.00 show both numbers. Equal
            // quantities show only one number; otherwise both appear on the same line, the second
            // in red, with no <br> between them.
            if (qty.equals(qty2)) {
                text += ClientUtil.getNumberString(qty2);
            } else {
                text += ClientUtil.getNumberString(qty);
                text += "<font color=red>";
                text += ClientUtil.getNumberString(qty2);
            }
        }
    }

    public QtyAndQty(BigDecimal qty, BigDecimal qty2, String setQty2Red, String isTwoDigits) {
        this.qty = qty;
        this.qty2 = qty2;
        // The break always separates the two numbers; the red font tag is added only when
        // requested.
        String red = "<br>";
        if ("true".equalsIgnoreCase(setQty2Red)) {
            red += "<font color=red>";
        }
        if ("true".equalsIgnoreCase(isTwoDigits)) {
            text += ClientUtil.getNumberStringWithTwoDigits(qty);
            text += red;
            text += ClientUtil.getNumberStringWithTwoDigits(qty2);
        } else {
            text += ClientUtil.getNumberString(qty);
            text += red;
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
    public BigDecimal getQty() {
        return qty;
    }

    /**
     * Setter
     * 
     * @param qty
     */
    public void setQty(BigDecimal qty) {
        this.qty = qty;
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
    }

    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof QtyAndQty))
            return false;
        QtyAndQty castOther = (QtyAndQty) other;
        // Uses compareTo, so scale is ignored: 2.5 and 2.50 count as equal.
        return this.getQty().compareTo(castOther.getQty()) == 0
                && this.getQty2().compareTo(castOther.getQty2()) == 0;
    }

    /**
     * parameters[0] names the property that receives qty and parameters[1] the one that receives
     * qty2. Errors are printed, not thrown, and a failure on the first skips the second.
     */
    public void setValue(Object vo, String[] parameters) {
        try {
            ReflectUtil.setBeanValue(vo, parameters[0], qty);
            ReflectUtil.setBeanValue(vo, parameters[1], qty2);          
        } catch (Exception e) {
            e.printStackTrace();
        } 
    }
}
