package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DWOIssueDetail implements Serializable {

	private String disassembleWorkOrderNumber;
	private String disassembleWorkOrderItemNumber;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String description;
	private Date dateMade;
	private String lastChangeUser;
	private String vendorId;
	private BigDecimal quantity;
	private BigDecimal quantityShippedTotal;
	private BigDecimal qtyShipped;
	private String accountNumber;

	public String getDisassembleWorkOrderNumber() {
		return disassembleWorkOrderNumber;
	}

	public String getDisassembleWorkOrderItemNumber() {
		return disassembleWorkOrderItemNumber;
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

	public Date getDateMade() {
		return dateMade;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public String getVendorId() {
		return vendorId;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getQuantityShippedTotal() {
		return quantityShippedTotal;
	}

	public BigDecimal getQtyShipped() {
		return qtyShipped;
	}

	public String getAccountNumber() {
		return accountNumber;
	}
}
