/*
 * Holds one row of a sales order ship-date list: the item key and status, customer, delivery and
 * original dates, part details, ordered and shipped quantities, description, and a shipment's date
 * and shipper number.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SalesOrderShipDateListResult implements Serializable {

	/**
	 * All fields have getters only and nothing in the class assigns them, so a new instance
	 * returns null from every getter.
	 */
	private SalesOrderItemPK pk;
	private String status;
	private String custID;
	private Date deliveryDate;
	private Date original;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String revision;
	/**
	 * Both quantities are BigDecimal and are not reconciled here; quantityShipped is never checked
	 * against quantityOrdered.
	 */
	private BigDecimal quantityOrdered;
	private BigDecimal quantityShipped;
	private String unit;
	private String salesItemDescription;
	private Date shippedDate;
	private String shipperNumber;

	public SalesOrderItemPK getPk() {
		return pk;
	}

	public String getStatus() {
		return status;
	}

	public String getCustID() {
		return custID;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public Date getOriginal() {
		return original;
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

	public String getRevision() {
		return revision;
	}

	public BigDecimal getQuantityOrdered() {
		return quantityOrdered;
	}

	public BigDecimal getQuantityShipped() {
		return quantityShipped;
	}

	public String getUnit() {
		return unit;
	}

	public String getSalesItemDescription() {
		return salesItemDescription;
	}

	public Date getShippedDate() {
		return shippedDate;
	}

	public String getShipperNumber() {
		return shipperNumber;
	}
}
