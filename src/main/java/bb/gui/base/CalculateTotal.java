/*
 * Computes a line item's grand total from quantity, unit price, discount percent and tax percent,
 * rounding each money step to two decimals half-up. Only quantity, price, discount and tax rate
 * are read, and only the grand total is kept.
 */
package bb.gui.base;

import java.math.BigDecimal;

public class CalculateTotal {
    public final static BigDecimal HUNDRED = BigDecimal.valueOf(100);
    private BigDecimal itemGrandTotal;

    public CalculateTotal(BigDecimal txtQty, BigDecimal txtPrice, BigDecimal txtDiscount,
                          BigDecimal txtDiscountTotal, BigDecimal txtNetPrice, BigDecimal txtExtPrice,
                          BigDecimal txtTaxRate, BigDecimal txtTaxTotal, BigDecimal txtItemGrandTotal) {

        // Dividing by 100 always terminates, so divide needs no rounding mode; a null argument
        // throws NullPointerException.
        BigDecimal discount = txtDiscount.divide(HUNDRED);
        BigDecimal taxRate = txtTaxRate.divide(HUNDRED);

        BigDecimal subTotal = txtQty.multiply(txtPrice).setScale(2, BigDecimal.ROUND_HALF_UP);

        BigDecimal discountTotal = subTotal.multiply(discount).setScale(2, BigDecimal.ROUND_HALF_UP);

        BigDecimal extPrice = subTotal.subtract(discountTotal);

        BigDecimal taxTotal = extPrice.multiply(taxRate).setScale(2, BigDecimal.ROUND_HALF_UP);

        // Example: qty 3, price 9.99 gives 29.97; a 10% discount of 2.997 rounds to 3.00, leaving
        // 26.97; 8% tax is 2.1576, rounded to 2.16, so the total is 29.13.
        itemGrandTotal = extPrice.add(taxTotal);
    }

    public BigDecimal getItemGrandTotal() {
        return itemGrandTotal;
    }


}
