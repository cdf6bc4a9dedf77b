/*
 * Read-only per-vendor figures: subTotal, totalDiscount, totalTax, grandTotal, totalReceived and
 * totalOpen.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class VendorTotalAmountInPO implements Serializable {

	/**
	 * No constructor or setter assigns these fields. Each getter therefore returns null unless
	 * reflection or deserialization filled the field.
	 */
	private String vendorId;
	private String name;
	private BigDecimal subTotal;
	private BigDecimal totalDiscount;
	private BigDecimal totalTax;
	private BigDecimal grandTotal;
	private BigDecimal totalReceived;
	private BigDecimal totalOpen;

	public String getVendorId() {
		return vendorId;
	}

	public String getName() {
		return name;
	}

	public BigDecimal getSubTotal() {
		return subTotal;
	}

	public BigDecimal getTotalDiscount() {
		return totalDiscount;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}

	public BigDecimal getGrandTotal() {
		return grandTotal;
	}

	public BigDecimal getTotalReceived() {
		return totalReceived;
	}

	public BigDecimal getTotalOpen() {
		return totalOpen;
	}
}
