package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ReturnToVendorByDateListResult implements Serializable {

	private ReturnToVendorItemPK rtvItemPk;
	private Date dateEntered;
	private String vendorId;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String description;
	private BigDecimal quantity;
	private BigDecimal ship;
	private Date delivery;
	private String rtvistatus;

	public ReturnToVendorItemPK getRtvItemPk() {
		return rtvItemPk;
	}

	public Date getDateEntered() {
		return dateEntered;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getShip() {
		return ship;
	}

	public Date getDelivery() {
		return delivery;
	}

	public String getRtvistatus() {
		return rtvistatus;
	}
}
