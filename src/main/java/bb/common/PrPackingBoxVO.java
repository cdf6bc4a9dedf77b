/*
 * Holds one packing box record: its key, vendor, status, dimension, gross and net weight with
 * their unit, and the items packed in the box. Every method is a getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class PrPackingBoxVO extends VO implements Serializable {

	private String dimension;
	private BigDecimal grossWeight;
	private BigDecimal netWeight;
	/**
	 * Starts as an empty HashSet, so a box with no items returns an empty set rather than null.
	 * The getter returns this same set, so changes made through it stay on the box.
	 */
	private Set packingBoxItems = new HashSet();
	private PrPackingBoxPK pk;
	private String status;
	private String vendorId;
	private String weightUnit;

	public String getDimension() {
		return dimension;
	}

	public BigDecimal getGrossWeight() {
		return grossWeight;
	}

	public BigDecimal getNetWeight() {
		return netWeight;
	}

	public Set getPackingBoxItems() {
		return packingBoxItems;
	}

	public PrPackingBoxPK getPk() {
		return pk;
	}

	public String getStatus() {
		return status;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getWeightUnit() {
		return weightUnit;
	}
}
