/*
 * Read-only serializable row describing one part: key, description, revision, unit, commodity
 * code, model number, makeBuy, onhand and the bill, drawing and saleable flags.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartWithoutLocateResult implements Serializable {

	/**
	 * bill, drawing and saleable are boxed Booleans, so each can be true, false or null; unboxing
	 * a null one in a condition throws NullPointerException.
	 */
	private Boolean bill;
	private String commodityCode;
	private String description;
	private Boolean drawing;
	private String makeBuy;
	private String modelNumber;
	/**
	 * Kept as a BigDecimal, so null means no value was set, which is distinct from zero.
	 */
	private BigDecimal onhand;
	private PartPK partPk;
	private String partUnit;
	private String revision;
	private Boolean saleable;

	public Boolean getBill() {
		return bill;
	}

	public String getCommodityCode() {
		return commodityCode;
	}

	public String getDescription() {
		return description;
	}

	public Boolean getDrawing() {
		return drawing;
	}

	public String getMakeBuy() {
		return makeBuy;
	}

	public String getModelNumber() {
		return modelNumber;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public String getPartUnit() {
		return partUnit;
	}

	public String getRevision() {
		return revision;
	}

	public Boolean getSaleable() {
		return saleable;
	}
}
