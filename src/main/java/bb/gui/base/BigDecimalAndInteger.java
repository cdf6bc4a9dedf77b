/*
 * Holds a decimal and an integer quantity and shows them as a right-aligned two-line HTML cell.
 * The display text is built once in the constructor.
 */
package bb.gui.base;

import bb.gui.ClientUtil;

import java.math.BigDecimal;

public class BigDecimalAndInteger {
    private BigDecimal qty;
    private Integer qty2;
    private String text = "";

    public BigDecimalAndInteger(BigDecimal qty, Integer qty2) {
        this.qty = qty;
        this.qty2 = qty2;
        // Built only here, so the setters below do not change what toString shows.
        text = ClientUtil.getNumberString(qty) + "<br>" + ClientUtil.getNumberString(qty2);
    }

    @Override
    public String toString() {
        // The "<html>" prefix makes Swing components render the text as HTML, with the two numbers
        // on separate lines.
        return "<html><p align=right>" + text;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public Integer getQty2() {
        return qty2;
    }

    public void setQty2(Integer qty2) {
        this.qty2 = qty2;
    }
}
