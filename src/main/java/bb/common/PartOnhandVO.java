/*
 * One on-hand record keyed by a PartOnhandPK of number, type and location, with on-hand quantity,
 * average cost, warehouse, model number, a description and an active flag; it extends VO.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartOnhandVO extends VO implements Serializable {

	private boolean active;
	private BigDecimal averageCost;
	private String bb2description;
	private String modelNumber;
	/**
	 * Starts null, so a record never given a quantity reads null, not zero.
	 */
	private BigDecimal onHandQuantity;
	private PartOnhandPK pk;
	private String warehouse;

	/**
	 * Returns the primitive flag, false unless set elsewhere; it is read through getActive rather
	 * than isActive.
	 */
	public boolean getActive() {
		return active;
	}

	public BigDecimal getAverageCost() {
		return averageCost;
	}

	public void setAverageCost(BigDecimal averageCost) {
		this.averageCost = averageCost;
	}

	public String getBb2description() {
		return bb2description;
	}

	public String getModelNumber() {
		return modelNumber;
	}

	public BigDecimal getOnHandQuantity() {
		return onHandQuantity;
	}

	public void setOnHandQuantity(BigDecimal onHandQuantity) {
		this.onHandQuantity = onHandQuantity;
	}

	public PartOnhandPK getPk() {
		return pk;
	}

	public void setPk(PartOnhandPK pk) {
		this.pk = pk;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}
}
