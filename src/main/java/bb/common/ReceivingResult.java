/*
 * Holds the header of a receiving result for one order: vendor id and name, company unit, debit
 * account, freight, change order and a hold flag. It also holds the collection of item results,
 * with getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class ReceivingResult implements Serializable {

	private String changeOrder;
	private String companyUnitId;
	private String debitAccount;
	private BigDecimal freight;
	/**
	 * Primitive, so this reads false when never assigned.
	 */
	private boolean hold;
	private String orderNumber;
	/**
	 * This raw Collection has no initialiser, so it is null until assigned. Its element type is
	 * not fixed here, and the getter returns the collection itself.
	 */
	private Collection receivingItems;
	private String vendorId;
	private String vendorName;

	public String getChangeOrder() {
		return changeOrder;
	}

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public String getDebitAccount() {
		return debitAccount;
	}

	public BigDecimal getFreight() {
		return freight;
	}

	public boolean isHold() {
		return hold;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public Collection getReceivingItems() {
		return receivingItems;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}
}
