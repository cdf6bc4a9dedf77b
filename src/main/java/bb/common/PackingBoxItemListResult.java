/*
 * Read-only list row for a packing box item: its key, part number, description, quantity,
 * dimension and weights; no field is assigned in the class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PackingBoxItemListResult implements Serializable {

	private PackingBoxItemPK packingBoxItemPk;
	private String partNumber;
	private String description;
	private BigDecimal quantity;
	private String dimension;
	/**
	 * Gross and net weights are BigDecimals whose unit is named by weightUnit; the class converts
	 * nothing.
	 */
	private BigDecimal grossWeight;
	private BigDecimal netWeight;
	private String weightUnit;

	public PackingBoxItemPK getPackingBoxItemPk() {
		return packingBoxItemPk;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public String getDimension() {
		return dimension;
	}

	public BigDecimal getGrossWeight() {
		return grossWeight;
	}

	public BigDecimal getNetWeight() {
		return netWeight;
	}

	public String getWeightUnit() {
		return weightUnit;
	}
}
