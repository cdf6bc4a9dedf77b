/*
 * Carries one row of an RRMA item listing: number, item number, date, part key, partFrom,
 * description, ordered quantity, unit cost, discount, customer and status. Only getters are
 * declared, so a new row returns null throughout.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RRMAItemListResult implements Serializable {

	private String rrmaNumber;
	private String rrmaItemNumber;
	private Date rrmaDate;
	/**
	 * The part is held as a single PartPK object rather than separate strings, and the getter
	 * returns that same object.
	 */
	private PartPK partPk;
	private String partFrom;
	private String itemDescription;
	private BigDecimal orderedQty;
	private BigDecimal costPerUnit;
	private BigDecimal discount;
	private String customerId;
	private String status;

	public String getRrmaNumber() {
		return rrmaNumber;
	}

	public String getRrmaItemNumber() {
		return rrmaItemNumber;
	}

	public Date getRrmaDate() {
		return rrmaDate;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getItemDescription() {
		return itemDescription;
	}

	/**
	 * orderedQty, costPerUnit and discount are stored separately; the class computes no extended
	 * amount from them.
	 */
	public BigDecimal getOrderedQty() {
		return orderedQty;
	}

	public BigDecimal getCostPerUnit() {
		return costPerUnit;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getStatus() {
		return status;
	}
}
