/*
 * Describes one packing box: its key, ship-to and carrier fields, gross and net weights with a
 * unit, a dimension string and the set of items packed in it.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class PackingBoxVO extends VO implements Serializable {

	/**
	 * The ship-to and ship-via fields, like customerId, are exposed here only through getters.
	 */
	private String bb2ShipTo;
	private String bb2ShipToName;
	private String bb2ShipVia;
	private String customerId;
	private String dimension;
	/**
	 * Gross and net weights are stored separately; no relation between them is enforced here.
	 */
	private BigDecimal grossWeight;
	private BigDecimal netWeight;
	/**
	 * A raw Set that starts empty; the getter returns this live set, so items are added to it
	 * directly, and as a HashSet it drops duplicates by the elements' own equals and hashCode.
	 */
	private Set packingBoxItems = new HashSet();
	private PackingBoxPK pk;
	private String status;
	private String weightUnit;

	public String getBb2ShipTo() {
		return bb2ShipTo;
	}

	public String getBb2ShipToName() {
		return bb2ShipToName;
	}

	public String getBb2ShipVia() {
		return bb2ShipVia;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getDimension() {
		return dimension;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public BigDecimal getGrossWeight() {
		return grossWeight;
	}

	public void setGrossWeight(BigDecimal grossWeight) {
		this.grossWeight = grossWeight;
	}

	public BigDecimal getNetWeight() {
		return netWeight;
	}

	public void setNetWeight(BigDecimal netWeight) {
		this.netWeight = netWeight;
	}

	public Set getPackingBoxItems() {
		return packingBoxItems;
	}

	public void setPackingBoxItems(Set packingBoxItems) {
		this.packingBoxItems = packingBoxItems;
	}

	public PackingBoxPK getPk() {
		return pk;
	}

	public void setPk(PackingBoxPK pk) {
		this.pk = pk;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getWeightUnit() {
		return weightUnit;
	}

	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}
}
