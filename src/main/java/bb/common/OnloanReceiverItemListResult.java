/*
 * Read-only row of received loan items: receiver and item numbers, lnNumber and lnShipperNumber,
 * customer, part, description, unit, quantity and quantity received, receipt date, receiver name
 * and free text. It has only getters, so values come from reflection or deserialization and
 * otherwise read null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OnloanReceiverItemListResult implements Serializable {

	private String comments;
	private String custID;
	private Date dateReceived;
	private String description;
	private String lnNumber;
	private String lnShipperNumber;
	private String notes;
	private String partNumber;
	private String partType;
	/**
	 * quantity and quantityReceived are separate BigDecimal values. The class does not compute an
	 * outstanding amount from them.
	 */
	private BigDecimal quantity;
	private BigDecimal quantityReceived;
	private String receivedBy;
	private String receiverItemNumber;
	private String receiverNumber;
	private String unit;

	public String getComments() {
		return comments;
	}

	public String getCustID() {
		return custID;
	}

	public Date getDateReceived() {
		return dateReceived;
	}

	public String getDescription() {
		return description;
	}

	public String getLnNumber() {
		return lnNumber;
	}

	public String getLnShipperNumber() {
		return lnShipperNumber;
	}

	public String getNotes() {
		return notes;
	}

	public String getPartType() {
		return partType;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getQuantityReceived() {
		return quantityReceived;
	}

	public String getReceivedBy() {
		return receivedBy;
	}

	public String getReceiverItemNumber() {
		return receiverItemNumber;
	}

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public String getUnit() {
		return unit;
	}

	public String getPartNumber() {
		return partNumber;
	}
}
