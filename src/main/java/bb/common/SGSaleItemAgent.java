/*
 * Gathers a sales order number, item number, serial number and quantity through setters. No
 * getters are offered here, so the values are read by means outside these methods.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class SGSaleItemAgent implements Serializable {

	private BigDecimal quantity;
	private String salesOrderItemNumber;
	private String salesOrderNumber;
	private String serialNumber;

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setSalesOrderItemNumber(String salesOrderItemNumber) {
		this.salesOrderItemNumber = salesOrderItemNumber;
	}

	public void setSalesOrderNumber(String salesOrderNumber) {
		this.salesOrderNumber = salesOrderNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
}
