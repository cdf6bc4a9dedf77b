/*
 * Mutable holder for an item's subtotal, discount, tax total and grand total. The no-argument
 * constructor zeroes all four, and the three-argument constructor sets the discount to zero.
 * Constructor arguments run subtotal, tax, grand total, discount, unlike the order in toString.
 */
package bb.gui.swing;

import java.math.BigDecimal;

public class ItemTotalObject {
	
	private BigDecimal subTotal;
	private BigDecimal discount;
	private BigDecimal taxTotal;
	private BigDecimal grandTotal;
	
	@Override
	public String toString() {
		// Labels follow each other with no separator between the subtotal value and "discount:".
		return "sub:" + this.subTotal + "discount:" + this.discount + "  tax:" + this.taxTotal
				+ "  grand:" + this.grandTotal;
	}
	
	public ItemTotalObject() {
		this.subTotal = BigDecimal.ZERO;
		this.taxTotal = BigDecimal.ZERO;
		this.grandTotal = BigDecimal.ZERO;
		this.discount = BigDecimal.ZERO;
	}
	
	public ItemTotalObject(BigDecimal subTotal, BigDecimal taxTotal, BigDecimal grandTotal, BigDecimal discount) {
		this.subTotal = subTotal;
		this.taxTotal = taxTotal;
		this.grandTotal = grandTotal;
		this.discount = discount;
	}
	

	public ItemTotalObject(BigDecimal subTotal, BigDecimal taxTotal, BigDecimal grandTotal) {
		this(subTotal, taxTotal, grandTotal, BigDecimal.ZERO);
	}
	

	public BigDecimal getGrandTotal() {
		return grandTotal;
	}
	
	public void setGrandTotal(BigDecimal grandTotal) {
		this.grandTotal = grandTotal;
	}
	
	public BigDecimal getSubTotal() {
		return subTotal;
	}
	
	public void setSubTotal(BigDecimal subTotal) {
		this.subTotal = subTotal;
	}

	public BigDecimal getTaxTotal() {
		return this.taxTotal;
	}
	
	public void setTaxTotal(BigDecimal taxTotal) {
		this.taxTotal = taxTotal;
	}
	
	public BigDecimal getDiscount() {
		return this.discount;
	}
	
	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}
}
