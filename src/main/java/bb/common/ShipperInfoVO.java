/*
 * Identifies a shipper by its number together with its sales order, customer and bill-to ids. Each
 * is a plain string with a getter and a setter and no checks.
 */
package bb.common;

import java.io.Serializable;

public class ShipperInfoVO extends VO implements Serializable {

	private String billToId;
	private String customerId;
	private String salesOrderNumber;
	/**
	 * The setters accept null or empty strings unchanged.
	 */
	private String shipperNumber;

	public String getBillToId() {
		return billToId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public String getShipperNumber() {
		return shipperNumber;
	}

	public void setBillToId(String billToId) {
		this.billToId = billToId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setSalesOrderNumber(String salesOrderNumber) {
		this.salesOrderNumber = salesOrderNumber;
	}

	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}
}
